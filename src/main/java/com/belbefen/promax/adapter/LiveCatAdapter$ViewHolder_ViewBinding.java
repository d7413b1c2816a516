/*
 * Binds a LiveCatAdapter.ViewHolder to a category row by finding the favourite, image and lock
 * ImageViews and the name and number TextViews by id in the source view and storing them in the
 * holder's fields. Every id must exist in the row with the expected view type. unbind clears the
 * same five fields and the target, after which the binding can't be used again.
 */
package com.belbefen.promax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class LiveCatAdapter$ViewHolder_ViewBinding implements Unbinder {

  private LiveCatAdapter.ViewHolder target;

  public LiveCatAdapter$ViewHolder_ViewBinding(LiveCatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.channelFav = Utils.findRequiredViewAsType(source, R.id.iv_channel_fav, "field 'channelFav'", ImageView.class);
    target.channelImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'channelImage'", ImageView.class);
    target.channelLock = Utils.findRequiredViewAsType(source, R.id.iv_channel_lock, "field 'channelLock'", ImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.channelNumber = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'channelNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCatAdapter.ViewHolder target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelFav = null;
    target.channelImage = null;
    target.channelLock = null;
    target.channelName = null;
    target.channelNumber = null;
  }
}
