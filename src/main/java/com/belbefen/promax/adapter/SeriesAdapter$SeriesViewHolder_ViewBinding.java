/*
 * Fills a SeriesAdapter.SeriesViewHolder's poster ImageView and title TextView from the iv_poster
 * and movie_name views of a row, and nulls both on unbind. A missing or wrongly typed view makes
 * the lookup throw.
 */
package com.belbefen.promax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class SeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
  private SeriesAdapter.SeriesViewHolder target;

  public SeriesAdapter$SeriesViewHolder_ViewBinding(SeriesAdapter.SeriesViewHolder target,
      View source) {
    this.target = target;

    target.movieImageView = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'movieImageView'", ImageView.class);
    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SeriesAdapter.SeriesViewHolder target = this.target;
    // Because target is cleared on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieImageView = null;
    target.movieTitle = null;
  }
}
