/*
 * Runs the home screen: horizontal rows of movies and series, a backdrop image, a scrolling
 * account message and a sliding side pane. onCreate inflates and binds the views, injects the
 * factory, and builds the Retrofit API and seven view models. It then installs two static
 * Handlers, starts a refresh timer and observes the stored movie and series rows. loadHomeData
 * zips six catalogue requests into one result that is delivered to DataObserver on the main
 * thread. loadUserData adds two fixed categories, saves the lists through the view models and
 * observes the rows again. Callbacks, observers and listeners are separate classes that receive
 * this activity in their constructors.
 */
package com.belbefen.promax.activities;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belbefen.promax.R;
import com.belbefen.promax.adapter.MovieAdapter;
import com.belbefen.promax.adapter.SeriesAdapter;
import com.belbefen.promax.database.itemsettings.ItemSettingsViewModel;
import com.belbefen.promax.database.live.LiveActivityViewModel;
import com.belbefen.promax.database.livecat.LiveCatViewModel;
import com.belbefen.promax.database.dao.MovieViewModel;
import com.belbefen.promax.database.category.CategoryViewModel;
import com.belbefen.promax.database.seriescat.SeriesCatViewModel;
import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.model.SeriesInfo;
import com.belbefen.promax.model.Movie;
import com.belbefen.promax.model.VideoCategory;
import com.belbefen.promax.model.VideoItem;
import com.belbefen.promax.api.PlayerApi;
import com.belbefen.promax.api.RetrofitClient;
import com.belbefen.promax.api.ContentResult;
import com.belbefen.promax.model2.VodInfoResponse;
import com.belbefen.promax.utils.UrlBuilder;
import com.belbefen.promax.utils.PublicConst;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements MovieAdapter.MovieListener, SeriesAdapter.OnSeriesItemClickListener {
    /**
     * Static, so other classes can post messages without holding a reference to the activity; each
     * onCreate replaces both handlers with ones bound to the newest instance.
     */
    public static Handler uiHandler;
    public static Handler menuHandler;
    /**
     * Set in onCreate, disposed in onPause and recreated in onResume; onResume reads it, so it
     * must be non-null before the first resume.
     */
    Disposable refreshDisposable;
    @Inject
    ViewModelFactory viewModelFactory;
    ItemSettingsViewModel itemSettingsViewModel;
    LiveActivityViewModel liveActivityViewModel;
    LiveCatViewModel liveCatViewModel;
    MovieViewModel movieViewModel;
    CategoryViewModel categoryViewModel;
    SeriesCatViewModel seriesCatViewModel;
    com.belbefen.promax.database.series.SeriesViewModel seriesViewModel;
    @BindView(R.id.rv_latest_movies)
    RecyclerView mLatestMoviesRV;
    @BindView(R.id.rv_latest_series)
    RecyclerView mLatestSeriesRV;
    private MovieAdapter movieAdapter;
    private SeriesAdapter seriesAdapter;
    @BindView(R.id.background_image)
    ImageView mMovieBackground;
    @BindView(R.id.messages_layout)
    LinearLayout messageLinearLayout;
    @BindView(R.id.messages_txt_view)
    TextView messagesTxtView;
    @BindView(R.id.sliding_pane)
    SlidingPaneLayout slidingPaneLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.guideline)
    Guideline guideline;

    /**
     * Created in onCreate; every network method below depends on onCreate having run first.
     */
    private PlayerApi apiService;

    /**
     * addCategories runs outside the try, so its failures propagate; inside the try, an exception
     * in any save skips the later saves and both observe calls, and is only printed.
     */
    public void loadUserData(ContentResult contentResult) {
        addCategories(contentResult.getVideoCategories());
        try {

            // new Handler() binds to the calling thread's Looper, and the runnable runs about 1 s
            // later, after the saves below have been started.
            new Handler().postDelayed(new PostDataRunnable(this, contentResult), 1000);
            movieViewModel.saveMovies(contentResult.getMovies());
            categoryViewModel.saveCategories(contentResult.getVodCategories());
            seriesViewModel.saveSeries(contentResult.getSeriesItems());
            seriesCatViewModel.saveSeriesCats(contentResult.getSeriesCategories());
            observeMovies();
            observeSeries();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first backdrop path is loaded; a null or empty list leaves the current background
     * unchanged, and a null info object is caught and printed.
     */
    public void loadBackdrop(VodInfoResponse vodInfoResponse) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter();

            if (vodInfoResponse.getInfo().getBackdropPaths() != null && vodInfoResponse.getInfo().getBackdropPaths().size() > 0) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(MainActivity.this).load(vodInfoResponse.getInfo().getBackdropPaths().get(0));
                requestBuilder.apply(requestOptions);
                requestBuilder.into(mMovieBackground);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchVodInfo(String vodId) {
        // The result arrives asynchronously in BackdropCallback.
        apiService.getVodInfo(UrlBuilder.getVodInfoParams(vodId)).enqueue(new BackdropCallback(this));

    }

    public void showTimerError() {
        Toast.makeText(MainActivity.this, "OnError in Observable Timer", Toast.LENGTH_LONG).show();
    }

    /**
     * Each call builds a new layout manager and adapter and replaces the old ones, so nothing from
     * a previous list survives; setHasFixedSize tells the RecyclerView that item changes do not
     * resize it.
     */
    public void showLatestSeries(List<SeriesInfo> items) {
        mLatestSeriesRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mLatestSeriesRV.setHasFixedSize(true);
        seriesAdapter = new SeriesAdapter(this, this);
        mLatestSeriesRV.setAdapter(seriesAdapter);
        seriesAdapter.setItems(items);
    }

    /**
     * Same rebuild-per-call rule as showLatestSeries. LatestMovieRunnable is posted about 1 s after
     * the list is set.
     */
    public void showLatestMovies(List<Movie> movies) {
        mLatestMoviesRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mLatestMoviesRV.setHasFixedSize(true);
        movieAdapter = new MovieAdapter(this, this);
        mLatestMoviesRV.setAdapter(movieAdapter);
        movieAdapter.setMovieList(movies);
        final Handler handler = new Handler();
        handler.postDelayed(new LatestMovieRunnable(this), 1000);
    }

    /**
     * Both entries are inserted at index 0, so ALL ends up first and Favorite second, for example
     * [News, Sports] becomes [ALL, Favorite, News, Sports]. The list must be mutable, or add
     * throws UnsupportedOperationException. The observe call is posted to the main Looper because
     * LiveData.observe must run on the main thread, whichever thread called this method.
     */
    private void addCategories(List<VideoCategory> categories) {
        categories.add(0, new VideoCategory("-1", "Favorite", 0, false, 0));
        categories.add(0, new VideoCategory("ALL", "ALL", 0, false, 0));
        itemSettingsViewModel.load(2);
        new Handler(Looper.getMainLooper())
                .post(() -> itemSettingsViewModel.getItems().observe(this, new CategoryObserver(this, categories)));
    }

    /**
     * Uses settings key 1 where addCategories uses 2, and calls observe directly, so the caller
     * must already be on the main thread.
     */
    public void observeVideoItems(List<VideoItem> items) {
        itemSettingsViewModel.load(1);
        itemSettingsViewModel.getItems().observe(this, new ChannelIconObserver(this, items));
    }

    /**
     * The layout is inflated with no parent, so its root layout parameters are ignored, and the
     * dialog's view supplies the title, message and button texts from string resources.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button exitButton = view.findViewById(R.id.yes_button);
        exitButton.setText(getResources().getString(R.string.close));
        TextView message = view.findViewById(R.id.dialog_text);
        message.setText(getResources().getString(R.string.exit_message));
        TextView title = view.findViewById(R.id.dialog_title);
        title.setText(getResources().getString(R.string.close_app_title));
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Listeners are attached after show(); the views already exist once the dialog is created,
        // so they work either way.
        exitButton.setOnClickListener(new MainExitClickListener(this, dialog));
        Button dismissButton = view.findViewById(R.id.cancel_button);
        dismissButton.setOnClickListener(new DialogDismissListener(this, dialog));
    }

    /**
     * The first tick comes after 30 min and later ticks every 10 min, for example at 30, 40 and 50
     * min. Ticks are delivered on the computation scheduler, not the main thread.
     */
    private void startPeriodicRefresh() {
        refreshDisposable = Observable.interval(30 * 60 * 1000, 10 * 60 * 1000, TimeUnit.MILLISECONDS).observeOn(Schedulers.computation()).subscribe(new MainActivityTimerConsumer(this), new MainActivityErrorConsumer(this));
    }

    /**
     * Asynchronous; LoginResponseCallback receives the account info response.
     */
    private void fetchUserInfo() {
        apiService.getAccountInfo(UrlBuilder.getBaseParams()).enqueue(new LoginResponseCallback(this));
    }

    /**
     * Loads the most recent movie and hands each change to MovieChangeObserver.
     */
    public void observeLatestMovie() {
        movieViewModel.loadLatestMovie();
        movieViewModel.getLatestMovie().observe(this, new MovieChangeObserver(MainActivity.this));
    }

    private void observeMovies() {
        movieViewModel.loadTop10Movies();
        movieViewModel.getTop10Movies().observe(this, new LatestMoviesObserver(this));
    }

    private void observeSeries() {
        seriesViewModel.loadLatestSeries();
        seriesViewModel.getLatestSeries().observe(this, new LatestSeriesObserver(this));
    }

    /**
     * finish() removes this activity, so Back from the splash screen does not return here.
     */
    public void openSplashScreen() {
        Intent intent = new Intent(this, SplashScreen.class);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the shared PublicConst.sharedPreferences from the "user_info" file if it is not yet
     * set. A non-empty "message" is shown as a single-line marquee that repeats without limit
     * (limit -1); setSelected(true) is what starts the marquee scrolling. An empty message leaves
     * the layout's visibility as it is.
     */
    public void showMessage() {
        try {
            if (PublicConst.sharedPreferences == null) {
                PublicConst.sharedPreferences = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
            }
            if (Objects.requireNonNull(PublicConst.sharedPreferences.getString("message", "")).length() != 0) {
                messageLinearLayout.setVisibility(View.VISIBLE);
                messagesTxtView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                messagesTxtView.setMarqueeRepeatLimit(-1);
                messagesTxtView.setText(PublicConst.sharedPreferences.getString("message", ""));
                messagesTxtView.setSelected(true);
                messagesTxtView.setSingleLine(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens series details for the tapped position, using the poster view as a shared element so
     * the transition animates it.
     */
    @Override
    public void openSeriesItem(View v, int position) {
        SeriesInfo data = seriesAdapter.getItem(position);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("id", data.getSeriesId().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, v.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }

    /**
     * The account info request is sent first and separately; it is not part of the zip below, so
     * its success or failure does not affect the catalogue result.
     */
    public void loadHomeData() {
        fetchUserInfo();
        // zip emits only after all six requests have each emitted, and an error from any of them
        // ends the whole call. DataObserver runs on the main thread.
        Observable.zip(
                apiService.getVideoItems(UrlBuilder.getActionParams("get_live_streams")),
                apiService.getVideoCategories(UrlBuilder.getActionParams("get_live_categories")),
                apiService.getMovies(UrlBuilder.getActionParams("get_vod_streams")),
                apiService.getVodCategories(UrlBuilder.getActionParams("get_vod_categories")),
                apiService.getSeriesList(UrlBuilder.getActionParams("get_series")),
                apiService.getSeriesCategories(UrlBuilder.getActionParams("get_series_categories")),
                HomeDataCombiner.INSTANCE
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation())
                .subscribe(
                        new DataObserver(this)
                );
    }

    /**
     * Same flow as openSeriesItem, but passes the movie's stream id to MovieDetailsActivity.
     */
    @Override
    public void openMovieItem(View v, int position) {
        Movie data = movieAdapter.getMovieItem(position);
        Intent intent = new Intent(this, MovieDetailsActivity.class);
        intent.putExtra("id", data.getStreamId().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, v.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }

    /**
     * Back never closes the screen directly; leaving goes through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The order matters: the layout must be set before ButterKnife binds, injection must run
     * before ViewModelProviders reads viewModelFactory, and startPeriodicRefresh must run before
     * onResume reads refreshDisposable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AndroidInjection.inject(this);

        apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);
        liveActivityViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveActivityViewModel.class);
        liveCatViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        seriesCatViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCatViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(com.belbefen.promax.database.series.SeriesViewModel.class);
        itemSettingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);
        // A transparent fade colour means the main content is not dimmed while the pane slides
        // over it.
        slidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        slidingPaneLayout.setPanelSlideListener(new GuidelinePanelListener(this));
        uiHandler = new MainUiHandler(this);
        menuHandler = new MainMenuHandler(this);

        startPeriodicRefresh();
        observeMovies();
        observeSeries();
        showMessage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh timer while the activity is paused.
        refreshDisposable.dispose();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Right after onCreate the timer is still live, so the 30-minute schedule stays. After a
        // pause, the new timer fires after 10 s and then every 10 min.
        if (refreshDisposable.isDisposed()) {
            refreshDisposable = Observable.interval(10 * 1000, 10 * 60 * 1000, TimeUnit.MILLISECONDS).observeOn(Schedulers.computation()).subscribe(new MainActivityTimerConsumer(this), new MainActivityErrorConsumer(this));
        }
    }

}
