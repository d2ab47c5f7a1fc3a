/*
 * Follows an underage player from the venue's Cash tab to the birthdate screen and back. The
 * server row's birthdate is set to 17 years ago, and the Cash fragment's register button then
 * starts BirthdateActivity. After an adult date is saved, the activity finishes with result code
 * 4001, and feeding that result back to the host makes it start the waitlist. The
 * birthdate-updated flag is cleared before and after each test so the singleton's state does not
 * leak between tests.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.fragment.LiveCashGamesFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.Year;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BirthdateActivityTest {

    @Before
    public void setUp() {
        PokerAtlasSingleton.getInstance().setBirthdateUpdated(false);
    }

    @After
    public void tearDown() {
        PokerAtlasSingleton.getInstance().setBirthdateUpdated(false);
    }

    @Test
    public void underageUserEntersAnAdultBirthdateThenContinuesToTheWaitlist() throws Exception {
        StandInServer server = StandIn.fresh();
        WaitlistActivityTest.signIn("player-token");
        JsonObject player = WaitlistActivityTest.rows(server, "users", u -> u.get("id").getAsInt() == 1).get(0);
        // Editing the returned JsonObject changes the server's row; the later assertion reads the
        // new birthdate from this same object.
        player.addProperty("birthdate", LocalDate.now().minusYears(17).toString());

        // The venue's Cash tab: join → check_user → check_user?age=18 answers too_young → the birthdate screen
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveCashGamesFragment fragment = LiveCashGamesFragment.Companion.newInstance(WaitlistActivityTest.venue());
        // commitNow attaches the fragment at once, so its view can be polled straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(StandIn.idleUntil(() -> fragment.requireView().findViewById(R.id.live_cash_game_register_button).isShown()));
        fragment.requireView().findViewById(R.id.live_cash_game_register_button).performClick();
        Intent birthdate = StandIn.nextStarted(host);
        assertEquals(BirthdateActivity.class.getName(), birthdate.getComponent().getClassName());

        BirthdateActivity activity = Robolectric.buildActivity(BirthdateActivity.class, birthdate).setup().get();
        Spinner years = activity.findViewById(R.id.birthdate_year_spinner);
        int thisYear = Year.now().getValue();
        assertEquals(thisYear - 18, ((SpinnerAdapter<?>.SpinnerItem) years.getAdapter().getItem(1)).getObj());
        assertEquals(thisYear - 120, ((SpinnerAdapter<?>.SpinnerItem) years.getAdapter().getItem(103)).getObj());
        // Items 1 to 103 hold 103 years, thisYear−18 down to thisYear−120, so one further entry
        // sits at position 0 to make 104.
        assertEquals(104, years.getAdapter().getCount());

        // Item i holds thisYear−17−i, so position thisYear−1990−17 is the year 1990. Month
        // position 3 and day position 9 then save as 1990-03-09.
        years.setSelection(thisYear - 1990 - 17);
        ((Spinner) activity.findViewById(R.id.birthdate_month_spinner)).setSelection(3);
        Spinner days = activity.findViewById(R.id.birthdate_day_spinner);
        // The day list is rebuilt after the month changes; waiting for 32 entries keeps the day
        // selection from landing on the old list.
        assertTrue(AliasActivityTest.settled(() -> days.getAdapter().getCount() == 32));
        days.setSelection(9);
        activity.findViewById(R.id.birthdate_finish_button).performClick();
        assertTrue(StandIn.idleUntil(activity::isFinishing));
        assertEquals("1990-03-09", player.get("birthdate").getAsString());
        assertEquals(4001, shadowOf(activity).getResultCode());

        shadowOf(host).receiveResult(birthdate, 4001, null);
        Intent next = StandIn.nextStarted(host);
        assertEquals(WaitlistActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("venue").contains("Desert Star"));
    }
}
