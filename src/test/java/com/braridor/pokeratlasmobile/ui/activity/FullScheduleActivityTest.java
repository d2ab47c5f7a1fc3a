/*
 * Opens the personal schedule, follows its menu to the full schedule, and checks both pages of the
 * pager. On the calendar page, tapping tournament 1001's day starts a day view that must list the
 * daily event. On the list page, the series events must show and the daily tournament must appear
 * twice. Helpers come from MyScheduleActivityTest and TournamentDetailsWithVenueImageActivityTest.
 * The h1600dp qualifier runs every test on a tall screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.ui.fragment.FullScheduleCalendarFragment;
import com.braridor.pokeratlasmobile.ui.fragment.FullScheduleListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.braridor.pokeratlasmobile.ui.activity.MyScheduleActivityTest.fragment;
import static com.braridor.pokeratlasmobile.ui.activity.MyScheduleActivityTest.tapDay;
import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FullScheduleActivityTest {

    @Test
    public void menuOpensTheScheduleOfEveryFavourite() {
        MyScheduleActivity schedule = MyScheduleActivityTest.open();
        shadowOf(schedule).clickMenuItem(R.id.action_full_schedule);
        // The intent the menu started is passed straight into a new FullScheduleActivity.
        FullScheduleActivity activity = Robolectric.buildActivity(FullScheduleActivity.class, StandIn.nextStarted(schedule)).setup().get();
        ViewPager pager = activity.findViewById(R.id.full_schedule_viewPager);
        // The pager's adapter is set only once loading is done, so its pages are not touched
        // before then.
        assertTrue(StandIn.idleUntil(() -> pager.getAdapter() != null));
        // tapDay returns the tapped day's text, which must end with a line holding a single
        // bullet.
        assertTrue(tapDay(fragment(activity, FullScheduleCalendarFragment.class), MyScheduleActivityTest.tournament(1001)).endsWith("\n\u2022\n"));
        CalendarDayViewActivity day = Robolectric.buildActivity(CalendarDayViewActivity.class, StandIn.nextStarted(activity)).setup().get();
        View dayRoot = day.findViewById(android.R.id.content);
        // texts(dayRoot) is passed as the failure message, so a miss shows what the day view held.
        assertTrue(texts(dayRoot), StandIn.idleUntil(() -> texts(dayRoot).contains("Daily $140 No Limit Hold'em")));

        // Page 1 is the list fragment.
        pager.setCurrentItem(1);
        RecyclerView list = fragment(activity, FullScheduleListFragment.class).requireView().findViewById(R.id.tournaments_recyclerView);
        // In the regex the dollar sign is escaped; three parts mean two occurrences of the daily
        // name, provided the text does not end with it.
        assertTrue(texts(list), StandIn.idleUntil(() -> texts(list).contains("Event 1: $400 Kickoff") && texts(list).contains("Event 2: $1,100 Main Event")
                && texts(list).split("Daily \\$140 No Limit Hold'em").length == 3));
    }
}
