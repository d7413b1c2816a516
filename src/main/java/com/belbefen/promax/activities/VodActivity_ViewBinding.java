/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up the
 * player view, pause button, artwork and title views and stores them in the activity. It also
 * attaches listeners to the fast-forward and rewind buttons. unbind reverses this.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belbefen.promax.R;

public class VodActivity_ViewBinding implements Unbinder {
  private VodActivity vodActivity;

  private View fastForwardView;

  private View rewindView;

  /**
   * Each lookup is required, so a missing id or a wrong view type fails at bind time and not
   * later. The two button views are kept so that unbind can detach their listeners.
   */
  public VodActivity_ViewBinding(final VodActivity vodActivity, View source) {
    this.vodActivity = vodActivity;

    View view;
    vodActivity.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    vodActivity.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", Button.class);
    vodActivity.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    vodActivity.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onffwdClicked'");
    fastForwardView = view;
    view.setOnClickListener(new VodFastForwardClickListener(
      this,vodActivity));
    view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onRewClicked'");
    rewindView = view;
    view.setOnClickListener(new VodRewindClickListener(
            this, vodActivity));
  }

  /**
   * Clearing vodActivity first makes a second call throw. Fields and listeners are then set to
   * null so the binding no longer holds onto the activity's views.
   */
  @Override
  public void unbind() {
    VodActivity vodActivity = this.vodActivity;
    if (vodActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.vodActivity = null;

    vodActivity.playerView = null;
    vodActivity.btnPause = null;
    vodActivity.imageBackground = null;
    vodActivity.movieNameTxtView = null;

    fastForwardView.setOnClickListener(null);
    fastForwardView = null;
    rewindView.setOnClickListener(null);
    rewindView = null;
  }
}
