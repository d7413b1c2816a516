/*
 * Shows series as a two-row horizontal grid, with a column of category radio buttons and a search
 * field, using the same layout as the movie screen. onCreate injects the view model factory.
 * onViewCreated then builds the series and series-category view models, sets up the grid and
 * search field, and starts two loads: every series, and the category list. showCategories adds one
 * button per category and checks the first, loadSeries filters by a category and swaps in a fresh
 * observer, and tapping an item opens its details screen with the poster shared.
 */
package com.belbefen.promax.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbefen.promax.R;
import com.belbefen.promax.activities.SeriesDetailsActivity;
import com.belbefen.promax.adapter.SeriesAdapter;
import com.belbefen.promax.database.seriescat.SeriesCatViewModel;
import com.belbefen.promax.database.series.SeriesViewModel;
import com.belbefen.promax.model.LiveCategory;
import com.belbefen.promax.model.SeriesInfo;
import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.utils.PublicConst;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Objects;

public class SeriesFragment extends BaseFragment implements SeriesAdapter.OnSeriesItemClickListener {
    /**
     * Read in onViewCreated; SeriesFragment_MembersInjector can assign it directly because it is
     * package-private.
     */
    ViewModelFactory viewModelFactory;
    public SeriesViewModel seriesViewModel;
    private SeriesCatViewModel seriesCategoryViewModel;
    @BindView(R.id.rv_movies)
    RecyclerView mSeriesRV;
    @BindView(R.id.pac_content)
    RadioGroup radioGroup;
    @BindView(R.id.search_view)
    SearchView searchView;
    public SeriesAdapter seriesAdapter;

    public void showCategories(List<LiveCategory> modelsCategories) {
        // Buttons are appended to whatever the group already holds and nothing is removed first;
        // an empty list adds no buttons.
        for (int i = 0; i < modelsCategories.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this.getActivity()).inflate(R.layout.package_item, this.radioGroup, false);
            radioButton.setText(modelsCategories.get(i).getCategoryName());
            // Each button's id equals its list index, so checked id 0 is the first category and an
            // id maps straight back to the same list.
            radioButton.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Margins are 3dp on the left, top and right and none at the bottom, converted to
            // pixels by PublicConst.dpToPx.
            layoutParams.setMargins(PublicConst.dpToPx(Objects.requireNonNull(this.getActivity()), 3.0f), PublicConst.dpToPx(this.getActivity(), 3.0f), PublicConst.dpToPx(this.getActivity(), 3.0f), 0);
            this.radioGroup.addView(radioButton, layoutParams);
        }
        // Installed before the check below, so the initial selection of button 0 reaches the
        // listener like a user tap.
        this.radioGroup.setOnCheckedChangeListener(new SeriesCategoryCheckedListener(this, modelsCategories));
        // With no categories nothing is checked or focused.
        if (modelsCategories.size() > 0) {
            this.radioGroup.check(0);
            this.radioGroup.requestFocus();
        }

    }

    public void showKeyboard(View view) {
        // requireNonNull throws if the fragment is detached; flags 0 requests the keyboard with no
        // extra options.
        InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(this.getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }

    }

    /**
     * Filters by category and observes with the fragment as owner. Each call replaces the
     * previous call's observer.
     */
    public void loadSeries(String catId) {
        // LiveData gives a newly active observer its latest value, so attaching after starting the
        // load still delivers the result.
        this.seriesViewModel.loadCategorySeries(catId);
        // Without this removal, each category switch would stack one more observer on the filtered
        // list.
        this.seriesViewModel.getFilteredSeries().removeObservers(this);
        this.seriesViewModel.getFilteredSeries().observe(this, new SeriesDataObserver(this));
    }

    private void setupSearchView() {
        // Reaches the SearchView's inner text field and icons by their appcompat ids so they can
        // be recoloured and given new icons.
        EditText searchText = this.searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchText.setHintTextColor(getResources().getColor(R.color.grey_light));
        ((ImageView) this.searchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_close_white_24dp);
        ((ImageView) this.searchView.findViewById(R.id.search_button)).setImageResource(R.drawable.ic_search_white_24dp);
        // Expanding the field and then clearing focus leaves it open without holding focus when
        // the screen appears.
        this.searchView.setIconified(false);
        this.searchView.clearFocus();
        this.searchView.setOnQueryTextListener(new SeriesSearchListener(this));
        this.searchView.setOnQueryTextFocusChangeListener(new SeriesFocusListener(this));
    }

    public void loadAllSeries() {
        this.seriesViewModel.loadAllSeries();
        // Observes with the view lifecycle owner, so this observer is dropped when the view is
        // destroyed; loadSeries uses the fragment itself as owner instead.
        this.seriesViewModel.getAllSeries().observe(getViewLifecycleOwner(), new SeriesListObserver(this));
    }

    private void loadSeriesCategories() {
        this.seriesCategoryViewModel.loadSeriesCats();
        // Also tied to the view lifecycle, so a recreated view gets its own observer.
        this.seriesCategoryViewModel.getSeriesCats().observe(getViewLifecycleOwner(), new SeriesCategoriesObserver(this));
    }

    /**
     * The poster is shared with the details screen for the transition.
     */
    @Override
    public void openSeriesItem(View view, int position) {
        // position must be a valid adapter position, and getSeriesId must be non-null or toString
        // throws.
        SeriesInfo series = this.seriesAdapter.getItem(position);
        Intent intent = new Intent(this.getActivity(), SeriesDetailsActivity.class);
        intent.putExtra("id", series.getSeriesId().toString());
        // The view's iv_poster child is paired with the transition_poster name for the
        // shared-element animation.
        Bundle options = ActivityOptions.makeSceneTransitionAnimation(this.getActivity(), view.findViewById(R.id.iv_poster), this.getString(R.string.transition_poster)).toBundle();
        this.startActivity(intent, options);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.seriesViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(SeriesViewModel.class);
        // Both view models are scoped to this fragment and must exist before the loads below.
        this.seriesCategoryViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(SeriesCatViewModel.class);
        this.setupRecyclerView();
        this.setupSearchView();
        // Both loads start here, and their results arrive independently of each other.
        this.loadAllSeries();
        this.loadSeriesCategories();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injecting here, before onViewCreated, gives viewModelFactory its value in time for the
        // view-model lookups.
        AndroidSupportInjection.inject(this);
    }

    public void setupRecyclerView() {
        this.seriesAdapter = new SeriesAdapter(this.getActivity(), this);
        this.mSeriesRV.setAdapter(this.seriesAdapter);
        // With horizontal orientation the span count of 2 sets rows, so items fill two rows that
        // scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(Objects.requireNonNull(this.getActivity()).getApplicationContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.mSeriesRV.setLayoutManager(gridLayoutManager);
        // Declares that adapter changes never resize the RecyclerView, which lets it skip full
        // layout passes.
        this.mSeriesRV.setHasFixedSize(true);
    }

    @Override
    public int getLayoutId() {
        // Uses MoviesFragment's layout, hence the rv_movies, pac_content and search_view ids.
        return R.layout.fragmen_movies;
    }
}
