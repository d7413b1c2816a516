/*
 * Shows one movie's details and starts its playback. onCreate binds the views, builds a PlayerApi
 * service from the shared Retrofit client and, if the intent carries an "id" extra, enqueues a
 * VOD-info request whose callback is given this activity. bindMovieDetails fills the views from a
 * VodInfoResponse and keeps the name, poster URL and stream link in fields. playStream reads those
 * fields to launch VodActivity, so its extras carry real values only after the details have been
 * bound.
 */
package com.belbefen.promax.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belbefen.promax.R;
import com.belbefen.promax.api.PlayerApi;
import com.belbefen.promax.api.RetrofitClient;
import com.belbefen.promax.model2.VodInfoResponse;
import com.belbefen.promax.utils.UrlBuilder;

import dagger.android.AndroidInjection;

import java.util.Map;

public class MovieDetailsActivity extends InjectableActivity {
    /**
     * Set by bindMovieDetails and read by playStream; they stay null until a response has been
     * bound.
     */
    String streamLink, movieName, posterUrl;
    TextView mMovieName;
    ImageView mMovieImage;
    RatingBar mMovieRating;
    ImageView mMovieBackground;
    TextView mMovieAge;
    TextView mMovieYear;
    TextView mMovieGenre;
    TextView mMovieDirector;
    TextView mMovieCast;
    TextView mMoviePlot;
    ConstraintLayout loadingBar;

    private PlayerApi apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        AndroidInjection.inject(this);
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout, and both precede the request so the view fields exist before any
        // response can be bound.
        ButterKnife.bind(this);
        // Created before loadMovieFromIntent, which uses it through loadMovie.
        apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);
        loadMovieFromIntent();
    }

    /**
     * Hides the loading overlay, then copies the info strings into the text views. The poster
     * load, backdrop load and rating parse each have their own catch, so a failure in one does not
     * stop the others.
     */
    public void bindMovieDetails(VodInfoResponse movieResponse) {
        loadingBar.setVisibility(View.GONE);
        movieName = movieResponse.getMovieData().getName();
        mMovieName.setText(movieName);

        mMovieAge.setText(movieResponse.getInfo().getAge());
        mMovieCast.setText(movieResponse.getInfo().getCast());
        mMovieDirector.setText(movieResponse.getInfo().getDirector());
        mMovieGenre.setText(movieResponse.getInfo().getGenre());
        mMoviePlot.setText(movieResponse.getInfo().getPlot());
        // Only the first four characters are shown, e.g. "2019-05-03" gives "2019"; a null or
        // empty date leaves the year view as it was.
        String releaseDate = movieResponse.getInfo().getReleaseDate();
        if (releaseDate != null && !releaseDate.isEmpty())
            mMovieYear.setText(releaseDate.substring(0, 4));
        posterUrl = movieResponse.getInfo().getCover();
        // Stream id and container extension joined with a dot, e.g. 123 and "mkv" give "123.mkv";
        // playStream sends this as the "link" extra.
        streamLink = movieResponse.getMovieData().getStreamId() + "." + movieResponse.getMovieData().getContainerExtension();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter();
        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(posterUrl);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(mMovieImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only the first backdrop path is loaded; a null or empty list leaves the background
            // untouched.
            if (movieResponse.getInfo().getBackdropPaths() != null && movieResponse.getInfo().getBackdropPaths().size() > 0) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(movieResponse.getInfo().getBackdropPaths().get(0));
                requestBuilder.apply(requestOptions);
                requestBuilder.into(mMovieBackground);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The rating string is halved, e.g. "7.4" becomes 3.7 stars; a null or unparsable
            // value throws, and the catch sets 0.
            mMovieRating.setRating(Float.parseFloat(movieResponse.getInfo().getRating()) / 2.0F);
        } catch (Exception e) {
            mMovieRating.setRating(0.0F);
        }
    }

    private void loadMovie(String streamId) {
        Map<String, String> params = UrlBuilder.getVodInfoParams(streamId);
        apiService.getVodInfo(params).enqueue(new MovieDetailsCallback(this));
    }

    private void loadMovieFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without extras or an "id" key no request is made, so nothing is ever bound.
        if (extras != null && extras.containsKey("id")) {
            loadMovie(extras.getString("id"));
        }
    }


    /**
     * Passes a fixed "movie" type marker plus the stored name, poster URL and link to VodActivity.
     */
    public void playStream() {
        Intent intent = new Intent(MovieDetailsActivity.this, VodActivity.class);
        intent.putExtra("movie", "movie");
        intent.putExtra("name", movieName);
        intent.putExtra("image", posterUrl);
        intent.putExtra("link", streamLink);
        startActivity(intent);
    }

}
