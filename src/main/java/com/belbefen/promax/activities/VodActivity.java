/*
 * Plays one video or live stream in an ExoPlayer view, using the name, image, link and movie type
 * passed as intent extras. onCreate binds the views and reads the extras, and reading them builds
 * the player through initializePlayer. buildMediaSource plays a downloaded copy if there is one,
 * or else picks a source type from the URI. The player is released in onStop (and in onPause on
 * API 23 and below) and rebuilt in onStart. The parameters field carries the track-selector
 * settings from one player instance to the next.
 */
package com.belbefen.promax.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.google.android.exoplayer2.source.BehindLiveWindowException;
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
import com.belbefen.promax.utils.UrlBuilder;

import dagger.android.AndroidInjection;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VodActivity extends InjectableActivity {

    /**
     * Static, so every instance of this activity shares one cookie store; onCreate installs it as
     * the process-wide default CookieHandler.
     */
    private static final CookieManager cookieManager = new CookieManager();

    PlayerView playerView;
    Button btnPause;
    public SimpleExoPlayer simpleExoPlayer;

    ImageView imageBackground;
    TextView movieNameTxtView;

    DataSource.Factory factory;
    private MediaSource mediaSource;
    private DefaultTrackSelector.Parameters parameters;
    private DefaultTrackSelector defaultTrackSelector;
    private String link, imageUrl, movieType, movieName;

    static {
        // Cookies are accepted only when their domain matches the server that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Only source errors are checked, and the whole cause chain is walked, so a
     * BehindLiveWindowException wrapped at any depth still returns true.
     */
    public static boolean isBehindLiveWindowError(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * A download the tracker knows about takes precedence, playing through the application's data
     * source factory. Otherwise Util.inferContentType chooses the source from the URI, for example
     * a path ending in .m3u8 gives TYPE_HLS and .mpd gives TYPE_DASH.
     */
    private MediaSource buildMediaSource(Uri uri) {
        Log.d("videoURL", uri.toString());
        DownloadRequest downloadRequest = ((QuickPlayerApp) getApplication()).getDownloadTracker().getDownloadRequest(uri);
        if (downloadRequest != null) {
            return new DefaultMediaSourceFactory(getDataSourceFactory()).createMediaSource(downloadRequest.toMediaItem());
        }
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(factory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(factory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(factory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);
            // The exception is not caught here or in initializePlayer, so it propagates out of the
            // lifecycle call that built the player.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Any key brings up the controls first. The player view only receives the event when the
     * activity's own dispatch did not consume it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        playerView.showController();
        return super.dispatchKeyEvent(event) || playerView.dispatchKeyEvent(event);
    }

    private DataSource.Factory getDataSourceFactory() {
        return QuickPlayerApp.getInstance().buildDataSourceFactory();
    }

    /**
     * setContentView must run before ButterKnife.bind, which looks up the views. readIntentExtras
     * runs last because it builds the player, which needs the bound views and the factory.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // Default track-selector settings for the first player; saveTrackParameters replaces them
        // before each release.
        parameters = new DefaultTrackSelector.ParametersBuilder().build();
        factory = getDataSourceFactory();
        CookieHandler currentHandler = CookieHandler.getDefault();
        // The reference check avoids reinstalling the shared manager when an earlier instance
        // already set it.
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        readIntentExtras();
    }

    /**
     * releasePlayer always leaves simpleExoPlayer null, so each call builds a fresh player after
     * saving the old one's track settings.
     */
    private void initializePlayer() {
        releasePlayer();
        Uri videoUri;
        if (simpleExoPlayer == null) {
            // movieType must already be set from the "movie" extra. "onDemand" plays the link
            // unchanged, and any other value is passed with the link to UrlBuilder.buildLiveUrl.
            if (movieType.equals("onDemand")) {
                videoUri = Uri.parse(link);
            } else {
                String finalurl = UrlBuilder.buildLiveUrl(movieType, link);
                videoUri = Uri.parse(finalurl);
            }
            // This replaces the factory set in onCreate; buildMediaSource below streams through it
            // (a downloaded URI plays from the download cache instead).
            factory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "Proipc"));
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication()).buildRenderersFactory(true);
            defaultTrackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // Restores the track choices saved from the previous player, so they survive a stop
            // and restart.
            defaultTrackSelector.setParameters(parameters);
            simpleExoPlayer = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(defaultTrackSelector).build();
            simpleExoPlayer.addListener(new PlayerEventListener());
            // Playback starts by itself as soon as prepare has buffered enough.
            simpleExoPlayer.setPlayWhenReady(true);
            playerView.setPlayer(simpleExoPlayer);
            playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            simpleExoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            // The source must exist before prepare; mediaSource is kept only until releasePlayer
            // clears it.
            mediaSource = buildMediaSource(videoUri);
            simpleExoPlayer.prepare(mediaSource);
            playerView.showController();
            // Focus goes to the pause button so that remote or D-pad input lands on the controls.
            btnPause.requestFocus();
            movieNameTxtView.setText(movieName);
            // Glide shows no_image while the artwork loads and also if loading fails. Exceptions
            // thrown while setting up the request are logged and do not stop playback.
            try {
                RequestOptions requestOptions = new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imageUrl);
                requestBuilder.apply(requestOptions);
                requestBuilder.into(imageBackground);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each field changes only if its key is present. A missing key leaves the field as it was,
     * which is null on a fresh instance.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("name")) {
            movieName = bundle.getString("name", movieName);
        }
        if (bundle != null && bundle.containsKey("image")) {
            imageUrl = bundle.getString("image", imageUrl);
        }
        if (bundle != null && bundle.containsKey("link")) {
            link = bundle.getString("link", link);
        }
        if (bundle != null && bundle.containsKey("movie")) {
            movieType = bundle.getString("movie", movieType);
        }
        // The player is built here, from onCreate, and again by onStart after onStop released it.
        initializePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On API 23 (M) and below the player is released as soon as the activity pauses. Newer
     * versions keep it until onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    /**
     * Track settings are saved before release because the selector is dropped with the player.
     * Nulling simpleExoPlayer is what lets onStart rebuild it.
     */
    private void releasePlayer() {
        if (simpleExoPlayer != null) {
            saveTrackParameters();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            mediaSource = null;
            defaultTrackSelector = null;
        }
    }

    /**
     * On-demand content steps back 120000 ms (two minutes), anything else 10000 ms. With on-demand
     * content at 90000 ms nothing happens; at 300000 ms it seeks to 180000.
     */
    public void onRewClicked() {
        if (movieType.equals("onDemand")) {
            if (simpleExoPlayer.getContentPosition() <= 120000) {
                return;
            } else {
                simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 120000);
            }
        } else {
            if (simpleExoPlayer.getContentPosition() <= 10000) {
                return;
            } else {
                simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
            }
        }
    }

    /**
     * The player is rebuilt only after a release, so the first onStart keeps the player that
     * onCreate built.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (simpleExoPlayer == null) {
            initializePlayer();
        }
        if (playerView != null) {
            playerView.onResume();
        }
    }

    /**
     * On every API level the player is released when the activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.onPause();
        }
        releasePlayer();
    }

    /**
     * The step size matches onRewClicked, for example 60000 ms plus 120000 gives 180000 for
     * on-demand content. The upper end is not checked here and is left to the player.
     */
    public void onffwdClicked() {
        if (movieType.equals("onDemand")) {
            simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 120000);
        } else {
            simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);
        }
    }

    /**
     * Copies the current selector settings into parameters, which the next initializePlayer
     * applies to the new selector.
     */
    private void saveTrackParameters() {
        if (defaultTrackSelector != null) {
            parameters = defaultTrackSelector.getParameters();
        }
    }

    /**
     * Only errors, the ended state and position discontinuities are acted on; the other callbacks
     * do nothing.
     */
    private class PlayerEventListener implements com.google.android.exoplayer2.Player.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Falling behind the live window restarts playback at the live edge; every other error
            // brings up the controls.
            if (isBehindLiveWindowError(e)) {
                simpleExoPlayer.seekToDefaultPosition();
                simpleExoPlayer.prepare();
            } else {
                playerView.showController();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Controls appear when playback reaches the end, so the user can seek or leave.
            if (playbackState == Player.STATE_ENDED) {
                playerView.showController();
            }
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // A discontinuity that arrives while an error is still recorded triggers a retry of
            // playback.
            if (simpleExoPlayer.getPlaybackError() != null) {
                simpleExoPlayer.retry();
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }
    }

    /**
     * Turns renderer failures from decoder setup into specific messages; every other error gets
     * the generic text.
     */
    private class PlaybackErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo means no decoder was instantiated. The message then says
                    // whether querying decoders failed, whether a secure decoder was needed, or
                    // whether no decoder was found for the MIME type.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        // A decoder was found but failed to start, so its name is put into the
                        // message.
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // The first element of the pair is always 0, and the player view shows the message
            // text.
            return Pair.create(0, errorString);
        }
    }
}
