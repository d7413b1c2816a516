/*
 * Feeds a RecyclerView with VideoItem rows, each inflated from movie_item with a poster image and
 * a title. setDemandList stores the list and refreshes the view. onBindViewHolder loads the poster
 * through Glide from the item's getEpgChannelId value and sets the title from getStreamType. Each
 * holder sends clicks to the DemandListener with its adapter position, and a
 * DemandFocusChangeListener copies focus onto the title's selected state.
 */
package com.belbefen.promax.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbefen.promax.R;
import com.belbefen.promax.model.VideoItem;

import java.util.List;

public class DemandAdapter extends RecyclerView.Adapter<DemandAdapter.DemandViewHolder> {

    public DemandListener demandListener;
    /**
     * Stays null until setDemandList gets a non-null list, and getItemCount reports 0 until then.
     */
    private List<VideoItem> videoItems = null;

    private LayoutInflater layoutInflater; // LayoutInflater ek XML file lekar view bana deta hai
    private Context context;


    public DemandAdapter(Context context, DemandListener demandListener) {

        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.demandListener = demandListener;
    }

    // row UI Design or views
    @Override
    public DemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.movie_item, parent, false);

        // parent -> row is thrown in parent
        // false -> we won't attach to parent-immediately
        return new DemandViewHolder(view);
    }

    // passing the data
    @Override
    public void onBindViewHolder(DemandViewHolder holder, int position) {

        VideoItem currentDemand = videoItems.get(position);
        String imageUrl = currentDemand.getEpgChannelId();

        // Resetting to no_image first keeps a recycled holder from showing the previous row's
        // poster while Glide loads.
        holder.imageView.setImageResource(R.drawable.no_image);

        try {

            // Posters are fitted within 300x250, with no_image shown while loading and on failure.
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .override(300, 250)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .downsample(DownsampleStrategy.AT_LEAST)
                    .priority(Priority.HIGH);

            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(context)
                    .load(imageUrl);

            thumbnailRequest.apply(requestOptions);

            // into() starts the load for this image view, so the options must already be applied;
            // Glide replaces any earlier load aimed at the same view.
            thumbnailRequest.into(holder.imageView);


        } catch (Exception e) {
            // Any failure building the request is only logged, so the title below is still set.
            e.printStackTrace();
        }

        holder.textView.setText(currentDemand.getStreamType());
    }

    @Override
    public int getItemCount() {
        if (videoItems == null)
            return 0;
        else
            return videoItems.size();
    }

    public void setDemandList(List<VideoItem> demandList) {

        if (demandList != null) {
            // A null list keeps the current one, yet the refresh below still runs.
            videoItems = demandList;
        }

        notifyDataSetChanged();
    }

    public VideoItem getDemandItem(int position) {
        // The list is read directly, so position must be below getItemCount.
        return videoItems.get(position);
    }

    public interface DemandListener {
        void openDemandItem(View view, int position);
    }

    public class DemandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView textView;

        public DemandViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.iv_poster);
            textView = view.findViewById(R.id.movie_name);
            // The holder itself handles clicks, while focus changes go to a separate listener that
            // only touches this holder's title.
            view.setOnClickListener(this);
            view.setOnFocusChangeListener(new DemandFocusChangeListener(this, DemandAdapter.this));
        }

        @Override
        public void onClick(View view) {
            // The listener field is public and may be null, in which case the click is dropped;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row no longer in the
            // data.
            if (demandListener != null)
                demandListener.openDemandItem(view, getAdapterPosition());
        }
    }


}
