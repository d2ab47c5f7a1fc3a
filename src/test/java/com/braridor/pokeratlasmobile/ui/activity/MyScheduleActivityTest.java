package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledSeriesFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledTournamentsFragment;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyScheduleActivityTest {

    @Test
    public void favouriteTournamentsTabListsTheFavourite() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        MyScheduleActivity activity = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root), StandIn.idleUntil(() -> texts(root).contains("Daily $140")));
    }

    @Test
    public void recurringFavouriteShowsItsDaysOnTheCalendarAndInTheList() {
        MyScheduleActivity schedule = open();
        RecyclerView rows = fragment(schedule, ScheduledTournamentsFragment.class).requireView().findViewById(R.id.scheduled_tournaments_recyclerView);
        assertTrue(StandIn.idleUntil(() -> rows.getChildCount() > 0 && texts(rows).contains("Daily $140")));
        rows.getChildAt(0).performClick();
        ScheduledTournamentsActivity activity = Robolectric.buildActivity(ScheduledTournamentsActivity.class, StandIn.nextStarted(schedule)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root), texts(root).startsWith("Daily $140 No Limit Hold'em\n"));

        Tournament first = tapDay(activity.getSupportFragmentManager().getFragments().get(0), "@t+1");
        Intent details = StandIn.nextStarted(activity);
        assertEquals(first.getId(), new Gson().fromJson(details.getStringExtra("tournament"), Tournament.class).getId());
    }

    /** The player's schedule as the app opens it, once the favourite tournament's row shows. */
    static MyScheduleActivity open() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        return Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
    }

    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    /** Taps, in a calendar tab, the day the tournament starts on, paging to its month first. */
    static void tapDay(Fragment calendar, Tournament tournament) {
        Date start = DateUtil.dateFromString(tournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        String month = new SimpleDateFormat("MMMM yyyy", Locale.US).format(start);
        String day = new SimpleDateFormat("d", Locale.US).format(start);
        ViewPager pager = calendar.requireView().findViewById(R.id.scheduled_tournament_calendar_viewPager);
        TextView header = calendar.requireView().findViewById(R.id.scheduled_tournament_calendar_current_month_text);
        for (int i = 0; i < pager.getAdapter().getCount() && !header.getText().toString().equals(month); i++) {
            pager.setCurrentItem(i, false);
        }
        StandIn.idleUntil(() -> false);
        Fragment page = calendar.getChildFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get();
        RecyclerView grid = page.requireView().findViewById(R.id.month_view_calendar);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).startsWith(day + "\n")) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(month + " " + day + ": " + texts(grid));
    }
}
