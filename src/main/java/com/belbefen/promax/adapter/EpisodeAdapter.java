/*
 * Backs a list widget with Episode rows inflated from live_group_item, each showing the episode
 * name and number. getView reuses a recycled row when it carries a ViewHolder tag, so the two text
 * views are looked up only once per row through ButterKnife. Otherwise it inflates a new row.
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
import com.belbefen.promax.model.Episode;

import java.util.List;

public class EpisodeAdapter extends BaseAdapter {

    private List<Episode> episodes;
    private LayoutInflater layoutInflater;

    public EpisodeAdapter(Context context, List<Episode> episodes) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept by reference, so changes to it appear the next time rows are
        // drawn.
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        if (episodes != null)
            return episodes.size();

        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled view without a tag has no holder to reuse, so a fresh row is inflated in its
        // place.
        if (convertView == null || (convertView.getTag() == null)) {

            convertView = layoutInflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        Episode episode = (Episode) getItem(position);

        holder.episodeName.setText(episode.getEpisodeName());
        holder.episodeNum.setText(episode.getEpisodeNum());

        return convertView;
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
