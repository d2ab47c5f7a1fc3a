/*
 * Opens venue 101's report screen from its page and checks two outcomes: an empty report is
 * refused with a toast, and a filled one gets the thank-you dialog.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.widget.EditText;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportIssueActivityTest {

    @Test
    public void aReportOnTheVenueReachesTheServer() {
        Screens.signIn("player-token");
        PokerRoomActivity room = Screens.openVenuePage(101);
        room.findViewById(R.id.poker_room_fab_report_issue).performClick();
        // The report screen is built from the intent that the venue page started, and its subject
        // is expected to mention Desert Star.
        ReportIssueActivity activity = Robolectric.buildActivity(ReportIssueActivity.class, StandIn.nextStarted(room)).setup().get();
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.report_issue_subject_text)).getText().toString()
                .contains("Desert Star"));

        // Submitting before any body text is typed must show the please-enter-comment toast.
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        assertEquals(activity.getString(R.string.please_enter_comment), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.report_issue_body_editText)).setText("The 1/2 game is listed but not running.");
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        // settle's result is asserted, so the dialog title must become the thanks string.
        assertTrue(StandIn.settle(() -> activity.getString(R.string.thanks_for_the_heads_up).equals(Screens.dialogTitle())));
    }
}
