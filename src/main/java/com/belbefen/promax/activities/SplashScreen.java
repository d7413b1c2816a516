/*
 * Runs the startup screen. After runtime permissions it records the device's hardware address and
 * watches connectivity. It then either shows the credential form or, when a username is already
 * saved, starts an update check. Preferences, the editor and the credentials live in static
 * PublicConst fields that every step reads, so initAfterPermission must run before startActivate
 * commits anything. Activation goes through a Retrofit call answered by
 * ActivationResponseCallback. loadAllStreams fetches six lists at once on a background scheduler.
 * The results come back through onCategoriesLoaded and initAfterLoad, which move to the main
 * thread before touching LiveData or views.
 */
package com.belbefen.promax.activities;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belbefen.promax.R;
import com.belbefen.promax.api.ContentResult;
import com.belbefen.promax.api.PlayerApi;
import com.belbefen.promax.api.RetrofitClient;
import com.belbefen.promax.database.category.CategoryViewModel;
import com.belbefen.promax.database.dao.MovieViewModel;
import com.belbefen.promax.database.itemsettings.ItemSettingsViewModel;
import com.belbefen.promax.database.live.LiveActivityViewModel;
import com.belbefen.promax.database.livecat.LiveCatViewModel;
import com.belbefen.promax.database.seriescat.SeriesCatViewModel;
import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.model.VideoCategory;
import com.belbefen.promax.model.VideoItem;
import com.belbefen.promax.utils.NetworkReceiver;
import com.belbefen.promax.utils.PublicConst;
import com.belbefen.promax.utils.UpdateManager;
import com.belbefen.promax.utils.UrlBuilder;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class SplashScreen extends InjectableActivity implements NetworkReceiver.NetworkStateListener {
    @Inject
    ViewModelFactory viewModelFactory;
    Button activateButton;
    Button updateButton;
    EditText usernameEditBox;
    EditText passwordEditBox;
    TextView messageTxtView;
    TextView macAddressTxtView;
    LinearLayout act_layout;
    ProgressBar mLoading;


    CategoryViewModel categoryViewModel;
    MovieViewModel movieViewModel;
    LiveActivityViewModel liveActivityViewModel;
    LiveCatViewModel liveCatViewModel;
    SeriesCatViewModel seriesCatViewModel;
    ItemSettingsViewModel itemSettingsViewModel;
    com.belbefen.promax.database.series.SeriesViewModel seriesViewModel;

    private PlayerApi apiService;
    /**
     * Stays null until initAfterPermission registers it, and onStop checks for that.
     */
    NetworkReceiver networkReceiver;


    /**
     * Every MAC lookup below returns this fallback when no usable interface address is found.
     * getMacAddress compares against it to tell whether a lookup failed.
     */
    public static String defaultMacAddress = "02:00:00:00:00:00";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // Injection must come before the ViewModelProviders calls below, which need
        // viewModelFactory. Binding comes first so the view fields used further down are filled.
        AndroidInjection.inject(this);
        apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);

        liveActivityViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveActivityViewModel.class);
        liveCatViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        seriesCatViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCatViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(com.belbefen.promax.database.series.SeriesViewModel.class);
        itemSettingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);


        // From API 23 permissions are granted at runtime, so the rest of setup waits for
        // onRequestPermissionsResult. Older versions grant them at install, so setup continues at
        // once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        } else {
            initAfterPermission();
        }

        usernameEditBox.setOnFocusChangeListener(new SplashUsernameFocusListener(this));
        passwordEditBox.setOnFocusChangeListener(new SplashPasswordFocusListener(this));
        // Fills the form from the static credentials, trimmed, or leaves it empty when they are
        // null.
        usernameEditBox.setText(PublicConst.USER_NAME != null ? PublicConst.USER_NAME.trim() : "");
        passwordEditBox.setText(PublicConst.PASSWORD != null ? PublicConst.PASSWORD.trim() : "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches requestPermission. Only the first result, INTERNET, is checked.
        // An empty result array also ends the activity.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initAfterPermission();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        if (networkReceiver != null) {
            try {
                // Caught because Android throws IllegalArgumentException when asked to unregister
                // a receiver that is not currently registered.
                unregisterReceiver(networkReceiver);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }


    public void initNetworkChangeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The activity is the listener, so every connectivity broadcast ends in onNetworkChanged
        // and then handleNetworkState.
        networkReceiver = new NetworkReceiver(this);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Opens the user_info preferences and the editor that later steps use. Then it records the MAC
     * address, starts listening for connectivity changes and evaluates the current state once
     * straight away.
     */
    public void initAfterPermission() {
        if (PublicConst.sharedPreferences == null)
            PublicConst.sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        PublicConst.sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        PublicConst.editor = PublicConst.sharedPreferences.edit();
        PublicConst.MAC_ADDRESS = getMacAddress();
        macAddressTxtView.setText(PublicConst.MAC_ADDRESS);
        initNetworkChangeReceiver();
        checkNetworkStatus();
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1);
    }

    private void checkNetworkStatus() {
        boolean networkStatus = NetworkReceiver.isNetworkAvailable(getApplicationContext());
        handleNetworkState(networkStatus);
    }

    private void handleNetworkState(boolean networkStatus) {
        if (PublicConst.sharedPreferences == null)
            PublicConst.sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        if (!networkStatus) {
            // Offline case: the message changes at once. 30 * 1000 = 30000 ms later the state is
            // checked again, so the not-online text appears only if the connection did not come
            // back. The Handler is tied to the calling thread's looper.
            new Handler().postDelayed(() -> {
                if (!NetworkReceiver.isNetworkAvailable(SplashScreen.this)) {
                    messageTxtView.setText(getResources().getString(R.string.not_online));
                }
            }, 30 * 1000);
            messageTxtView.setText("Trying to connect...");

        } else {
            // A saved username marks a device that was activated before, so it goes straight to
            // the update check. Otherwise the spinner is hidden and the form is shown for manual
            // entry.
            if (Objects.requireNonNull(PublicConst.sharedPreferences.getString("username", "")).length() != 0) {
                checkUpdate();
            } else {
                messageTxtView.setText(getResources().getString(R.string.activation_type));
                hideLoading();
            }
        }
    }

    /**
     * Copies the saved credentials into both PublicConst and the form, then repeats the activation
     * request with the spinner shown.
     */
    public void tryToLogin() {
        if (PublicConst.sharedPreferences == null)
            PublicConst.sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        PublicConst.USER_NAME = PublicConst.sharedPreferences.getString("username", "");
        PublicConst.PASSWORD = PublicConst.sharedPreferences.getString("password", "");
        usernameEditBox.setText(PublicConst.sharedPreferences.getString("username", ""));
        passwordEditBox.setText(PublicConst.sharedPreferences.getString("password", ""));
        showLoading();
        requestActivation();
    }


    /**
     * str holds seconds since the epoch and is scaled to milliseconds. For example, "86400"
     * becomes 86400000 ms, one day after the epoch, formatted in the device's default time zone. A
     * non-numeric str throws NumberFormatException.
     */
    public static String getDateAndTime(String str, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(str) * 1000);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Prefers wlan0. eth0 is tried only when the wlan0 lookup returns the fallback, and if both
     * fail the fallback itself is returned. Interfaces are enumerated afresh on every call.
     */
    public static String getMacAddress() {
        String wlan = getWlanMacAddress();
        String eth = getEthMacAddress();
        if (wlan.equals(defaultMacAddress)) {
            if (!eth.equals(defaultMacAddress)) {
                return eth;
            } else {
                return defaultMacAddress;
            }
        }
        return wlan;
    }

    /**
     * Returns the wlan0 address, or the fallback when the interface is absent, reports no address,
     * or enumeration throws.
     */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return defaultMacAddress;
                    }

                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        // Masking with 0xFF turns the signed byte into 0–255, so byte -1 gives
                        // "ff" rather than a negative number. Single digits are padded, so byte 10
                        // gives "0a".
                        String hex = Integer.toHexString(b & 0xFF);
                        if (hex.length() == 1) {
                            hex = '0' + hex;
                        }
                        mac.append(hex).append(":");
                    }

                    // Drops the trailing colon the loop leaves behind. An empty address array
                    // yields an empty string, not the fallback.
                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    return mac.toString();
                }
            }
        } catch (Exception ex) {
            Log.e("wifi_mac address error", String.valueOf(ex.getMessage()));
        }
        return defaultMacAddress;
    }

    /**
     * Same formatting as getWlanMacAddress but for eth0. Errors are logged under the same tag.
     */
    public static String getEthMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase("eth0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return defaultMacAddress;
                    }

                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        String hex = Integer.toHexString(b & 0xFF);
                        if (hex.length() == 1) {
                            hex = '0' + hex;
                        }
                        mac.append(hex).append(":");
                    }

                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    return mac.toString();
                }
            }
        } catch (Exception ex) {
            Log.e("wifi_mac address error", String.valueOf(ex.getMessage()));
        }
        return defaultMacAddress;
    }


    /**
     * The call is asynchronous and its result arrives in ActivationResponseCallback. Both callers
     * set the PublicConst credentials before calling it.
     */
    private void requestActivation() {
        apiService.getAccountInfo(UrlBuilder.getBaseParams()).enqueue(new ActivationResponseCallback(this));
    }

    public void checkUpdate() {
        // A new Volley queue is created on every call. The POST result goes to CheckUpdateListener
        // and failures go to SplashLoginErrorListener.
        RequestQueue queue = Volley.newRequestQueue(this);
        SplashPostRequest stringRequest = new SplashPostRequest(this,
                Request.Method.POST, "http://updates.example/check_update.php", new CheckUpdateListener(this),
                new SplashLoginErrorListener(this));
        queue.add(stringRequest);
    }


    public void startActivate() {
        // Does nothing, and shows no message, unless both trimmed fields are non-empty.
        if (!TextUtils.isEmpty(usernameEditBox.getText().toString().trim())) {
            if (!TextUtils.isEmpty(passwordEditBox.getText().toString().trim())) {
                PublicConst.USER_NAME = usernameEditBox.getText().toString().trim();
                PublicConst.PASSWORD = passwordEditBox.getText().toString().trim();
                // Relies on PublicConst.editor, which initAfterPermission creates. commit writes
                // synchronously, so the flags are stored before the request starts. Only the two
                // flags are persisted here; the credentials stay in PublicConst.
                PublicConst.editor.putBoolean("activation_type", true);
                PublicConst.editor.putBoolean("runOnStartUp", true);
                PublicConst.editor.commit();
                requestActivation();
                showLoading();
            }
        }
    }

    /**
     * showLoading and hideLoading swap between the spinner and the activation form, so only one of
     * the two is visible at a time.
     */
    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        act_layout.setVisibility(View.GONE);
    }

    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
        act_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkChanged(boolean status) {
        handleNetworkState(status);
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, 0);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }


    /**
     * Shows the spinner and hands the apk argument to UpdateManager to download. The form is not
     * hidden here.
     */
    public void update(String apk) {
        mLoading.setVisibility(View.VISIBLE);
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.startDownload(apk);
    }

    public void loadAllStreams() {
        // zip waits until all six requests have emitted, merges them through
        // HomeDataCombiner.INSTANCE into one result for SplashContentObserver, and fails as a
        // whole if any request fails. Subscription and delivery both use the computation
        // scheduler, so the observer runs off the main thread.
        Observable.zip(
                apiService.getVideoItems(UrlBuilder.getActionParams("get_live_streams")),
                apiService.getVideoCategories(UrlBuilder.getActionParams("get_live_categories")),
                apiService.getMovies(UrlBuilder.getActionParams("get_vod_streams")),
                apiService.getVodCategories(UrlBuilder.getActionParams("get_vod_categories")),
                apiService.getSeriesList(UrlBuilder.getActionParams("get_series")),
                apiService.getSeriesCategories(UrlBuilder.getActionParams("get_series_categories")),
                HomeDataCombiner.INSTANCE
        ).observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe(new SplashContentObserver(this));
    }

    /**
     * Requests item settings with load(1) and passes each emitted value, with the fetched items,
     * to ChannelLoadObserver until this activity's lifecycle ends. It must run on the main thread,
     * as LiveData.observe requires.
     */
    public void initAfterLoad(List<VideoItem> videoItems) {
        itemSettingsViewModel.load(1);
        itemSettingsViewModel.getItems().observe(this, new ChannelLoadObserver(this, videoItems));
    }




    /**
     * Posting to the main looper lets this run from the computation thread that delivers zip
     * results. addCategories changes the category list in place before the runnable sees it.
     */
    public void onCategoriesLoaded(ContentResult contentResult) {
        List<VideoCategory> order = contentResult.getVideoCategories();
       addCategories(order);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SplashLoadRunnable(this, contentResult));
    }

    private void addCategories(List<VideoCategory> categories) {
        // Both inserts go to index 0, so the final order is ALL, Favorite, then the server's
        // categories. The list must therefore be mutable.
        categories.add(0, new VideoCategory("-1", "Favorite", 0, false, 0));
        categories.add(0, new VideoCategory("ALL", "ALL", 0, false, 0));
        itemSettingsViewModel.load(2);
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted because LiveData.observe must be called on the main thread.
        handler.post(() -> itemSettingsViewModel.getItems().observe(this, new CategoryUpdateObserver(this, categories)));
    }


}
