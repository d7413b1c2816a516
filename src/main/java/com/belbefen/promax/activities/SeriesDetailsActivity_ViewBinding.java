/*
 * Binds SeriesDetailsActivity's view fields and its two list click handlers to the inflated
 * layout, in the style of a ButterKnife binding. The constructor assigns each view straight into
 * the activity's package-visible fields. It also installs item-click listeners that forward the
 * clicked position to onEpisodeItemClick and onSeasonItemClick. unbind reverses this by clearing
 * the fields and both listeners, and it may be called only once.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class SeriesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null state marks the bindings as cleared.
     */
    private SeriesDetailsActivity seriesDetailsActivity;
    /**
     * The two list views are kept here so that unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View episodesListTarget;
    private View seasonsListTarget;

    public SeriesDetailsActivity_ViewBinding(SeriesDetailsActivity seriesDetailsActivity, View activityView) {
        this.seriesDetailsActivity = seriesDetailsActivity;
        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has another type.
        seriesDetailsActivity.mMovieName = Utils.findRequiredViewAsType(activityView, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        seriesDetailsActivity.mMovieImage = Utils.findRequiredViewAsType(activityView, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        seriesDetailsActivity.mMovieRating = Utils.findRequiredViewAsType(activityView, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        seriesDetailsActivity.mMovieBackground = Utils.findRequiredViewAsType(activityView, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        seriesDetailsActivity.mMovieYear = Utils.findRequiredViewAsType(activityView, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        seriesDetailsActivity.mMovieGenre = Utils.findRequiredViewAsType(activityView, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        seriesDetailsActivity.mMovieDirector = Utils.findRequiredViewAsType(activityView, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        seriesDetailsActivity.mMovieCast = Utils.findRequiredViewAsType(activityView, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        seriesDetailsActivity.mMoviePlot = Utils.findRequiredViewAsType(activityView, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        seriesDetailsActivity.loadingBar = Utils.findRequiredViewAsType(activityView, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        // The required lookup returns a plain View; the next line types it as ListView by
        // searching that view for its own id, which View.findViewById answers with the view
        // itself.
        View episodesListView = Utils.findRequiredView(activityView, R.id.episodes_list, "field 'episodesListView' and method 'onEpisodeItemClick'");
        seriesDetailsActivity.episodesListView = Utils.findOptionalViewAsType(episodesListView, R.id.episodes_list, "field 'episodesListView'", ListView.class);
        episodesListTarget = episodesListView;
        ((AdapterView) episodesListView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Only the adapter and position are forwarded; the row view and row id are dropped.
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                seriesDetailsActivity.onEpisodeItemClick(parent, position);
            }
        });
        // Same pattern for the season list: a required lookup, typing through its own id, then an
        // item listener that calls onSeasonItemClick.
        View seasonsListView = Utils.findRequiredView(activityView, R.id.seasons_list, "field 'seasonsListView' and method 'onSeasonItemClick'");
        seriesDetailsActivity.seasonsListView = Utils.findOptionalViewAsType(seasonsListView, R.id.seasons_list, "field 'seasonsListView'", ListView.class);
        seasonsListTarget = seasonsListView;
        ((AdapterView) seasonsListView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                seriesDetailsActivity.onSeasonItemClick(parent, position);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds the reference already null and throws. Otherwise the reference is
        // dropped, every field this binding set is nulled, and both list listeners are removed
        // before the kept views are released.
        SeriesDetailsActivity seriesDetailsActivity = this.seriesDetailsActivity;
        if (seriesDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.seriesDetailsActivity = null;
        seriesDetailsActivity.mMovieName = null;
        seriesDetailsActivity.mMovieImage = null;
        seriesDetailsActivity.mMovieRating = null;
        seriesDetailsActivity.mMovieBackground = null;
        seriesDetailsActivity.mMovieYear = null;
        seriesDetailsActivity.mMovieGenre = null;
        seriesDetailsActivity.mMovieDirector = null;
        seriesDetailsActivity.mMovieCast = null;
        seriesDetailsActivity.mMoviePlot = null;
        seriesDetailsActivity.loadingBar = null;
        seriesDetailsActivity.episodesListView = null;
        seriesDetailsActivity.seasonsListView = null;
        ((AdapterView) this.episodesListTarget).setOnItemClickListener((AdapterView.OnItemClickListener) null);
        episodesListTarget = null;
        ((AdapterView) seasonsListTarget).setOnItemClickListener((AdapterView.OnItemClickListener) null);
        seasonsListTarget = null;
    }
}
