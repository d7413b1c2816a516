/*
 * Drives the app end to end under Robolectric. Each test activates the demo account through the
 * splash, opens a home menu entry and checks what the movie, series and on-demand screens show and
 * which media paths they request. The helpers hide the waiting: shows and served poll through
 * AppDriver.idleUntil until the view texts or the request log match, both click overloads click
 * and then idle, and observers reads LiveData's private observer map by reflection. The expected
 * titles, ratings, ids and paths must agree with the data StandInServer answers from, so changing
 * that data means changing these tests.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.SearchView;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.activities.MovieDetailsActivity;
import com.belbefen.promax.activities.SeriesDetailsActivity;
import com.belbefen.promax.activities.StreamsActivity;
import com.belbefen.promax.activities.VodActivity;
import com.belbefen.promax.database.dao.MovieViewModel;
import com.belbefen.promax.database.series.SeriesViewModel;
import com.belbefen.promax.utils.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Movies, series and on demand, opened from home's menu against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    /**
     * Prefix of one logged request line. StandInServer prints the method, the Host header, the raw
     * path with its query, and the status, separated by single spaces, so SERVER + path + status
     * matches one served request. This host:port must equal the url and port in the accounts data,
     * because any other Host gets a 404.
     */
    static final String SERVER = "GET media-server.example:8000 ";

    /** Activates demo/demo123 through the splash and returns home. */
    static MainActivity home() throws Exception {
        AppDriver.standIn();
        AppDriver.activate("demo", "demo123");
        return AppDriver.next(MainActivity.class);
    }

    /**
     * entry is the id of a home menu view such as R.id.lil_movies, lil_series or lil_ondemand.
     * Idling after the click lets the started StreamsActivity come up before AppDriver.next takes
     * it.
     */
    static StreamsActivity open(MainActivity home, int entry) throws Exception {
        home.findViewById(entry).performClick();
        AppDriver.idle();
        return AppDriver.next(StreamsActivity.class);
    }

    /** Waits until the view shows these texts, in order. */
    static void shows(View view, String... texts) throws Exception {
        List<String> expected = Arrays.asList(texts);
        try {
            // The whole ordered list is compared, so an extra, missing or reordered text keeps it
            // waiting. The list's string form is the label the wait reports.
            AppDriver.idleUntil(expected.toString(), () -> AppDriver.texts(view).equals(expected));
        } catch (AssertionError e) {
            // When the wait gives up with an AssertionError, this compare fails again with a
            // message that shows both lists, not only the wait's label.
            assertEquals(expected, AppDriver.texts(view));
        }
    }

    static void click(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not bound, so this
        // throws NullPointerException if the item is not laid out yet.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle();
    }

    static void click(ListView list, int position) {
        // The click goes through the list's OnItemClickListener with the item's id. getChildAt
        // counts visible children, so position matches the adapter position only while the list is
        // scrolled to its top.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        AppDriver.idle();
    }

    /** Waits until the stand-in has served the request (method host path?query status). */
    static void served(String prefix) throws Exception {
        // contains matches anywhere in the log, so prefix can also be just a tail such as
        // "/101.m3u8 200".
        AppDriver.idleUntil(prefix, () -> AppDriver.requests.toString().contains(prefix));
    }

    /** How many observers the data has: one per screen that shows it. */
    static int observers(LiveData<?> data) {
        // Reads androidx LiveData's private mObservers field, a SafeIterableMap, so this depends
        // on that internal name. A count of 1 after two queries shows that a new search did not
        // add another observer.
        return ((SafeIterableMap<?, ?>) ReflectionHelpers.getField(data, "mObservers")).size();
    }

    static List<String> screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void moviesBrowseSearchOpenAndPlay() throws Exception {
        StreamsActivity movies = open(home(), R.id.lil_movies);
        RadioGroup categories = movies.findViewById(R.id.pac_content);
        RecyclerView grid = movies.findViewById(R.id.rv_movies);
        shows(categories, "Action", "Comedy", "Documentary");
        // The first category is checked on opening, so the grid first lists Action's movies.
        assertTrue(((RadioButton) categories.getChildAt(0)).isChecked());
        shows(grid, "Sky Pursuit", "Harbour Heist", "The Last Relay");
        // Clicking the second radio button switches the grid to the Comedy movies.
        categories.getChildAt(1).performClick();
        shows(grid, "Wrong Wedding", "My Neighbour's Goat");

        SearchView search = movies.findViewById(R.id.search_view);
        // Two queries in a row, so the observer count below covers a search that replaced an
        // earlier one.
        search.setQuery("rel", false);
        search.setQuery("relay", false);
        shows(grid, "The Last Relay");
        // The provider is scoped to the fragment in R.id.content, so get returns that fragment's
        // existing MovieViewModel if it has one.
        assertEquals(1, observers(new ViewModelProvider(movies.getSupportFragmentManager().findFragmentById(R.id.content))
                .get(MovieViewModel.class).getSearchMovies()));
        search.setQuery("", false);
        // Clearing the query goes back to the checked category, Comedy, not to the first one.
        shows(grid, "Wrong Wedding", "My Neighbour's Goat");

        // Position 0 of the Comedy grid is Wrong Wedding.
        click(grid, 0);
        MovieDetailsActivity details = AppDriver.next(MovieDetailsActivity.class);
        // The details are loaded once the progress bar is GONE. The failing case below expects it
        // to stay visible.
        AppDriver.idleUntil("details", () -> details.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Wrong Wedding", "12+", "2022", "Comedy, Romance", "Lee Placeholder", "Kim Mock, Jo Dummy",
                "A best man gives his speech at the wrong wedding, and stays for dinner.", "Play"), screen(details));
        // The 0.1 tolerance lets the check hold whether the bar keeps 3.05 or rounds it to a
        // nearby step such as 3.0 or 3.1.
        assertEquals(3.05f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0.1f);
        // The details screen fetched purple.png from the server, shown by the request log.
        served(SERVER + "/images/purple.png 200");

        details.findViewById(R.id.md_play_btn).performClick();
        VodActivity player = AppDriver.next(VodActivity.class);
        // The status is cut to "20" because the player may send a Range header. StandInServer
        // answers a range with 206 and a plain request with 200.
        served(SERVER + "/movie/demo/demo123/205.mkv 20");
        assertTrue(screen(player).contains("Wrong Wedding"));
        // The details screen loaded purple.png while the player is handed pink.png, so the two
        // pictures come from different fields of the movie info.
        assertEquals("http://media-server.example:8000/images/pink.png", player.getIntent().getStringExtra("image"));
    }

    @Test
    public void failedMovieDetailsShowFailedMovieInfo() throws Exception {
        // home() only activates the account. The details screen is then started directly with a
        // movie id.
        home();
        // a movie the provider no longer has: the stand-in answers info [] as such servers do
        MovieDetailsActivity details = (MovieDetailsActivity) AppDriver.start(
                new Intent(AppDriver.app(), MovieDetailsActivity.class).putExtra("id", "299"));
        String failed = details.getString(R.string.failed_movie_info);
        AppDriver.idleUntil("failure toast", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the progress bar stays visible, the opposite of the success
        // case's wait for GONE.
        assertEquals(View.VISIBLE, details.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void seriesBrowseSearchSeasonsAndPlayAnEpisode() throws Exception {
        StreamsActivity series = open(home(), R.id.lil_series);
        RadioGroup categories = series.findViewById(R.id.pac_content);
        RecyclerView grid = series.findViewById(R.id.rv_movies);
        shows(categories, "Drama", "Comedy", "Nature");
        // Only the two series of the checked first category, Drama, are listed before searching.
        shows(grid, "The Inheritance", "Station Nine");

        SearchView search = series.findViewById(R.id.search_view);
        search.setQuery("off", false);
        search.setQuery("office", false);
        shows(grid, "Office Hours");
        assertEquals(1, observers(new ViewModelProvider(series.getSupportFragmentManager().findFragmentById(R.id.content))
                .get(SeriesViewModel.class).getSearchResults()));
        search.setQuery("", false);
        // Unlike the movie screen, clearing the series query lists four series, not the two of the
        // checked Drama category.
        shows(grid, "Wild Coasts", "Office Hours", "The Inheritance", "Station Nine");

        // Position 3 in that four-item order is Station Nine.
        click(grid, 3);
        SeriesDetailsActivity details = AppDriver.next(SeriesDetailsActivity.class);
        ListView seasons = details.findViewById(R.id.seasons_list);
        ListView episodes = details.findViewById(R.id.episodes_list);
        // Each season row gives two texts, so two seasons give four entries.
        shows(seasons, "Season 1", "Season 1", "Season 2", "Season 2");
        // Only the first six window texts are compared, because the lists that follow are checked
        // on their own.
        assertEquals(Arrays.asList("Station Nine", "2019-02-01", "Drama", "Ana Test", "Max Sample, Eva Example",
                "Life and work at a remote research station."), screen(details).subList(0, 6));
        assertEquals(4f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0f);
        // Each episode row gives its number and then its title. The episodes of season 1 show
        // first.
        shows(episodes, "1", "Arrival", "2", "The Storm", "3", "Supplies");
        // Selecting the second season row replaces the episode list with that season's episodes.
        click(seasons, 1);
        shows(episodes, "1", "Return", "2", "Silence");

        // Item 1 of season 2 is "Silence", whose episode id names the file 30202.mkv requested
        // under series/.
        click(episodes, 1);
        VodActivity player = AppDriver.next(VodActivity.class);
        served(SERVER + "/series/demo/demo123/30202.mkv 20");
        // The player's title joins the series name and the episode number with three spaces.
        assertTrue(screen(player).contains("Station Nine   2"));
    }

    @Test
    public void onDemandListsArchiveChannelsAndPlaysTwentyHoursBack() throws Exception {
        StreamsActivity onDemand = open(home(), R.id.lil_ondemand);
        RecyclerView grid = onDemand.findViewById(R.id.movies_list_recycler);
        shows(grid, "Stand-in News 24", "Sport Arena", "Classic Sounds", "Cartoon Corner");

        // D-pad focus stops at the grid's ends (3 rows, so 0-2 in the first column and 3 in the second)
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // Moving right from 0 goes one column over, three rows on: 0 + 3 = 3.
        assertEquals(3, layout.getNextPosition(0, View.FOCUS_RIGHT));
        // Left from the first column has nowhere to go, so the position stays 0.
        assertEquals(0, layout.getNextPosition(0, View.FOCUS_LEFT));
        // Right from 1 would be 4, past the last item 3, so focus stays at 1.
        assertEquals(1, layout.getNextPosition(1, View.FOCUS_RIGHT));

        // Read before the click, so the archive start the app picks can be checked against it
        // below.
        long clicked = System.currentTimeMillis();
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo")); // the box's zone; the archive's clock is GMT+1
        try {
            // The default zone is restored in finally, so a failed click does not leave São Paulo
            // time set for later tests.
            click(grid, 0);
        } finally {
            TimeZone.setDefault(zone);
        }
        VodActivity player = AppDriver.next(VodActivity.class);
        // Waits on the playlist's tail only, because the start time in the path is not known in
        // advance.
        served("/101.m3u8 200");
        // 1200 is the archive length in minutes: 20 hours × 60 = 1200. The group captures the
        // yyyy-MM-dd:HH-mm start.
        Matcher request = Pattern.compile(SERVER + "/timeshift/demo/demo123/1200/(\\S+)/101.m3u8 200").matcher(AppDriver.requests);
        assertTrue(AppDriver.requests.toString(), request.find());
        SimpleDateFormat archiveClock = new SimpleDateFormat("yyyy-MM-dd:HH-mm");
        archiveClock.setTimeZone(TimeZone.getTimeZone("GMT+01:00"));
        // The start is read on the archive's GMT+1 clock. Because the device zone was São Paulo
        // when the app built the URL, a start written in device time would parse several hours off
        // and fail below.
        long start = archiveClock.parse(request.group(1)).getTime();
        // Expected start = click time − 20 × 3,600,000 ms. The 120,000 ms margin covers the minute
        // truncation of the format and the time taken before the click.
        assertEquals(clicked - 20 * 3600000L, start, 120000d);
        assertTrue(screen(player).contains("Stand-in News 24"));

        long position = player.simpleExoPlayer.getCurrentPosition();
        player.findViewById(R.id.exo_ffwd).performClick();
        // One fast-forward press moves the position by exactly 120,000 ms, which is two minutes.
        assertEquals(position + 120000, player.simpleExoPlayer.getCurrentPosition());
        AppDriver.idle(); // lets the button's debounce take clicks again

        // a configuration change keeps the one list the screen had
        StreamsActivity turned = Robolectric.buildActivity(StreamsActivity.class, onDemand.getIntent()).setup().recreate().get();
        AppDriver.idle();
        // Exactly one fragment sits in R.id.content after recreate. A second one would mean the
        // list fragment was added again on top of the restored one.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.content).count());
    }
}
