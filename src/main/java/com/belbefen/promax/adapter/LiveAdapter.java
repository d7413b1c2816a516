/*
 * Supplies channel rows from a list of VideoItem to a list widget, inflating channel_list_item and
 * keeping its views in a ButterKnife ViewHolder stored as the row's tag. Each row shows a
 * three-digit number taken from its position and the getStreamType text as its name. Favourite and
 * lock icons follow isFav and isActive, and Glide loads an image from getEpgChannelId with
 * app_logo as fallback. setVideoItems swaps in a new list and refreshes.
 */
package com.belbefen.promax.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbefen.promax.R;
import com.belbefen.promax.model.VideoItem;

import java.util.List;
import java.util.Locale;

public class LiveAdapter extends BaseAdapter {

    /**
     * Null until the first non-null setVideoItems call, and getCount reports 0 until then.
     */
    private List<VideoItem> videoItems;
    private Context context;

    public LiveAdapter(Context context) {
        this.context = context;
    }

    public VideoItem getVideoItem(int position) {

        // Returns null both before any list is set and for an empty list; a non-empty list is read
        // directly, so position must be in range.
        if (videoItems == null || videoItems.isEmpty())
            return null;

        return videoItems.get(position);
    }

    public void setVideoItems(List<VideoItem> videoItemList) {
        if (videoItemList != null) {
            videoItems = videoItemList;
            // A null argument leaves the list as it is and skips the refresh.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {

        if (videoItems == null)
            return 0;

        return videoItems.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return videoItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VideoItem videoItem = getVideoItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Both visibility branches are set every time, so a recycled row never keeps the previous
        // channel's icon state.
        if (videoItem.isFav())
            viewHolder.channelFav.setVisibility(View.VISIBLE);
        else
            viewHolder.channelFav.setVisibility(View.GONE);


        if (videoItem.isActive())
            viewHolder.channelLock.setVisibility(View.VISIBLE);
        else
            viewHolder.channelLock.setVisibility(View.GONE);

        // Numbers count from 1 and pad to three digits: position 0 shows 001, position 41 shows
        // 042, and position 999 shows 1000.
        viewHolder.channelNumber.setText(String.format(Locale.ENGLISH, "%03d", (position + 1)));

        viewHolder.channelName.setText(videoItem.getStreamType());

        String imageUrl = videoItem.getEpgChannelId();

        try {

            // No size override is set here; the image is fitted to the view, with app_logo while
            // loading or on error.
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.app_logo)
                    .error(R.drawable.app_logo)
                    .downsample(DownsampleStrategy.AT_LEAST)
                    .priority(Priority.HIGH);

            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(context)
                    .load(imageUrl);

            thumbnailRequest.apply(requestOptions);

            thumbnailRequest.into(viewHolder.channelImage);

        } catch (Exception e) {
            // A failed request is only logged, and the row is returned with its text already set.
            e.printStackTrace();
        }

        return convertView;
    }

    public static class ViewHolder {

        @BindView(R.id.iv_channel_image)
        ImageView channelImage;

        @BindView(R.id.iv_channel_fav)
        ImageView channelFav;

        @BindView(R.id.tv_channel_number)
        TextView channelNumber;

        @BindView(R.id.tv_channel_name)
        TextView channelName;

        @BindView(R.id.iv_channel_lock)
        ImageView channelLock;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
