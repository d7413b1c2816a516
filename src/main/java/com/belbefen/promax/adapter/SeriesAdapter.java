/*
 * Shows series as poster tiles in a RecyclerView, each with the series name and a cover image
 * loaded through Glide. The list is empty until setItems supplies one; each call replaces it
 * wholesale and redraws every tile. Each holder binds its views once and forwards clicks, with its
 * adapter position, to the OnSeriesItemClickListener given at construction. It also gets a
 * SeriesFocusChangeListener that marks the title selected while the tile has focus.
 */
package com.belbefen.promax.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbefen.promax.R;
import com.belbefen.promax.model.SeriesInfo;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {

    private Context context;
    public OnSeriesItemClickListener listener;
    private List<SeriesInfo> items;

    public SeriesAdapter(Context context, OnSeriesItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout params from the
        // row XML while letting RecyclerView add the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item, viewGroup, false);
        return new SeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
        SeriesInfo item = items.get(position);
        holder.movieTitle.setText(item.getName());
        holder.movieTitle.setVisibility(View.VISIBLE);
        String poster = item.getCover();
        try {
            // fitCenter with override(300, 250) fits the decoded cover inside 300 by 250 pixels,
            // and no_image stands in while loading and when loading fails.
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .override(300, 250)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image);
            Glide.with(context)
                    .load(poster)
                    .apply(requestOptions)
                    .into(holder.movieImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setItems(List<SeriesInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public SeriesInfo getItem(int position) {
        return items.get(position);
    }


    class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_poster)
        ImageView movieImageView;
        @BindView(R.id.movie_name)
        TextView movieTitle;

        public SeriesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnFocusChangeListener(new SeriesFocusChangeListener(this, SeriesAdapter.this));
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is
                // pending, and that value is passed on unchanged.
                listener.openSeriesItem(view, getAdapterPosition());
            }
        }
    }

    public interface OnSeriesItemClickListener {
        void openSeriesItem(View view, int position);
    }

}
