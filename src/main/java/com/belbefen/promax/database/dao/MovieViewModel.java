/*
 * Holds movie data for the UI in LiveData fields, one for each query: latest movie, top ten,
 * search results and movies of a category. Each load method subscribes to a repository Single and
 * hands the result to a consumer object built around this view model, and the public post methods
 * set the LiveData values. Every subscription goes into one composite that is cleared with the
 * view model. saveMovies writes synchronously on the calling thread.
 */
package com.belbefen.promax.database.dao;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbefen.promax.model.Movie;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MovieViewModel extends ViewModel {

    /**
     * Collects every load subscription so that onCleared can dispose them all together.
     */
    private ListCompositeDisposable compositeDisposable = new ListCompositeDisposable();
    private MutableLiveData<List<Movie>> top10Movies = new MutableLiveData<>();
    private MutableLiveData<List<Movie>> searchMovies = new MutableLiveData<>();
    private MutableLiveData<List<Movie>> movieListBuffer = new MutableLiveData<>();
    private MutableLiveData<List<Movie>> categoryMovies = new MutableLiveData<>();
    private MutableLiveData<Movie> latestMovie = new MutableLiveData<>();

    private final MovieRepositoryImpl movieRepository;

    public MovieViewModel(MovieDao movieDao) {
        this.movieRepository = new MovieRepositoryImpl(movieDao);
    }

    public void loadLatestMovie(){

        // Each call adds a new subscription. Repeated calls leave earlier ones running until they
        // end or the view model is cleared.
        Disposable latestMovieDisposable = movieRepository.getLatestMovie()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new LatestMovieConsumer(this), new MovieErrorConsumer(this));
        compositeDisposable.add(latestMovieDisposable);
    }
    public void loadTop10Movies(){

        Disposable top10MoviesDisposable = movieRepository.getTop10Movies()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Top10MoviesConsumer(this), new MovieErrorConsumer(this));
        compositeDisposable.add(top10MoviesDisposable);
    }
    public void loadCategoryMovies(String categoryID){

        // categoryID is matched exactly against the categoryId column; null gives an empty list.
        Disposable categoryMoviesDisposable = movieRepository.getMoviesByCategory( categoryID)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryMoviesConsumer(this), new MovieErrorConsumer(this));
        compositeDisposable.add(categoryMoviesDisposable);
    }
    public void searchMovies(String name){

        // name is matched as a substring of movie names. An empty string becomes the pattern %%,
        // which matches every movie with a non-null name.
        Disposable searchMoviesDisposable = movieRepository.searchMovies(name)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchMoviesConsumer(this), new MovieErrorConsumer(this));
        compositeDisposable.add(searchMoviesDisposable);
    }
    public void saveMovies(List<Movie> movies){
        // Blocks the calling thread while the movie table is replaced.
        movieRepository.replaceAll(movies);
        // Swaps in a new, empty search LiveData. Later calls to getSearchMovies and
        // postSearchMovies use it, while observers attached earlier stay on the old object.
        searchMovies = new MutableLiveData<>();
    }
    public LiveData<Movie> getLatestMovie() {
        return latestMovie;
    }
    public LiveData<List<Movie>> getCategoryMovies() {
        return categoryMovies;
    }
    public LiveData<List<Movie>> getTop10Movies() {
        return top10Movies;
    }
    public LiveData<List<Movie>> getSearchMovies() {
        return searchMovies;
    }
    public void postLatestMovie( Movie movie){
        // postValue accepts calls from any thread and delivers to observers on the main thread. If
        // several posts arrive before delivery, only the last is kept.
        this.latestMovie.postValue(movie);
    }
    public void postCategoryMovies(List<Movie> movieList){
        this.categoryMovies.postValue(movieList);
    }
    public void postTop10Movies(List<Movie> movieList){
        this.top10Movies.postValue(movieList);
    }
    public void postSearchMovies(List<Movie> movieList){
        this.searchMovies.postValue(movieList);
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending loads so no result is posted after the view model is gone; clear leaves
        // the composite usable.
        compositeDisposable.clear();
    }

    public void logError(Throwable e) {

        // String.valueOf turns a null message into the text null before it is logged at debug
        // level.
        Log.d("MovieViewModel", String.valueOf(e.getMessage()));
    }

}
