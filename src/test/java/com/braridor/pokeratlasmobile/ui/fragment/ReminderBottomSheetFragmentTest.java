/*
 * Robolectric tests of the reminder sheet's two pickers, a count and a unit, for a tournament that
 * starts a chosen time from now. pickers formats that start with DateUtil's ISO 8601 pattern,
 * shows the sheet and returns both pickers. chooseDays switches the unit picker to its second
 * value as a user would. The tests check the count's upper bound against the time left before the
 * start.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderBottomSheetFragmentTest {

    /** The number and unit pickers of the sheet for a tournament starting this far ahead. */
    private static NumberPicker[] pickers(Duration ahead) {
        StandIn.start();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        Tournament tournament = new Tournament();
        tournament.setId(1003);
        // The start is set relative to the current clock, so the bounds depend only on the
        // duration passed in.
        tournament.setStartTimeServer(new SimpleDateFormat(DateUtil.ISO8601_MILLIS_FORMAT, Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + ahead.toMillis())));
        ReminderBottomSheetFragment sheet = new ReminderBottomSheetFragment();
        sheet.setTournament(tournament);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet.show(activity.getSupportFragmentManager(), "ReminderBottomSheet");
        // Idling runs the show transaction so that requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle();
        View view = sheet.requireView();
        return new NumberPicker[] {view.findViewById(R.id.fragment_reminder_bottom_sheet_number_selector),
                view.findViewById(R.id.fragment_reminder_bottom_sheet_type_selector)};
    }

    private static void chooseDays(NumberPicker[] pickers) {
        // NumberPicker.setValue does not notify the listener, so the listener is read by
        // reflection and called by hand with the old and new values.
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(pickers[1], "mOnValueChangeListener");
        pickers[1].setValue(1);
        listener.onValueChange(pickers[1], 0, 1);
    }

    @Test
    public void leadTimeIsAtMost23HoursOr7DaysAndNeverPastTheStart() {
        NumberPicker[] soon = pickers(Duration.ofHours(5).plusMinutes(30));
        // At 5 h 30 min ahead, the count allows at most 5 hours and the unit picker offers no
        // second value.
        assertEquals(5, soon[0].getMaxValue());
        assertEquals(0, soon[1].getMaxValue());

        NumberPicker[] twoDays = pickers(Duration.ofHours(50).plusMinutes(30));
        // At 50 h 30 min, hours are capped at 23 and days become available; once switched to days,
        // the count is capped at the 2 whole days left.
        assertEquals(23, twoDays[0].getMaxValue());
        assertEquals(1, twoDays[1].getMaxValue());
        chooseDays(twoDays);
        assertEquals(2, twoDays[0].getMaxValue());

        NumberPicker[] tenDays = pickers(Duration.ofDays(10));
        chooseDays(tenDays);
        // At 10 days ahead, the days count is capped at 7.
        assertEquals(7, tenDays[0].getMaxValue());
    }

    @Test
    public void withinTheHourTheSheetOpensWithNoLeadTimeToPick() {
        NumberPicker[] late = pickers(Duration.ofMinutes(30));
        // At 30 minutes ahead there is no whole hour left, so both pickers top out at 0.
        assertEquals(0, late[0].getMaxValue());
        assertEquals(0, late[1].getMaxValue());
    }
}
