/*
 * Binds MovieDetailsActivity's view fields and play button to the inflated layout, in the style of
 * a ButterKnife binding. The constructor writes each looked-up view straight into the activity's
 * package-visible fields and wires the play button to playStream. unbind undoes this by clearing
 * those fields and the click listener. The instance keeps the activity and the button so that
 * unbind can reach them, and it must be constructed before any of those fields are read.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a second call.
     */
    private MovieDetailsActivity movieDetailsActivity;
    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View playButtonView;

    public MovieDetailsActivity_ViewBinding(MovieDetailsActivity movieDetailsActivity, View detailsView) {
        this.movieDetailsActivity = movieDetailsActivity;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // or the view has another type, so a layout missing any of these ids cannot be bound.
        movieDetailsActivity.mMovieName = Utils.findRequiredViewAsType(detailsView, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        movieDetailsActivity.mMovieImage = Utils.findRequiredViewAsType(detailsView, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        movieDetailsActivity.mMovieRating = Utils.findRequiredViewAsType(detailsView, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        movieDetailsActivity.mMovieBackground = Utils.findRequiredViewAsType(detailsView, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        movieDetailsActivity.mMovieAge = Utils.findRequiredViewAsType(detailsView, R.id.md_movie_age, "field 'mMovieAge'", TextView.class);
        movieDetailsActivity.mMovieYear = Utils.findRequiredViewAsType(detailsView, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        movieDetailsActivity.mMovieGenre = Utils.findRequiredViewAsType(detailsView, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        movieDetailsActivity.mMovieDirector = Utils.findRequiredViewAsType(detailsView, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        movieDetailsActivity.mMovieCast = Utils.findRequiredViewAsType(detailsView, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        movieDetailsActivity.mMoviePlot = Utils.findRequiredViewAsType(detailsView, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        movieDetailsActivity.loadingBar = Utils.findRequiredViewAsType(detailsView, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        // The play button has no field in the activity; it is looked up only to attach the click
        // handler.
        View detailsPlayBtnView = Utils.findRequiredView(detailsView, R.id.md_play_btn, "method 'playStream'");
        playButtonView = detailsPlayBtnView;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a quick double tap calls playStream once.
        detailsPlayBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                movieDetailsActivity.playStream();
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second call. Otherwise it drops the activity reference, nulls every field
        // the constructor set and removes the button's listener, so the button no longer calls
        // into the activity.
        MovieDetailsActivity movieDetailsActivity = this.movieDetailsActivity;
        if (movieDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.movieDetailsActivity = null;
        movieDetailsActivity.mMovieName = null;
        movieDetailsActivity.mMovieImage = null;
        movieDetailsActivity.mMovieRating = null;
        movieDetailsActivity.mMovieBackground = null;
        movieDetailsActivity.mMovieAge = null;
        movieDetailsActivity.mMovieYear = null;
        movieDetailsActivity.mMovieGenre = null;
        movieDetailsActivity.mMovieDirector = null;
        movieDetailsActivity.mMovieCast = null;
        movieDetailsActivity.mMoviePlot = null;
        movieDetailsActivity.loadingBar = null;
        playButtonView.setOnClickListener((View.OnClickListener) null);
        playButtonView = null;
    }
}
