/*
 * Hosts one content fragment chosen by the launching intent's "id" extra: a movie view, a series
 * view, or the on-demand view for anything else. The activity exposes its injected
 * DispatchingAndroidInjector through androidInjector, so the fragments it hosts can be injected
 * through it.
 */
package com.belbefen.promax.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belbefen.promax.R;
import com.belbefen.promax.fragment.MoviesFragment;
import com.belbefen.promax.fragment.OnDemandFragment;
import com.belbefen.promax.fragment.SeriesFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class StreamsActivity extends InjectableActivity implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> injector;
    private String streamType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, which restores a fragment that asks for this injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_streams);
        // After a configuration change the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            loadContentFragment();
        }
    }

    /**
     * loadContentFragment is the only caller and runs only on a fresh start, so add places a
     * single fragment in R.id.content.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content, fragment);
        fragmentTransaction.commit();
    }

    private void loadContentFragment() {
        // Precondition: the intent must carry the "id" extra, because streamType is set only from
        // it and is dereferenced below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id"))
            streamType = bundle.getString("id");
        // "movie" picks MoviesFragment, "series" picks SeriesFragment, and any other value picks
        // OnDemandFragment.
        Fragment fragment = streamType.equals("movie") ? new MoviesFragment() : streamType.equals("series") ? new SeriesFragment() : new OnDemandFragment();
        showFragment(fragment);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }
}
