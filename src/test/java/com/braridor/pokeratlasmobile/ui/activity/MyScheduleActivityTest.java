/*
 * Robolectric tests of the player's schedule: the favourite tournaments tab, a recurring favourite
 * opened into its calendar and list tabs, and a favourite series whose calendar day opens a day
 * view. Each flow taps a row, takes the started Intent with StandIn.nextStarted, and builds the
 * next activity from that Intent by hand. The static helpers open(), fragment(), tournament() and
 * tapDay() are shared, and tapDay() needs the calendar fragment's view already laid out.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledSeriesCalendarFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledSeriesFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledSeriesListFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledTournamentCalendarFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledTournamentsListFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledTournamentsFragment;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifier gives a 1600dp-tall screen. The checks read only the child views a RecyclerView or
 * calendar grid has laid out, so a taller screen gives them more views to find.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyScheduleActivityTest {

    @Test
    public void favouriteTournamentsTabListsTheFavourite() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        MyScheduleActivity activity = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // texts(root) is the failure message, so a failed wait prints what was on screen.
        assertTrue(texts(root), StandIn.idleUntil(() -> texts(root).contains("Daily $140")));
    }

    @Test
    public void recurringFavouriteShowsItsDaysOnTheCalendarAndInTheList() {
        MyScheduleActivity schedule = open();
        RecyclerView rows = fragment(schedule, ScheduledTournamentsFragment.class).requireView().findViewById(R.id.scheduled_tournaments_recyclerView);
        assertTrue(StandIn.idleUntil(() -> rows.getChildCount() > 0 && texts(rows).contains("Daily $140")));
        rows.getChildAt(0).performClick();
        Intent intent = StandIn.nextStarted(schedule);
        // The first row of a recurring favourite passes all of its occurrences as a JSON array in
        // the "tournaments" extra. Two are expected here.
        Tournament[] tournaments = new Gson().fromJson(intent.getStringExtra("tournaments"), Tournament[].class);
        assertEquals(2, tournaments.length);
        ScheduledTournamentsActivity activity = Robolectric.buildActivity(ScheduledTournamentsActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root), texts(root).startsWith("Daily $140 No Limit Hold'em\n"));

        // Taps the second occurrence's start day. The details Intent must carry that occurrence's
        // id, not the first one's.
        tapDay(fragment(activity, ScheduledTournamentCalendarFragment.class), tournaments[1]);
        Intent details = StandIn.nextStarted(activity);
        assertEquals(tournaments[1].getId(), new Gson().fromJson(details.getStringExtra("tournament"), Tournament.class).getId());

        ((ViewPager) activity.findViewById(R.id.scheduled_tournaments_viewPager)).setCurrentItem(1);
        // After the pager moves to the list tab, each occurrence has its own row. Two titles split
        // the text into 3 parts: before the first, between the two, and after the last. The last
        // part is never empty because texts() ends every view's text with a newline.
        RecyclerView list = fragment(activity, ScheduledTournamentsListFragment.class).requireView().findViewById(R.id.tournaments_recyclerView);
        assertTrue(StandIn.idleUntil(() -> texts(list).split("Daily \\$140 No Limit Hold'em").length == 3));
    }

    @Test
    public void seriesFavouriteShowsItsEventsAndADayOpensTheDayView() {
        MyScheduleActivity schedule = open();
        ((ViewPager) schedule.findViewById(R.id.my_schedule_viewPager)).setCurrentItem(1);
        // The schedule pager was moved to page 1 just above, the series tab, so
        // ScheduledSeriesFragment's rows are read.
        RecyclerView rows = fragment(schedule, ScheduledSeriesFragment.class).requireView().findViewById(R.id.scheduled_tournaments_recyclerView);
        assertTrue(StandIn.idleUntil(() -> rows.getChildCount() > 0 && texts(rows).contains("Desert Star Classic")));
        rows.getChildAt(0).performClick();
        Intent intent = StandIn.nextStarted(schedule);
        Series series = new Gson().fromJson(intent.getStringExtra("series"), Series.class);
        ScheduledSeriesActivity activity = Robolectric.buildActivity(ScheduledSeriesActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root), texts(root).startsWith("Classic\nDesert Star Casino\n"));

        // tapDay returns the tapped cell's texts. Ending in a bullet line means the cell is marked
        // as having an event.
        assertTrue(tapDay(fragment(activity, ScheduledSeriesCalendarFragment.class), series.getTournaments().get(1)).endsWith("\n\u2022\n"));
        CalendarDayViewActivity day = Robolectric.buildActivity(CalendarDayViewActivity.class, StandIn.nextStarted(activity)).setup().get();
        View dayRoot = day.findViewById(android.R.id.content);
        assertTrue(texts(dayRoot), StandIn.idleUntil(() -> texts(dayRoot).contains("Event 2: $1,100 Main Event")));
        // The day view lists only the tapped day's event. Event 1, "Kickoff", starts on a
        // different day and must not appear.
        assertTrue(texts(dayRoot), !texts(dayRoot).contains("Kickoff"));

        ((ViewPager) activity.findViewById(R.id.scheduled_tournaments_viewPager)).setCurrentItem(1);
        RecyclerView list = fragment(activity, ScheduledSeriesListFragment.class).requireView().findViewById(R.id.tournaments_recyclerView);
        assertTrue(StandIn.idleUntil(() -> texts(list).contains("Event 1: $400 Kickoff") && texts(list).contains("Event 2: $1,100 Main Event")));
    }

    /** The player's schedule as the app opens it. */
    static MyScheduleActivity open() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        return Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
    }

    /**
     * Returns the first fragment of the given type in the activity's own fragment manager. Child
     * fragments are not searched, and if none matches it fails with an AssertionError naming the
     * class.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    /** The server's tournament of the id, as the app reads it. */
    static Tournament tournament(int id) {
        // A one-element array lets the callback lambda store the result, because a local variable
        // it captures must stay effectively final.
        Tournament[] found = new Tournament[1];
        TournamentsManager.getTournamentById(id, (response, code) -> found[0] = response.getTournament());
        assertTrue(StandIn.idleUntil(() -> found[0] != null));
        return found[0];
    }

    /** Taps, in a calendar tab, the day the tournament starts on, paging to its month first; gives the day's texts. */
    static String tapDay(Fragment calendar, Tournament tournament) {
        // Parses the server's start-time string to find the month header and day number to look
        // for.
        Date start = DateUtil.dateFromString(tournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        String month = new SimpleDateFormat("MMMM yyyy", Locale.US).format(start);
        String day = new SimpleDateFormat("d", Locale.US).format(start);
        ViewPager pager = calendar.requireView().findViewById(R.id.scheduled_tournament_calendar_viewPager);
        TextView header = calendar.requireView().findViewById(R.id.scheduled_tournament_calendar_current_month_text);
        // Pages forward from index 0 until the header text equals the target month. The header is
        // checked before each move, so if it already matches, the pager is not moved. If no month
        // matches, the loop stops at the last page and the day search below fails with its own
        // message.
        for (int i = 0; i < pager.getAdapter().getCount() && !header.getText().toString().equals(month); i++) {
            // false turns off smooth scrolling, so the page changes at once and not through an
            // animation.
            pager.setCurrentItem(i, false);
        }
        // Runs the pending main-thread work so the header and the newly shown month page are
        // updated before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The month page shown is taken to be the first child fragment whose user-visible hint is
        // set.
        Fragment page = calendar.getChildFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get();
        RecyclerView grid = page.requireView().findViewById(R.id.month_view_calendar);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matching on the day number plus a newline keeps a day such as "1" from matching
            // cells for "10" to "19".
            if (texts(grid.getChildAt(i)).startsWith(day + "\n")) {
                grid.getChildAt(i).performClick();
                return texts(grid.getChildAt(i));
            }
        }
        // The failure message holds the month, the day and every text in the grid, to show which
        // cells were present.
        throw new AssertionError(month + " " + day + ": " + texts(grid));
    }
}
