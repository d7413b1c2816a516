/*
 * Plays live TV channels full screen in an ExoPlayer and lets a remote control, touch or list
 * menus choose what plays. Categories come from LiveCatViewModel into the category list. Picking a
 * category loads its channels through LiveActivityViewModel into the channel list. Choosing a
 * channel builds a new player, shows an info panel with EPG text fetched over Retrofit, and stores
 * the chosen positions in shared preferences. Favourites and password locks for channels and
 * categories are edited in popups and dialogs, then written to their own view models and as
 * MenuEntry records in the item-settings store. One Handler and one shared runnable field carry
 * the timed work: hiding the info panel after eight seconds and waiting for typed channel digits.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;
import com.belbefen.promax.QuickPlayerApp;
import com.belbefen.promax.R;
import com.belbefen.promax.adapter.LiveAdapter;
import com.belbefen.promax.adapter.LiveCatAdapter;
import com.belbefen.promax.database.itemsettings.ItemSettingsViewModel;
import com.belbefen.promax.database.live.LiveActivityViewModel;
import com.belbefen.promax.database.livecat.LiveCatViewModel;
import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.model.MenuEntry;
import com.belbefen.promax.model.VideoCategory;
import com.belbefen.promax.model.VideoItem;
import com.belbefen.promax.api.PlayerApi;
import com.belbefen.promax.api.RetrofitClient;
import com.belbefen.promax.utils.UrlBuilder;
import com.belbefen.promax.utils.PublicConst;

import dagger.android.AndroidInjection;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Lifecycle order matters here: onCreate binds the views, sets the default track parameters and
 * builds the adapters and popups before onStart calls setVideo. Each player that playChannel
 * builds is released by stopPlay, on stop, on pause on older Android versions, on back and on
 * destroy, before another one replaces it.
 */
public class LiveActivity extends InjectableActivity
{

    /**
     * Receives each new player in playChannel. Its built-in controls are turned off there, so
     * playback is driven only by this activity's key and touch handling.
     */
    @BindView(R.id.player_view)
    PlayerView playerView;

    /**
     * One cookie store for the whole process. The static block accepts cookies only from the
     * server that set them. onCreate installs it as the default CookieHandler only when another
     * handler is in place, so later creations reuse the same store.
     */
    private static final CookieManager cookieManager = new CookieManager();
    /**
     * Digits typed on the remote, appended one key at a time in dispatchKeyEvent and read as a
     * 1-based channel number. setVideo clears it when playback starts, and onDigitTimeout clears
     * it when the number is out of range.
     */
    public String typedNumber = "";
    public boolean isInitialized = true;
    @BindView(R.id.list_recyclerView)
    ListView channelsRV;
    @BindView(R.id.list_groups)
    ListView packagesRV;

    /**
     * Zero-based positions in the channel and category adapters. saveSelection writes both under
     * the keys that onCreate reads back, so they survive a restart.
     */
    public int currentVideoIndex = 0;
    public int currentCategoryIndex = 0;
    /**
     * Built once by the init methods during onCreate and reused. Each time a popup opens, its
     * button listeners are bound again to the current item.
     */
    public PopupWindow categorySettingsPopup;
    public PopupWindow channelSettingsPopup;
    /**
     * Null whenever no player exists. stopPlay resets it, and onStart uses the null to decide
     * whether to start playback again.
     */
    public SimpleExoPlayer simpleExoPlayer;
    public LiveCatAdapter liveCatAdapter;
    public LiveAdapter liveAdapter;
    @BindView(R.id.menuLayout)
    ConstraintLayout menuLayout;
    @BindView(R.id.menuLayout2)
    ConstraintLayout toolsLayout;
    @BindView(R.id.channelDetails_layout)
    ConstraintLayout channelDetailsLayout;

    @Inject
    ViewModelFactory viewModelFactory;
    public LiveActivityViewModel liveActivityViewModel;
    private LiveCatViewModel videoCategoryViewModel;
    private ItemSettingsViewModel itemSettingsViewModel;

    @BindView(R.id.catg_name_textView)
    TextView mChannelGroup;
    @BindView(R.id.channel_number_textView)
    TextView mChannelNumber;
    @BindView(R.id.program_name_textView)
    TextView mChannelName;
    @BindView(R.id.channel_imageView)
    ImageView mChannelImage;
    @BindView(R.id.epg_title)
    TextView epgTitle;
    @BindView(R.id.epg_description)
    TextView epgDescription;
    @BindView(R.id.epg_start)
    TextView epgStart;
    @BindView(R.id.epg_end)
    TextView epgEnd;
    @BindView(R.id.search_key)
    TextView search_key;

