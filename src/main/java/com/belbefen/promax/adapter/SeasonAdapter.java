/*
 * Feeds a list of Season entries to an AdapterView, one row per season showing its episode name
 * and number. getView reuses a passed-in row when it carries a ViewHolder tag, and otherwise
 * inflates the row layout and attaches a new holder. The view lookups therefore run once per row
 * view.
 */
package com.belbefen.promax.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbefen.promax.R;
import com.belbefen.promax.model.Season;

import java.util.List;

public class SeasonAdapter extends BaseAdapter {
    private List<Season> seasons;
    private LayoutInflater inflater;

    public SeasonAdapter(Context context, List<Season> seasons) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing here; getItem below has no such check.
        if (seasons != null) {
            return seasons.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A recycled view without a tag is inflated afresh, since it has no holder to reuse.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Season season = (Season) getItem(position);
        holder.episodeName.setText(season.getEpisodeName());
        holder.episodeNum.setText(season.getEpisodeNum());

        return view;
    }

    class ViewHolder {
        @BindView(R.id.group_name)
        TextView episodeName;
        @BindView(R.id.group_num)
        TextView episodeNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
