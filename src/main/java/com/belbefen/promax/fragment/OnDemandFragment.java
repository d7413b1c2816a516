/*
 * Lists the items loaded through getTvArchiveVideos in a three-row horizontal grid and opens a
 * tapped item in VodActivity. onCreate injects the view model factory. onViewCreated then gets the
 * LiveActivityViewModel, sets up the grid and starts the load, whose result DemandListObserver
 * receives for the view's lifetime. On a tap, the item at that position supplies the intent's
 * extras, and its link is built from a time 20 hours in the past.
 */
package com.belbefen.promax.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbefen.promax.R;
import com.belbefen.promax.activities.VodActivity;
import com.belbefen.promax.adapter.DemandAdapter;
import com.belbefen.promax.database.live.LiveActivityViewModel;
import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.utils.UrlBuilder;
import com.belbefen.promax.utils.GridLayoutManager;

import dagger.android.support.AndroidSupportInjection;

import java.util.Calendar;
import java.util.TimeZone;

public class OnDemandFragment extends BaseFragment implements DemandAdapter.DemandListener {
    public DemandAdapter demandAdapter;
    ViewModelFactory viewModelFactory;
    private LiveActivityViewModel liveViewModel;
    @BindView(R.id.movies_list_recycler)
    RecyclerView mRecyclerView;

    /**
     * The result depends on the current clock, so two calls a minute apart give different links.
     */
    private String buildStreamUrl(String channelId) {
        // DateFormat renders the calendar's fields in its GMT+1 zone: date, then a colon, then
        // hour and minute joined by a dash.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
        // 72,000,000 ms is 20 hours (72,000,000 / 3,600,000), so a clock reading of 14:30 becomes
        // 18:30 on the previous day.
        calendar.setTimeInMillis(calendar.getTimeInMillis() - 72000000L);
        String formattedDate = DateFormat.format("yyyy-MM-dd:kk-mm", calendar).toString();
        // The formatted time and the fixed "1200" argument are passed unchanged to
        // UrlBuilder.buildTimeshiftUrl.
        return UrlBuilder.buildTimeshiftUrl(channelId, formattedDate, "1200");
    }

    private void loadDemandItems() {
        this.liveViewModel.loadTvArchiveVideos();
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view gets a fresh observer instead of a duplicate.
        this.liveViewModel.getTvArchiveVideos().observe(getViewLifecycleOwner(), new DemandListObserver(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Depends on viewModelFactory having been injected in onCreate, which runs first.
        this.liveViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(LiveActivityViewModel.class);
        this.setupRecyclerView();
        this.loadDemandItems();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void openDemandItem(View view, int position) {
        Intent intent = new Intent(this.getActivity(), VodActivity.class);
        intent.putExtra("movie", "onDemand");
        // Each extra looks the adapter item at position up again; the "movie" extra is always the
        // constant onDemand.
        intent.putExtra("name", this.demandAdapter.getDemandItem(position).getStreamType());
        intent.putExtra("image", this.demandAdapter.getDemandItem(position).getEpgChannelId());
        intent.putExtra("link", buildStreamUrl(String.valueOf(this.demandAdapter.getDemandItem(position).getStreamIcon())));
        this.startActivity(intent);
    }

    public void setupRecyclerView() {
        this.demandAdapter = new DemandAdapter(this.getActivity(), this);
        // Uses the GridLayoutManager from the app's utils package, not the androidx one that the
        // other fragments import.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3, RecyclerView.HORIZONTAL, false));
        this.mRecyclerView.setAdapter(this.demandAdapter);
        this.mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ondemand;
    }
}
