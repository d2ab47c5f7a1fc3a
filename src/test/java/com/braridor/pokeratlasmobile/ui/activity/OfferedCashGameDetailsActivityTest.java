/*
 * A Robolectric test of the offered cash-game details screen. It gets its launch Intent from
 * CashByVenueParentFragmentTest.openFirstOfferedGame and waits for the stakes and rake to appear.
 * It then checks that the report view starts ReportIssueActivity and that the venue container
 * starts PokerRoomActivity and finishes the screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.ui.fragment.CashByVenueParentFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfferedCashGameDetailsActivityTest {

    /**
     * Collects, depth first, the text of every TextView under the view, each followed by a
     * newline, and appends it to out.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void detailsShowStakesAndRakeAndLeadToReportAndVenue() {
        Intent intent = CashByVenueParentFragmentTest.openFirstOfferedGame(101, 2);
        OfferedCashGameDetailsActivity activity = Robolectric.buildActivity(OfferedCashGameDetailsActivity.class, intent).setup().get();
        StringBuilder shown = new StringBuilder();
        assertTrue(StandIn.settle(() -> {
            // The builder is cleared on each retry, so text from an earlier pass cannot make the
            // check pass.
            shown.setLength(0);
            texts(activity.findViewById(R.id.cash_game_details_scrollview_items_container), shown);
            return shown.toString().contains("$100") && shown.toString().contains("10%");
        }));
        assertEquals("Desert Star Casino", ((TextView) activity.findViewById(R.id.cash_game_details_venue_name_text)).getText().toString());

        activity.findViewById(R.id.cash_game_details_reportview).performClick();
        // getNextStartedActivity takes started Intents in order, so the report Intent is read
        // before the venue tap adds another.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportIssueActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.hasExtra("cashGame"));

        activity.findViewById(R.id.cash_game_details_venue_container).performClick();
        assertEquals(PokerRoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping the venue also finishes the details screen, so back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
