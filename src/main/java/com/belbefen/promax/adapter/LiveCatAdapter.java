/*
 * Shows a list of VideoCategory rows from cat_list_item in a list widget, inflated with a
 * LiveActivity as context. Row 0 is always drawn as an unnumbered ALL entry. Every other row shows
 * its two-digit position, the getParentId text and a lock icon when isLocked. moveCategoryUp and
 * moveCategoryDown swap two neighbouring categories, set the flags of both to their new indexes
 * and refresh.
 */
package com.belbefen.promax.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbefen.promax.R;
import com.belbefen.promax.activities.LiveActivity;
import com.belbefen.promax.model.VideoCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveCatAdapter extends BaseAdapter {

    /**
     * Used here only as the Context for inflating rows.
     */
    private LiveActivity context;
    private List<VideoCategory> videoCategories;

    public LiveCatAdapter(LiveActivity context) {
        this.context = context;
    }

    public VideoCategory getVideoCategory(int position) {

        // Only a missing list returns null; once a list is set, position must be in range.
        if (videoCategories == null)
            return null;

        return videoCategories.get(position);
    }

    public List<VideoCategory> getVideoCategories() {
        // No list yet, or an empty one, is reported as null, so callers test only for null.
        if (videoCategories == null || videoCategories.isEmpty())
            return null;

        else
            return videoCategories;
    }

    public void setVideoCategories(List<VideoCategory> videoCategoryList) {

        // clear() empties the list object from the previous call, which is the caller's own list,
        // unless the same list comes again. The field is then pointed at the new list, so later
        // changes to that list show here.
        if (videoCategories != null && videoCategories != videoCategoryList)
            videoCategories.clear();
        else
            videoCategories = new ArrayList<>();

        videoCategories = videoCategoryList;
        notifyDataSetChanged();
    }

    /**
     * Requires pos + 1 < getCount, or get throws IndexOutOfBoundsException before anything
     * changes. With pos 2, the category at 2 gets flags 3, the one at 3 gets flags 2, and the two
     * swap places.
     */
    public void moveCategoryDown(int pos){

        VideoCategory category = videoCategories.get(pos);
        VideoCategory nextCategory = videoCategories.get(pos + 1);

        category.setFlags(pos + 1);

        nextCategory.setFlags(pos);

        videoCategories.set(pos + 1, category);
        videoCategories.set(pos, nextCategory);

        notifyDataSetChanged();

    }

    /**
     * Requires pos >= 1, since pos 0 makes get(-1) throw before any change. With pos 4, the
     * category at 4 gets flags 3 and moves to index 3, and the one at 3 gets flags 4 and moves to
     * index 4.
     */
    public void moveCategoryUp(int pos){

        VideoCategory category = videoCategories.get(pos);
        VideoCategory prevCategory = videoCategories.get(pos - 1);

        category.setFlags(pos - 1);

        prevCategory.setFlags(pos);

        videoCategories.set(pos - 1, category);
        videoCategories.set(pos, prevCategory);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (videoCategories == null)
            return 0;

        return videoCategories.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return videoCategories.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {

            // Rows take layout params from the parent but are not attached here, because the list
            // widget adds them itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.cat_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        VideoCategory videoCategory = videoCategories.get(position);

        // Both branches set the number, name and lock, so a recycled row carries nothing over from
        // the row it last showed.
        if (position == 0) {

            viewHolder.channelNumber.setText("");
            viewHolder.channelName.setText("ALL");
            viewHolder.channelLock.setVisibility(View.GONE);

        }

        else {
            // Pads the raw position to two digits: position 3 shows 03, position 12 shows 12, and
            // position 100 shows 100.
            viewHolder.channelNumber.setText(String.format(Locale.ENGLISH, "%02d", position));

            viewHolder.channelName.setText(videoCategory.getParentId());

            if (videoCategory.isLocked())
                viewHolder.channelLock.setVisibility(View.VISIBLE);
            else
                viewHolder.channelLock.setVisibility(View.GONE);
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
            // The favourite and image views are hidden right after binding, and getView never
            // shows them again, so category rows never display them.
            channelFav.setVisibility(View.GONE);
            channelImage.setVisibility(View.GONE);
        }
    }
}
