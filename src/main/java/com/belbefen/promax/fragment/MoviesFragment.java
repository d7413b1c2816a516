/*
 * Shows movies as a two-row horizontal grid, with a column of category radio buttons and a search
 * field above it. onCreate injects the view model factory. onViewCreated then builds the movie and
 * category view models from it, sets up the grid and search field, and starts the category load.
 * When categories arrive, showCategories adds one button per category and checks the first, and
 * the checked-change listener it installs reacts to that choice. loadMovies swaps in a fresh
 * observer for the chosen category's list, and tapping a grid item opens its details screen with
 * the poster as a shared element.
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
import com.belbefen.promax.activities.MovieDetailsActivity;
import com.belbefen.promax.adapter.MovieAdapter;
import com.belbefen.promax.database.category.CategoryViewModel;
import com.belbefen.promax.database.dao.MovieViewModel;
import com.belbefen.promax.model.Movie;
import com.belbefen.promax.model.VodCategory;
import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.utils.PublicConst;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Objects;

public class MoviesFragment extends BaseFragment implements MovieAdapter.MovieListener {
    /**
     * Read in onViewCreated, so it must already be set by the injection in onCreate, which runs
     * earlier in the fragment lifecycle.
     */
    ViewModelFactory viewModelFactory;
    public MovieViewModel movieViewModel;
    private CategoryViewModel movieCategoryViewModel;
    @BindView(R.id.rv_movies)
    RecyclerView mMoviesRV;
    public String selectedCategoryId;
    public MovieAdapter movieAdapter;
    @BindView(R.id.pac_content)
    RadioGroup radioGroup;
    @BindView(R.id.search_view)
    SearchView searchView;

    public void showCategories(List<VodCategory> modelsCategories) {
        // Buttons are appended to whatever the group already holds and nothing is removed first;
        // an empty list adds no buttons.
        for (int i = 0; i < modelsCategories.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this.getActivity()).inflate(R.layout.package_item, this.radioGroup, false);
            radioButton.setText(modelsCategories.get(i).getCategoryName());
            // Each button's id equals its index in the list, so checked id 0 is the first category
            // and an id maps straight back to the same list.
            radioButton.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Margins are 3dp on the left, top and right and none at the bottom, each converted to
            // pixels by PublicConst.dpToPx.
            layoutParams.setMargins(PublicConst.dpToPx(Objects.requireNonNull(this.getActivity()), 3.0f), PublicConst.dpToPx(this.getActivity(), 3.0f), PublicConst.dpToPx(this.getActivity(), 3.0f), 0);
            this.radioGroup.addView(radioButton, layoutParams);
        }
        // The listener is installed before the check below, so the initial selection of button 0
        // reaches it just as a user tap would.
        this.radioGroup.setOnCheckedChangeListener(new MoviesCategoryCheckedListener(this, modelsCategories));
        // With no categories nothing is checked or focused, so no category is selected at all.
        if (modelsCategories.size() > 0) {
            this.radioGroup.check(0);
            this.radioGroup.requestFocus();
        }

    }

    public void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(this.getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Starts loading one category, then observes the result with the fragment as owner. Each call
     * replaces the previous call's observer.
     */
    public void loadMovies(String catId) {
        // LiveData hands its latest value to an observer once it becomes active, so attaching the
        // observer after starting the load still delivers the result whenever it arrives.
        this.movieViewModel.loadCategoryMovies(catId);
        // Without this removal, each category switch would leave one more observer attached to the
        // same LiveData.
        this.movieViewModel.getCategoryMovies().removeObservers(this);
        this.movieViewModel.getCategoryMovies().observe(this, new MoviesListObserver(this));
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
        this.searchView.setOnQueryTextListener(new MoviesSearchListener(this));
        this.searchView.setOnQueryTextFocusChangeListener(new MoviesFocusListener(this));
    }

    private void loadMovieCategories() {
        this.movieCategoryViewModel.loadCategories();
        this.movieCategoryViewModel.getCategories().observe(getViewLifecycleOwner(), new MoviesCategoryObserver(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes for as long as the fragment does.
        this.movieViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(MovieViewModel.class);
        this.movieCategoryViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(CategoryViewModel.class);
        this.setupRecyclerView();
        this.setupSearchView();
        // Runs last because it needs movieCategoryViewModel from above and observes with the view
        // lifecycle owner, which exists only once the view is created.
        this.loadMovieCategories();
    }

    /**
     * The poster view is the shared element for the transition.
     */
    @Override
    public void openMovieItem(View view, int position) {
        // position must be a valid adapter position, and getStreamId must be non-null or toString
        // throws.
        Movie movie = this.movieAdapter.getMovieItem(position);
        Intent intent = new Intent(this.getActivity(), MovieDetailsActivity.class);
        intent.putExtra("id", movie.getStreamId().toString());
        // The view's iv_poster child is paired with the transition_poster name, so the details
        // screen can animate the same image.
        Bundle options = ActivityOptions.makeSceneTransitionAnimation(this.getActivity(), view.findViewById(R.id.iv_poster), this.getString(R.string.transition_poster)).toBundle();
        this.startActivity(intent, options);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injecting here, before onViewCreated, gives viewModelFactory its value in time for the
        // view-model lookups.
        AndroidSupportInjection.inject(this);
    }

    public void setupRecyclerView() {
        this.movieAdapter = new MovieAdapter(this.getActivity(), this);
        this.mMoviesRV.setAdapter(this.movieAdapter);
        // With horizontal orientation the span count of 2 sets rows rather than columns, so items
        // fill two rows that scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(Objects.requireNonNull(this.getActivity()).getApplicationContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.mMoviesRV.setLayoutManager(gridLayoutManager);
        // Declares that adapter changes never alter the RecyclerView's own size, which lets it
        // skip a full layout pass on updates.
        this.mMoviesRV.setHasFixedSize(true);
    }

    @Override
    public int getLayoutId() {
        // SeriesFragment returns the same layout, which is why both fragments bind rv_movies,
        // pac_content and search_view.
        return R.layout.fragmen_movies;
    }
}