    /**
     * Replaced along with each new player. stopPlay reads its parameters before the release.
     */
    private DefaultTrackSelector defaultTrackSelector;
    private MediaSource mediaSource;
    /**
     * Set in playChannel just before buildMediaSource reads it, so buildMediaSource depends on
     * playChannel having run first.
     */
    DataSource.Factory factory;
    /**
     * Track-selection settings carried from one player to the next. onCreate builds them with
     * defaults, saveTrackParameters refreshes them on each release, and playChannel applies them
     * to the next selector.
     */
    private DefaultTrackSelector.Parameters parameters;
    private PlayerApi epgApi;
    /**
     * Holds whichever task was created last: the digit wait or a panel-hiding task.
     * handler.removeCallbacks(runnable) cancels only the task stored here at that moment.
     */
    private Runnable runnable;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to the
     * main thread's looper. onDestroy clears everything posted on it.
     */
    private Handler handler = new Handler();
    private GestureDetector gestureDetector;
    /**
     * Number of one-second waits posted since the last digit key. resetDigitTimer sets it back to
     * 0, and onDigitTimeout compares it with 3.
     */
    private int digitCount;

    public PopupWindow searchPopup;
    public LiveAdapter searchAdapter;

    SearchView channelSearchView;

    /**
     * Buttons inside the two settings popups, looked up once by the init methods. Their labels and
     * listeners are set again each time a popup opens.
     */
    Button favoriteButton;
    Button channelLockButton;
    Button categoryLockButton;
    Button categoryUpButton;
    Button categoryDownButton;

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Saving the track parameters before the release keeps the user's track choices for the next
     * player. Clearing mediaSource and defaultTrackSelector along with the player leaves the null
     * player as the one sign that nothing is playing. A call with no player does nothing.
     */
    private void stopPlay() {
        if (simpleExoPlayer != null) {
            saveTrackParameters();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            mediaSource = null;
            defaultTrackSelector = null;
        }
    }

    /**
     * Called for every digit key. Setting the count back to 0 and running a fresh
     * DigitTimeoutRunnable right away restarts the wait with each new digit. The runnable runs
     * synchronously here, before the key handler returns.
     */
    private void resetDigitTimer() {
        digitCount = 0;
        runnable = new DigitTimeoutRunnable(this);
        runnable.run();
    }

    /**
     * Counts the wait, then posts the current runnable one second ahead on the uptime clock, which
     * does not advance during deep sleep.
     */
    private void scheduleDigitTimer() {
        digitCount++;
        handler.postAtTime(runnable, SystemClock.uptimeMillis() + 1000L);
    }

    /**
     * commit writes synchronously, so the positions are stored once it returns. PublicConst.editor
     * must already exist: this class opens sharedPreferences when they are missing but never
     * creates the editor.
     */
    public void saveSelection() {
        PublicConst.editor.putInt("selectedChannelPosition", currentVideoIndex);
        PublicConst.editor.putInt("selectedPackagePosition", currentCategoryIndex);
        PublicConst.editor.commit();
    }

    /**
     * Starts the load, then observes the result with this activity as lifecycle owner. LiveData
     * therefore delivers updates only while the activity is started and drops the observer on
     * destroy.
     */
    private void observeCategories() {
        videoCategoryViewModel.loadCategories();
        videoCategoryViewModel.getCategories().observe(this, new VideoCategoryChangeObserver(this));

    }

    /**
     * Focus and selection go to the channel list at currentVideoIndex, so D-pad navigation starts
     * on the channel that is playing. setSelection jumps to the row and smoothScrollToPosition
     * brings it into view.
     */
    private void showMenuLayout() {
        menuLayout.setVisibility(View.VISIBLE);
        toolsLayout.setVisibility(View.VISIBLE);
        channelsRV.requestFocus();

        channelsRV.setSelection(currentVideoIndex);

        channelsRV.smoothScrollToPosition(currentVideoIndex);
    }

    /**
     * Stores the adapter's current category order, with each category becoming a type-2 MenuEntry
     * whose position is its index. The second pass copies each entry's position and lock back onto
     * the categories by name. With duplicate names, every matching category ends up with the
     * position of the last one: two categories named A at indexes 0 and 3 both get flags 3.
     * replaceAll then writes the updated list to the category store.
     */
    public void saveCategoryState() {

        ArrayList<MenuEntry> menuEntries = new ArrayList<>();
        List<VideoCategory> videoCategories = liveCatAdapter.getVideoCategories();

        //save all items
        for (int i = 0; i < videoCategories.size(); i++) {
            // The arguments after the name are the position, a true flag, the lock state and the
            // type 2 that saveCategory also uses for categories.
            menuEntries.add(new MenuEntry(videoCategories.get(i).getCategoryName(), i, true, videoCategories.get(i).isLocked(), 2));
        }
        itemSettingsViewModel.saveAll(menuEntries);

        for (MenuEntry menuEntry : menuEntries) {
            for (VideoCategory category: videoCategories) {
                if (menuEntry.getTitle().equals(category.getCategoryName()))
                {
                    category.setFlags(menuEntry.getPosition());
                    category.setLocked(menuEntry.isLocked());
                }
            }
        }

        videoCategoryViewModel.replaceAll(videoCategories);
    }

