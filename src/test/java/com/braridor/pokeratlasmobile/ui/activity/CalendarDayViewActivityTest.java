/*
 * Opens the tournament calendar with two tournaments loaded through MyScheduleActivityTest, taps
 * the day of the second and checks that the day view lists both with their total buy-ins. The
 * default time zone is pinned so both start times fall on one calendar day. It is restored after
 * the test, since TimeZone.setDefault changes it for the whole JVM.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledTournamentCalendarFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static com.braridor.pokeratlasmobile.ui.activity.MyScheduleActivityTest.fragment;
import static com.braridor.pokeratlasmobile.ui.activity.MyScheduleActivityTest.tapDay;
import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CalendarDayViewActivityTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aCalendarDayWithTwoTournamentsListsBoth() {
        // Ladies Event (12:00) and the second Daily $140 (19:00) share a day in the venue's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        MyScheduleActivityTest.open();
        List<Tournament> day = Arrays.asList(MyScheduleActivityTest.tournament(1002), MyScheduleActivityTest.tournament(1007));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduledTournamentsActivity.class)
                .putExtra("tournaments", new Gson().toJson(day));
        // The tournaments reach the calendar activity as a Gson JSON list in the tournaments
        // extra.
        ScheduledTournamentsActivity activity = Robolectric.buildActivity(ScheduledTournamentsActivity.class, intent).setup().get();

        // Tapping the day of the second tournament is enough, as both share that day; the intent
        // this starts is then used to build the day view.
        tapDay(fragment(activity, ScheduledTournamentCalendarFragment.class), day.get(1));
        CalendarDayViewActivity dayView = Robolectric.buildActivity(CalendarDayViewActivity.class, StandIn.nextStarted(activity)).setup().get();
        // Texts under the content view are collected on each poll, and the same text serves as the
        // failure message, showing what was on screen.
        View root = dayView.findViewById(android.R.id.content);
        assertTrue(texts(root), StandIn.idleUntil(() -> texts(root).contains("Ladies Event") && texts(root).contains("Daily $140 No Limit Hold'em")));
        // Each row's total buy-in, as the server computes it for each tournament
        assertTrue(texts(root), texts(root).contains("$125 NLH") && texts(root).contains("$140 NLH"));
    }
}
