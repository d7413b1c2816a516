/*
 * Shows a TV series with its seasons and episodes and starts playback of a chosen episode.
 * onCreate binds the views and, given an "id" extra, queues a Volley GET for the series info, with
 * response and error listeners that are given this activity. onSeriesInfoReceived parses the
 * series JSON, fills the text views, builds one Season per episode group and hands the list to
 * initSeasonAdapter. That method shows the first season's episodes through initEpisodeAdapter, and
 * season clicks do the same refill for the chosen season. The shared episodeList is cleared and
 * refilled in place each time, because the episode adapter is created once over that very list and
 * afterwards only notified.
 */
package com.belbefen.promax.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.belbefen.promax.R;
import com.belbefen.promax.adapter.EpisodeAdapter;
import com.belbefen.promax.adapter.SeasonAdapter;
import com.belbefen.promax.model.Episode;
import com.belbefen.promax.model.Season;
import com.belbefen.promax.utils.RequestManager;
import com.belbefen.promax.utils.UrlBuilder;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends InjectableActivity {

    TextView mMovieName;

    /**
     * Set while parsing the response and reused for the playback intent's "name" and "image"
     * extras.
     */
    String coverUrl, seriesName;

    ImageView mMovieImage;

    RatingBar mMovieRating;

    ImageView mMovieBackground;

    TextView mMovieYear;

    TextView mMovieGenre;

    TextView mMovieDirector;

    TextView mMovieCast;

    TextView mMoviePlot;

    ConstraintLayout loadingBar;

    ListView episodesListView;

    ListView seasonsListView;
    private Season selectedSeason;
    private List<Episode> allEpisodes;
    private ArrayList<Season> seasonList;
    /**
     * One instance for the activity's lifetime; the episode adapter is built over it, so it is
     * refilled, never replaced.
     */
    private List<Episode> episodeList = new ArrayList<>();
    private SeasonAdapter seasonAdapter;
    private EpisodeAdapter episodeAdapter;


    private void loadSeries(String streamId) {
        String url = UrlBuilder.buildSeriesInfoUrl(streamId);
        Log.d("link", url);
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
                new SeriesDetailsResponseListener(this),
                new SeriesDetailsErrorListener(this));

        // Uses a 30000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued through the RequestManager returned for this context.
        final RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.addToRequestQueue(jsonObjectRequest);
    }

    private void loadSeriesFromIntent() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras or an "id" key nothing is requested.
            if (extras.containsKey("id")) {
                final String id = extras.getString("id");
                loadSeries(id);
            }
        }
    }

    /**
     * Creates the adapter only on the first call, over the list passed then; later calls only
     * notify it, so callers must pass the same list object each time, as both callers do with
     * episodeList. Focus is then cleared and requested again, including in touch mode, and the
     * first row is selected so the list starts at its top.
     */
    public void initEpisodeAdapter(List<Episode> episodeList) {
        if (episodeAdapter == null) {
            episodeAdapter = new EpisodeAdapter(this.getApplicationContext(), episodeList);
            episodesListView.setAdapter(episodeAdapter);
        } else episodeAdapter.notifyDataSetChanged();
        episodesListView.clearFocus();
        episodesListView.requestFocus();
        episodesListView.requestFocusFromTouch();
        episodesListView.setSelection(0);
    }

    public void onSeriesInfoReceived(JSONObject response) {
        // A missing key or wrong type throws JSONException, which is caught and ends parsing; text
        // set before that point stays, and the season list is not rebuilt.
        try {
            final JSONObject info = response.getJSONObject("info");
            // The seasons array is fetched but not used, yet its absence still ends parsing here.
            response.getJSONArray("seasons");
            final JSONObject episodes = response.getJSONObject("episodes");

            mMovieName.setText(info.getString("name"));
            seriesName=info.getString("name");
            mMovieCast.setText(info.getString("cast"));
            mMovieDirector.setText(info.getString("director"));
            mMovieGenre.setText(info.getString("genre"));
            mMoviePlot.setText(info.getString("plot"));
            mMovieYear.setText(info.getString("releaseDate"));
            // getInt truncates a fractional value, e.g. 4.5 shows as 4 stars.
            mMovieRating.setRating(info.getInt("rating_5based"));

            coverUrl=info.getString("cover");
            // A null or empty cover skips the poster load; load errors are printed and ignored.
            if(!TextUtils.isEmpty(coverUrl))
            {
                try {
                    Glide
                            .with(this)
                            .load(coverUrl)
                            .into(mMovieImage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Each key of the episodes object holds one JSON array of episodes; only the arrays
            // are kept, in the order keys() returns them.
            Iterator<String> it = episodes.keys();
            List<JSONArray> episodeArrays = new ArrayList<>();
            while (it.hasNext()) {
                String key = it.next();
                episodeArrays.add(episodes.getJSONArray(key));
            }
            //episodes are grouped by season
            seasonList = new ArrayList<>();
            // Season labels come from the position in that order, not from the key, e.g. keys "2"
            // and "5" become "Season 1" and "Season 2".
            for (int seasonNo = 0; seasonNo < episodeArrays.size(); seasonNo++) {
                JSONArray episodeArray = episodeArrays.get(seasonNo);
                Season season = new Season();
                List<Episode> seasonEpisodes = new ArrayList<>();
                //iterate through episodes
                for (int i = 0; i < episodeArray.length(); i++) {
                    // Each episode needs title, episode_num, id and container_extension; the link
                    // joins id and extension with a dot, e.g. "77.mp4".
                    JSONObject episodeItem = episodeArray.getJSONObject(i);
                    Episode episode = new Episode();
                    episode.setEpisodeName(episodeItem.getString("title"));
                    episode.setEpisodeNum(Integer.toString(episodeItem.getInt("episode_num")));
                    episode.setLink(episodeItem.getString("id") + "." + episodeItem.getString("container_extension"));
                    seasonEpisodes.add(episode);
                }
                // Empty groups are left out but still advance the number, so arrays of sizes 3, 0
                // and 4 give "Season 1" and "Season 3".
                if (seasonEpisodes.size() > 0) {
                    season.setEpisodeName("Season " + (seasonNo + 1));
                    season.setEpisodeNum("Season " + (seasonNo + 1));
                    season.setEpisodeList(seasonEpisodes);
                    seasonList.add(season);
                }
            }
            initSeasonAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the adapter on the first call, over the seasonList present at that time; later calls
     * only notify it. With no seasons it returns before touching the episode list; otherwise it
     * selects the first season and shows its episodes.
     */
    public void initSeasonAdapter() {
        if (seasonAdapter != null)
            seasonAdapter.notifyDataSetChanged();
        else {
            seasonAdapter = new SeasonAdapter(this, seasonList);
            seasonsListView.setAdapter(seasonAdapter);
        }
        if (seasonList.isEmpty()) {
            return;
        }
        selectedSeason = seasonList.get(0);
        episodeList.clear();
        episodeList.addAll(selectedSeason.getEpisodeList());
        initEpisodeAdapter(episodeList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);
        AndroidInjection.inject(this);
        // The layout and bindings come first, so the lists and text views exist before the request
        // that fills them is queued.
        ButterKnife.bind(this);
        loadSeriesFromIntent();
    }

    /**
     * position indexes the episode adapter, which holds the selected season's episodes. The "name"
     * extra is the series name, three spaces and the episode number, e.g. "Lost   5". Any error is
     * printed and swallowed.
     */
    public void onEpisodeItemClick(AdapterView<?> parent, int position) {
        try {
            Episode selectedEpisode = (Episode) episodeAdapter.getItem(position);
            Intent intent = new Intent(SeriesDetailsActivity.this, VodActivity.class);
            intent.putExtra("name", seriesName+"   "+selectedEpisode.getEpisodeNum());
            intent.putExtra("movie", "series");
            intent.putExtra("image", coverUrl);
            intent.putExtra("link", selectedEpisode.getLink());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position must follow seasonList order, the list the season adapter was built over. The
     * chosen season's episodes replace the shared list, and the episode list is refreshed and
     * refocused; an out-of-range position is caught and ignored.
     */
    public void onSeasonItemClick(AdapterView<?> parent, int position) {
        try {
            selectedSeason = seasonList.get(position);
            episodeList.clear();
            episodeList.addAll(selectedSeason.getEpisodeList());
            initEpisodeAdapter(episodeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