    /**
     * Does nothing when no selector exists, so parameters keeps the last saved value across
     * releases.
     */
    private void saveTrackParameters() {
        if (defaultTrackSelector != null) {
            parameters = defaultTrackSelector.getParameters();
        }
    }

    /**
     * A download that the app's download tracker holds for this URI comes first and plays through
     * the app's own data source factory. Otherwise Util.inferContentType chooses DASH,
     * SmoothStreaming, HLS or progressive from the URI, all reading through the factory field. Any
     * other type throws IllegalStateException, and playChannel does not catch it.
     */
    private MediaSource buildMediaSource(Uri uri) {
        Log.d("videoURL", uri.toString());
        QuickPlayerApp quickPlayerApp = ((QuickPlayerApp) getApplication());
        DownloadRequest downloadRequest = quickPlayerApp.getDownloadTracker().getDownloadRequest(uri);

        if (downloadRequest != null) {
            return new DefaultMediaSourceFactory(quickPlayerApp.buildDataSourceFactory()).createMediaSource(downloadRequest.toMediaItem());
        } else {
            @C.ContentType int type = Util.inferContentType(uri);
            switch (type) {
                case C.TYPE_DASH:
                    return new DashMediaSource.Factory(factory).createMediaSource(uri);
                case C.TYPE_SS:
                    return new SsMediaSource.Factory(factory).createMediaSource(uri);
                case C.TYPE_HLS:
                    return new HlsMediaSource.Factory(factory).createMediaSource(uri);
                case C.TYPE_OTHER:
                    return new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }
        }
    }

