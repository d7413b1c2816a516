/*
 * Retrofit declarations for one server script: every method hits the same relative path, and the
 * query map alone chooses which data comes back, for example the username, password and action
 * built by UrlBuilder. List endpoints return RxJava Observables, which work because of the call
 * adapter that RetrofitClient registers. Single-object endpoints return plain Calls that the
 * caller must execute or enqueue.
 */
package com.belbefen.promax.api;

import com.belbefen.promax.model.LiveCategory;
import com.belbefen.promax.model.Movie;
import com.belbefen.promax.model.SeriesInfo;
import com.belbefen.promax.model.VideoCategory;
import com.belbefen.promax.model.VideoItem;
import com.belbefen.promax.model.VodCategory;
import com.belbefen.promax.model2.AccountInfoResponse;
import com.belbefen.promax.model2.EpgResponse;
import com.belbefen.promax.model2.VodInfoResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PlayerApi {

    @GET("player_api.php")
    Observable<List<VideoItem>> getVideoItems(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<VideoCategory>> getVideoCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<Movie>> getMovies(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<VodCategory>> getVodCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<LiveCategory>> getSeriesCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<SeriesInfo>> getSeriesList(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Call<AccountInfoResponse> getAccountInfo(@QueryMap Map<String, String> options);

    /**
     * Pair with UrlBuilder.getShortEpgParams so the map carries the action and the stream id; the
     * reply is read through its epg_listings key.
     */
    @GET("player_api.php")
    Call<EpgResponse> getEpg(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Call<VodInfoResponse> getVodInfo(@QueryMap Map<String, String> options);

}
