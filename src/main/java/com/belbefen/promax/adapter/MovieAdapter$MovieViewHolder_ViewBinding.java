/*
 * Connects a MovieAdapter.MovieViewHolder to its row by looking up iv_poster as the image view and
 * movie_name as the title; both are required with those view types. unbind clears both fields and
 * the target, and a second call throws IllegalStateException.
 */
package com.belbefen.promax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class MovieAdapter$MovieViewHolder_ViewBinding implements Unbinder {

  private MovieAdapter.MovieViewHolder target;

  public MovieAdapter$MovieViewHolder_ViewBinding(MovieAdapter.MovieViewHolder target, View source) {
    this.target = target;

    target.movieImageView = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'movieImageView'", ImageView.class);
    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MovieAdapter.MovieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieImageView = null;
    target.movieTitle = null;
  }
}
