/*
 * Fills an EpisodeAdapter.ViewHolder's two TextView fields from group_name and group_num in the
 * given view; both ids must be present with that type, and unbind sets the fields back to null.
 */
package com.belbefen.promax.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class EpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {

  private EpisodeAdapter.ViewHolder target;

  public EpisodeAdapter$ViewHolder_ViewBinding(EpisodeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.episodeName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'episodeName'", TextView.class);
    target.episodeNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'episodeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EpisodeAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because the target is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeName = null;
    target.episodeNum = null;
  }
}