    /**
     * showSoftInput with flags 0 asks for the keyboard on the given view. Nothing happens if the
     * input method service is unavailable.
     */
    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * The four password dialogs share the dialog_enter_password layout and differ only in the
     * listener on the enter button. This one is opened by onCategoryLockClick for a category that
     * is already locked. It hands the field, the category and the dialog to
     * CategoryPasswordCheckListener.
     */
    private void showCategoryPasswordDialog(VideoCategory category) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        EditText password = dialogView.findViewById(R.id.password);
        View btnEnterPassword = dialogView.findViewById(R.id.enter_password);
        btnEnterPassword.setOnClickListener(new CategoryPasswordCheckListener(this, password, category, alertDialog));

    }

    /**
     * Opened by onPackageItemClick when a locked category is chosen. The listener also receives
     * catIndex, the category's list position.
     */
    private void showCategoryUnlockDialog(VideoCategory category, int catIndex) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        EditText password = dialogView.findViewById(R.id.password);
        View btnEnterPassword = dialogView.findViewById(R.id.enter_password);
        btnEnterPassword.setOnClickListener(new UnlockCategoryClickListener(this, password, catIndex, category, alertDialog));
    }

    /**
     * Opened by onChannelLockClick when the channel is already locked.
     */
    private void showChannelPasswordDialog(VideoItem video) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        EditText password = dialogView.findViewById(R.id.password);
        View btnEnterPassword = dialogView.findViewById(R.id.enter_password);
        btnEnterPassword.setOnClickListener(new VideoPasswordCheckListener(this, password, video, alertDialog));

    }

    /**
     * Opened by setVideo when the chosen channel is locked. The channel's list index goes to
     * PasswordConfirmClickListener with it.
     */
    public void showChannelUnlockDialog(VideoItem video, int videoIndex) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        EditText password = dialogView.findViewById(R.id.password);
        View btnEnterPassword = dialogView.findViewById(R.id.enter_password);
        btnEnterPassword.setOnClickListener(new PasswordConfirmClickListener(this, password, video, videoIndex, alertDialog));
    }

    /**
     * Updates the category's row in the category store. Its lock state is then recorded as a type-2
     * MenuEntry keyed by name, with getFlags as the position.
     */
    public void saveCategory(VideoCategory videoCategory) {
        videoCategoryViewModel.update(videoCategory);
        itemSettingsViewModel.save(new MenuEntry(videoCategory.getCategoryName(), videoCategory.getFlags(), true, videoCategory.isLocked(), 2));
        // Redraws the category rows so the new lock state shows at once.
        liveCatAdapter.notifyDataSetChanged();
    }

    /**
     * Always starts from a released player, because stopPlay saves the old track parameters and
     * sets the player to null, so the block below builds a full new pipeline. The stream address
     * is the item's getStreamIcon text plus ".ts", passed to UrlBuilder.buildLiveUrl along with
     * "live".
     */
    public void playChannel(VideoItem videoItem) {
        stopPlay();
        if (simpleExoPlayer == null) {
            @C.VideoScalingMode int videoScalingMode;

            String videoURL = videoItem.getStreamIcon().toString();
            videoURL = UrlBuilder.buildLiveUrl("live", videoURL + ".ts");
            Uri uri = Uri.parse(videoURL);
            // Created again for every channel and kept in the field that buildMediaSource reads,
            // so it has to be set before the media source is built below.
            factory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Proipc"));

            AdaptiveTrackSelection.Factory trackSelectionFactory;
            trackSelectionFactory = new AdaptiveTrackSelection.Factory();

            RenderersFactory defaultRenderersFactory = ((QuickPlayerApp)getApplication()).buildRenderersFactory(true);
            defaultTrackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // Applies the parameters kept from the previous player, or the defaults from onCreate
            // for the first player.
            defaultTrackSelector.setParameters(parameters);
            simpleExoPlayer = new SimpleExoPlayer.Builder(this, defaultRenderersFactory).setTrackSelector(defaultTrackSelector).build();
            // RESIZE_MODE_FILL stretches the video over the whole view without keeping its aspect
            // ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            //to detect player errors and prevent play stopping
            simpleExoPlayer.addListener(new PlayerEventListener());
            // Playback starts by itself as soon as prepare has buffered enough.
            simpleExoPlayer.setPlayWhenReady(true);
            playerView.setPlayer(simpleExoPlayer);
            playerView.setUseController(false);
            playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
            simpleExoPlayer.setVideoScalingMode(videoScalingMode);

            // Prepare the simpleExoPlayer with a media source to decide on input format for renderers
            mediaSource = buildMediaSource(uri);
            simpleExoPlayer.prepare(mediaSource);
        }
    }

    /**
     * Blanks the four EPG fields first, so the previous channel's guide does not show while the
     * request is pending. The request runs asynchronously, and EpgResponseCallback receives the
     * result. The argument is the stream identifier text, which UrlBuilder.getShortEpgParams turns
     * into the request parameters.
     */
    private void loadEpg(String strVideoURL) {
        epgStart.setText("");
        epgEnd.setText("");
        epgTitle.setText("");
        epgDescription.setText("");

        epgApi.getEpg(UrlBuilder.getShortEpgParams(strVideoURL)).enqueue(new EpgResponseCallback(this));
    }


    /**
     * isActive serves as the channel's lock flag: when it is set, the password dialog replaces
     * playback. A null item is ignored. typedNumber is cleared, and the digits hidden, only when playback
     * starts.
     */
    public void setVideo(int index) {
        VideoItem videoItem = liveAdapter.getVideoItem(index);

        if (videoItem == null) {
            return;
        }

        if (!videoItem.isActive()) {
            playChannel(videoItem);
            showChannelInfo(index);
            hideMenuLayout();
            typedNumber = "";
            search_key.setVisibility(View.GONE);
        } else {
            // The current player keeps running; only the dialog opens.
            showChannelUnlockDialog(videoItem, index);
        }
    }

    /**
     * Both button labels show the channel's state at the moment the popup opens. New listeners are
     * bound to this item each time, replacing those from the last opening. isActive is read here
     * as the lock flag.
     */
    private void showChannelSettings(VideoItem videoItem) {
        channelSettingsPopup.showAtLocation(playerView, Gravity.CENTER, 0, 0);

        if (videoItem.isFav()) {
            favoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else {
            favoriteButton.setText(getResources().getString(R.string.add_fav));
        }
        if (videoItem.isActive()) {
            channelLockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            channelLockButton.setText(getResources().getString(R.string.add_lock));
        }

        favoriteButton.setOnClickListener(new ChannelFavoriteClickListener(this, videoItem));
        channelLockButton.setOnClickListener(new ChannelLockClickListener(this, videoItem));

    }


    /**
     * The name "-1" selects the favourites list instead of a category. In both branches this
     * activity's old observers are removed before a new one is added, so repeated switches never
     * leave more than one of them on the same LiveData. Any other value, null included, goes to
     * loadCategoryVideos.
     */
    public void changeCategory(String category) {
        if (category != null && category.equals("-1")) {
            try {
                liveActivityViewModel.getFavourites();
                liveActivityViewModel.getFavouriteVideosLiveData().removeObservers(this);
                liveActivityViewModel.getFavouriteVideosLiveData().observe(this, new FavouriteChannelsObserver(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            liveActivityViewModel.loadCategoryVideos(category);
            liveActivityViewModel.getCategoryVideos().removeObservers(this);
            liveActivityViewModel.getCategoryVideos().observe(this, new VideoListObserver(this));
        }
    }


    /**
     * Both arrow listeners receive the same one-element array, so a change either makes to the
     * index is seen by the other, and by the lock listener.
     */
    private void showCategorySettings(int index) {
        final int[] pIndex = {index};
        categorySettingsPopup.showAtLocation(playerView, Gravity.CENTER, 0, 0);

        categoryUpButton.setOnClickListener(new PreviousCategoryClickListener(this, pIndex));

        categoryDownButton.setOnClickListener(new NextCategoryClickListener(this, pIndex));

        // The lock label reflects the category at the starting index and is read once, when the
        // popup opens.
        if (liveCatAdapter.getVideoCategory(index).isLocked()) {
            categoryLockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            categoryLockButton.setText(getResources().getString(R.string.add_lock));
        }
        categoryLockButton.setOnClickListener(new CategoryLockClickListener(this, pIndex));

    }


    /**
     * Writes the item back to the channel store. Its settings are also recorded as a type-1
     * MenuEntry keyed by the getStreamIcon text, with getVideoNumber as the position and isFav and
     * isActive as the favourite and lock states. The channel rows are then redrawn.
     */
    public void saveChannel(VideoItem videoItem) {
        liveActivityViewModel.updateVideo(videoItem);
        itemSettingsViewModel.save(new MenuEntry(videoItem.getStreamIcon().toString(), videoItem.getVideoNumber(), videoItem.isFav(), videoItem.isActive(), 1));
        liveAdapter.notifyDataSetChanged();
    }

    /**
     * Cancels whatever task runnable holds, including a digit wait, fills the panel, starts the
     * EPG request and schedules ChannelInfoHideRunnable eight seconds later. The number shown is
     * 1-based and padded to at least three digits: index 4 shows "005" and index 1234 shows
     * "1235".
     */
    public void showChannelInfo(int index) {
        channelDetailsLayout.setVisibility(View.GONE);
        handler.removeCallbacks(runnable);

        mChannelNumber.setText(String.format(Locale.ENGLISH, "%03d", index + 1));
        // The name view gets getStreamType and the group view gets the current category's
        // getParentId. getEpgChannelId supplies the address of the logo loaded below.
        mChannelName.setText(liveAdapter.getVideoItem(index).getStreamType());
        mChannelGroup.setText(liveCatAdapter.getVideoCategory(currentCategoryIndex).getParentId());
        String epgURL = liveAdapter.getVideoItem(index).getEpgChannelId();
        // app_logo shows while the image loads and takes its place on failure; fitCenter scales
        // the image to fit without cropping.
        RequestOptions options = new RequestOptions().clone()
                .placeholder(R.drawable.app_logo)
                .error(R.drawable.app_logo)
                .fitCenter();

        // A RuntimeException from Glide is printed, so the panel and the EPG still appear. The
        // application context ties the request to the app's lifetime rather than to this
        // activity's.
        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(epgURL);
            requestBuilder.apply(options);
            requestBuilder.into(mChannelImage);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }


        channelDetailsLayout.setVisibility(View.VISIBLE);
        loadEpg(liveAdapter.getVideoItem(index).getStreamIcon().toString());
        runnable = new ChannelInfoHideRunnable(this);
        // Posted on the same handler, so removeCallbacksAndMessages in onDestroy cancels it too.
        handler.postDelayed(runnable, 8000);

    }

    /**
     * Resumes the view and, when onStop released the player, plays the current channel again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (simpleExoPlayer == null) {
            setVideo(currentVideoIndex);
        }

        if (playerView != null) {
            playerView.onResume();
        }
    }


    /**
     * Releases the player on every stop. Together with onStart, this means that returning to the
     * activity calls setVideo again for currentVideoIndex, which plays that channel or asks for
     * its password.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (playerView != null) {
            playerView.onPause();

        }

        stopPlay();
    }


    /**
     * Hides both the list panel and the tool panel; isMenuLayoutVisible checks only menuLayout.
     */
    public void hideMenuLayout() {
        menuLayout.setVisibility(View.GONE);
        toolsLayout.setVisibility(View.GONE);
    }

    /**
     * On API 23 and below the player is released as early as onPause. On newer versions the
     * release waits for onStop, because an activity can stay visible while paused, for example in
     * multi-window mode, and the video should keep playing then.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            stopPlay();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, which looks up every @BindView field in
        // it. Injection fills viewModelFactory, which the ViewModelProviders calls below need.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        epgApi = RetrofitClient.getRetrofit().create(PlayerApi.class);

        // Install the shared cookie manager as the process default
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Saved positions come from preferences opened earlier. When PublicConst.sharedPreferences
        // is still null, they are opened here and the positions start at channel 0 and category 2
        // instead of the saved-value defaults of 0 and 1. Any exception is printed, and the
        // indexes keep whatever was set before it.
        try {
            if (PublicConst.sharedPreferences != null) {

                currentVideoIndex = PublicConst.sharedPreferences.getInt("selectedChannelPosition", 0);
                currentCategoryIndex = PublicConst.sharedPreferences.getInt("selectedPackagePosition", 1);
            } else {
                PublicConst.sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
                currentVideoIndex = 0;
                currentCategoryIndex = 2;
            }
            channelsRV.setSelection(currentVideoIndex);
            packagesRV.setSelection(currentCategoryIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must exist before the first playChannel, which passes it to the new track selector, and
        // onStart can start playback right after onCreate.
        parameters = new DefaultTrackSelector.ParametersBuilder().build();
        liveActivityViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveActivityViewModel.class);
        liveActivityViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveActivityViewModel.class);
        videoCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        itemSettingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);
        liveAdapter = new LiveAdapter(this);
        liveCatAdapter = new LiveCatAdapter(this);
        channelsRV.setAdapter(liveAdapter);
        packagesRV.setAdapter(liveCatAdapter);

        // Feeds onTouchEvent, so it has to exist before the first touch reaches the activity.
        gestureDetector = new GestureDetector(this, new VideoGestureDetector());
        observeCategories();
        // The popups and their buttons are built once here, so showChannelSettings,
        // showCategorySettings and onSearchButtonClick can use them later.
        initChannelSettingsPopup();
        initCategorySettingsPopup();
        initSearchPopup();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches every posted task, so no hide or digit task runs after destruction.
        handler.removeCallbacksAndMessages(null);
        // A digit wait that ended after onStop may have started a player.
        stopPlay();
    }

    /**
     * An unlocked category becomes current: the channel position goes back to 0, its channels are
     * loaded and both positions are saved. For a locked category, the password is requested if one
     * has been set; otherwise the user is asked to create one. In both locked cases the current
     * category and channel stay unchanged.
     */
    public void onPackageItemClick(int catIndex) {

        final VideoCategory videoCategory = liveCatAdapter.getVideoCategory(catIndex);
        if (videoCategory == null) {
            return;
        }
        if (!videoCategory.isLocked()) {
            currentCategoryIndex = catIndex;
            currentVideoIndex = 0;
            channelsRV.setSelection(0);
            packagesRV.setSelection(currentCategoryIndex);
            changeCategory(videoCategory.getCategoryName());
            saveSelection();
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        } else {
            if (!isPasswordEmpty()) {
                showCategoryUnlockDialog(videoCategory, catIndex);
            } else {
                //provide password
                showPasswordDialog();
            }
        }
    }


    /**
     * A long press opens the settings popup for that row and returns true, so the press is
     * consumed and no click follows.
     */
    public boolean onLongCategoryItemClick(int index) {
        showCategorySettings(index);
        return true;
    }


    public boolean onLongChannelItemClick(int index) {
        VideoItem videoItem = liveAdapter.getVideoItem(index);
        showChannelSettings(videoItem);
        return true;
    }


    /**
     * Asks for a new password and its confirmation, and PasswordChangeClickListener receives both
     * fields and the dialog. Focus goes to the first field after show, once the dialog window
     * exists.
     */
    public void showPasswordDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_new_password, null);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        title.setText(getResources().getString(R.string.create_pass));
        EditText newPassword = dialogView.findViewById(R.id.password);

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        newPassword.requestFocus();

        EditText confirmPassword = dialogView.findViewById(R.id.confirm_password);
        View button_save_password = dialogView.findViewById(R.id.save_password);
        button_save_password.setOnClickListener(new PasswordChangeClickListener(this, newPassword, confirmPassword, alertDialog));
    }

    /**
     * Opens the preferences if nothing has opened them yet. The stored password defaults to an
     * empty string, so a device with none set counts as empty. requireNonNull throws if the stored
     * value is null.
     */
    private boolean isPasswordEmpty() {
        if (PublicConst.sharedPreferences == null) {
            PublicConst.sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        }
        String password = PublicConst.sharedPreferences.getString("user_password", "");
        return Objects.requireNonNull(password).length() == 0;
    }

    private boolean isMenuLayoutVisible() {
        return (menuLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * While the menu or the search popup is open, keys go through normal dispatch so the lists and
     * the search field receive them. Otherwise only ACTION_DOWN is examined. Other actions, such
     * as the matching key-up, are swallowed because isKeyConsumed starts true.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isKeyConsumed = true;

        if (isMenuLayoutVisible() || (searchPopup != null && searchPopup.isShowing())) {
            isKeyConsumed = super.dispatchKeyEvent(event);
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Enter or D-pad centre opens the menu.
            if (KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode() || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                showMenuLayout();
                isKeyConsumed = true;
            } else if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                if (isMenuLayoutVisible()) {
                    hideMenuLayout();
                    isKeyConsumed = true;
                } else {
                    if (playerView != null) {
                        stopPlay();
                    }
                    finish();
                    isKeyConsumed = true;
                }
            } else if ((KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) && !isMenuLayoutVisible() && channelDetailsLayout.getVisibility() == View.GONE) {
                channelDetailsLayout.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable);
                runnable = new HideChannelDetailRunnable(this);
                handler.postDelayed(runnable, 8000);
                isKeyConsumed = true;
            } else {
                // Keys not handled below, such as volume, take the normal dispatch
                int index = 0;
                if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode() && !isMenuLayoutVisible()) {
                    // Down moves to the previous channel and wraps from the first to the last:
                    // with 10 channels, index 0 goes to 9 and index 5 goes to 4.
                    index = (currentVideoIndex == 0 ? liveAdapter.getCount() : currentVideoIndex) - 1;
                } else if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode() && !isMenuLayoutVisible()) {
                    // Up moves to the next channel and wraps from the last to the first: with 10
                    // channels, index 9 goes to 0 and index 3 goes to 4.
                    index = currentVideoIndex == liveAdapter.getCount() - 1 ? 0 : currentVideoIndex + 1;
                } else if (KeyEvent.KEYCODE_0 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "0";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_1 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "1";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_2 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "2";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_3 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "3";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_4 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "4";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_5 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "5";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_6 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "6";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_7 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "7";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_8 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "8";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else if (KeyEvent.KEYCODE_9 == event.getKeyCode() && !isMenuLayoutVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    typedNumber += "9";
                    search_key.setText(typedNumber);
                    if (Integer.parseInt(typedNumber) - 1 > liveAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                    }
                    resetDigitTimer();
                    return true;
                } else {
                    return super.dispatchKeyEvent(event);
                }

                // Reached only from the Up and Down branches. The new position is played, then
                // saved.
                currentVideoIndex = index;
                setVideo(index);
                saveSelection();
                isKeyConsumed = true;
            }
        }

        return isKeyConsumed;
    }

    public void hideChannelDetail() {
        channelDetailsLayout.setVisibility(View.GONE);
    }

    public void onHideChannelDetail() {
        channelDetailsLayout.setVisibility(View.GONE);
    }

    /**
     * The typed number is applied only once digitCount passes 3. Each call below that posts
     * another one-second wait. Starting from 0, the fifth call in a row is the first to act, after
     * four waits. An out-of-range number clears typedNumber without switching.
     */
    public void onDigitTimeout() {
        // An empty typedNumber also keeps the wait going, one second per round, until a digit
        // arrives.
        if (digitCount <= 3 || typedNumber.isEmpty()) {
            scheduleDigitTimer();
            return;
        }

        // Turns the 1-based number on screen into an index. "12" gives 11, which plays only if the
        // list holds at least 12 channels; "0" gives -1 and takes the else branch.
        final int i = Integer.parseInt(typedNumber) - 1;
        if (i >= 0 && i < liveAdapter.getCount()) {
            search_key.setVisibility(View.GONE);
            currentVideoIndex = i;
            saveSelection();
            setVideo(currentVideoIndex);
        } else {
            typedNumber = "";
            search_key.setVisibility(View.GONE);
        }
    }

    /**
     * With the menu open, Back only closes it. Otherwise the player is released before finishing,
     * so the stream stops at once.
     */
    @Override
    public void onBackPressed() {
        if (isMenuLayoutVisible()) {
            hideMenuLayout();
        } else {
            if (playerView != null) {
                stopPlay();
            }
            finish();
        }
    }

    /**
     * The gesture detector sees each event first; only events it does not handle go to the default
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent) || super.onTouchEvent(motionEvent);
    }

    /**
     * The position is saved before setVideo, so a locked channel's index is stored even if its
     * password is never entered.
     */
    public void onChannelItemClick(int itemIndex) {
        currentVideoIndex = itemIndex;
        saveSelection();
        setVideo(itemIndex);
    }


    /**
     * With no password set, the user is asked to create one first. Otherwise a locked category
     * opens the password dialog. An unlocked one is locked at once, saved through saveCategory,
     * and the popup is closed.
     */
    public void onCategoryLockClick(int index) {
        if (isPasswordEmpty()) {
            showPasswordDialog();
        } else {
            if (liveCatAdapter.getVideoCategory(index).isLocked()) {
                showCategoryPasswordDialog(liveCatAdapter.getVideoCategory(index));
            } else {
                liveCatAdapter.getVideoCategory(index).setLocked(true);
                saveCategory(liveCatAdapter.getVideoCategory(index));
                categorySettingsPopup.dismiss();
            }
        }
    }


    /**
     * The last constructor argument makes the popup focusable, so it receives key events while
     * shown. A background drawable is set because older Android versions need one before an
     * outside touch can dismiss a popup.
     */
    private void initChannelSettingsPopup() {

        View customView = getLayoutInflater().inflate(R.layout.channel_settings, null, false);

        channelSettingsPopup = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);

        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        favoriteButton = customView.findViewById(R.id.btn_favorite);
        channelLockButton = customView.findViewById(R.id.btn_lock);
    }


    /**
     * Flips the favourite flag, stores it through saveChannel and closes the popup.
     */
    public void onChannelFavoriteClick(VideoItem videoItem) {
        videoItem.setFav(!videoItem.isFav());
        saveChannel(videoItem);
        channelSettingsPopup.dismiss();
    }


    /**
     * Works like onCategoryLockClick but for a channel, with isActive as the lock flag.
     */
    public void onChannelLockClick(VideoItem videoItem) {
        if (isPasswordEmpty()) {
            //provide password
            showPasswordDialog();
        } else {
            if (videoItem.isActive()) {
                showChannelPasswordDialog(videoItem);
            } else {
                videoItem.setActive(true);
                saveChannel(videoItem);
                channelSettingsPopup.dismiss();
            }
        }
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Built the same way as the channel popup. Its up and down buttons later share one index
     * array, created in showCategorySettings.
     */
    private void initCategorySettingsPopup() {

        View customView = getLayoutInflater().inflate(R.layout.category_settings, null, false);

        categorySettingsPopup = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        categorySettingsPopup.setOutsideTouchable(true);
        categorySettingsPopup.setTouchable(true);

        categorySettingsPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        categoryLockButton = customView.findViewById(R.id.btn_lock);
        categoryUpButton = customView.findViewById(R.id.button_up);
        categoryDownButton = customView.findViewById(R.id.button_down);

    }

    /**
     * Hides the menu, then shows the search popup centred horizontally over playerView's window
     * with a vertical offset of 0, and moves focus to the search field. Failures are printed and
     * ignored.
     */
    public void onSearchButtonClick() {
        try {
            hideMenuLayout();
            channelSearchView.setVisibility(View.VISIBLE);
            searchPopup.showAtLocation(playerView, Gravity.CENTER_HORIZONTAL, 0, 0);
            channelSearchView.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Search results use their own adapter, searchAdapter, so the main channel list keeps its
     * contents. setIconified(false) expands the field, and clearFocus right after keeps the
     * keyboard from opening during setup.
     */
    private void initSearchPopup() {
        View v = getLayoutInflater().inflate(R.layout.search_channels_dialog, null, false);

        searchPopup = new PopupWindow(
                v,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        searchPopup.setAnimationStyle(R.style.TopAnimationFade);
        searchPopup.setOutsideTouchable(true);
        searchPopup.setTouchable(true);

        searchPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        searchAdapter = new LiveAdapter(this);

        channelSearchView = v.findViewById(R.id.channel_search_view);

        ListView listView = v.findViewById(R.id.search_rv_channels);
        listView.setAdapter(searchAdapter);

        // Views inside the SearchView are found by the appcompat widget's own ids, to give the
        // text white and the icons white drawables.
        EditText et = channelSearchView.findViewById(R.id.search_src_text);
        et.setTextColor(getResources().getColor(R.color.white_color));
        et.setHintTextColor(getResources().getColor(R.color.grey_light));

        ImageView closeIcon = channelSearchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = channelSearchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

        channelSearchView.setIconified(false);
        channelSearchView.clearFocus();

        // Query text, focus changes and result clicks each go to their own listener, and each
        // listener receives this activity.
        channelSearchView.setOnQueryTextListener(new SearchQueryListener(this));
        channelSearchView.setOnQueryTextFocusChangeListener(new LiveEditFocusListener(this));
        listView.setOnItemClickListener(new SearchResultClickListener(this));
    }

    /**
     * Swipe callbacks called from VideoGestureDetector. All four are empty, so a valid fling is
     * consumed with no effect.
     */
    public void onSwipeDown() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    /**
     * Only decoder setup failures get a specific text; every other error shows the generic one. A
     * null codecInfo means no decoder was created at all, so the text names the MIME type
     * instead.
     */
    private class PlaybackErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {
        private PlaybackErrorMessageProvider() {
        }

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException throwable) {
            String errorString = getString(R.string.error_generic);
            if (throwable.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = throwable.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                    }
                }
            }

            return Pair.create(0, errorString);
        }
    }

    /**
     * Only errors and discontinuities have behaviour; every other callback is empty. retry
     * prepares the player again with its current media source, so a dropped live stream reconnects
     * instead of staying stopped.
     */
    private class PlayerEventListener implements Player.EventListener {
        private PlayerEventListener() {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            simpleExoPlayer.retry();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (simpleExoPlayer.getPlaybackError() != null) {
                // Retry when a discontinuity happens while the player is in the error state
                simpleExoPlayer.retry();
            }
        }
    }

    /**
     * Touch gestures for the activity: a tap toggles the menu, and a fling picks a swipe
     * direction.
     */
    private final class VideoGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private VideoGestureDetector() {
        }

        /**
         * Returning true for the down event makes the detector report the gesture as handled to
         * onTouchEvent.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (!isMenuLayoutVisible()) {
                showMenuLayout();
            } else {
                hideMenuLayout();
            }
            return true;
        }

        /**
         * The larger of the horizontal and vertical movement chooses the axis. A swipe counts only
         * if it moved more than 100 pixels and went faster than 100 pixels per second along that
         * axis. For example, diffX -150, diffY 40 and velocityX -300 call onSwipeLeft, while diffX
         * 80 on the same axis returns false.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    } else {
                        return false;
                    }
                } else {
                    if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        if (diffY > 0) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                    } else {
                        return false;
                    }
                }
                return true;
            } catch (Exception exception) {
                Log.e("TAG", String.valueOf(exception.getMessage()));
                exception.printStackTrace();
            }
            return false;
        }
    }


}
