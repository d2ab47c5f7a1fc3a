/*
 * Writes a review for venue 102. The venue page's review button starts WriteReviewActivity, and a
 * too-short title is rejected with a toast. A valid title is then submitted, and the review is
 * read back from the reviews API for user 1.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.widget.EditText;
import android.widget.RatingBar;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.Screens;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteReviewActivityTest {

    @Test
    public void aReviewWithinTheLengthLimitsIsStoredForTheVenue() {
        Screens.signIn("player-token");
        StandIn.fresh();
        PokerRoomActivity room = Screens.openVenuePage(102);
        room.findViewById(R.id.poker_room_fab_review).performClick();
        WriteReviewActivity activity = Robolectric.buildActivity(WriteReviewActivity.class, StandIn.nextStarted(room)).setup().get();

        ((RatingBar) activity.findViewById(R.id.write_review_overall_ratingBar)).setRating(4);
        ((RatingBar) activity.findViewById(R.id.write_review_dealers_ratingBar)).setRating(5);
        ((EditText) activity.findViewById(R.id.write_review_title_editText)).setText("  Ok  ");
        ((EditText) activity.findViewById(R.id.write_review_body_editText)).setText("Friendly dealers and a quick list.");
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        // "  Ok  " trims to two characters, under the 4 that the error string is formatted with,
        // so the submission stops at a toast.
        assertEquals(activity.getString(R.string.write_review_setup_title_field_error, 4), ShadowToast.getTextOfLatestToast());
        // The field holds the trimmed text afterwards, so the submit check also writes the trimmed
        // value back into the field.
        assertEquals("Ok", ((EditText) activity.findViewById(R.id.write_review_title_editText)).getText().toString());

        ((EditText) activity.findViewById(R.id.write_review_title_editText)).setText("Good night out");
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        // Success shows as a dialog titled with the review-created string.
        assertTrue(StandIn.settle(() -> activity.getString(R.string.review_created_success_title).equals(Screens.dialogTitle())));
        JsonObject mine = JsonParser.parseString(Screens.get("player-token", "/api/reviews?user_id=1")).getAsJsonObject()
                .getAsJsonArray("reviews").get(0).getAsJsonObject();
        assertEquals(102, mine.get("reviewable_id").getAsInt());
        assertEquals("Good night out", mine.get("headline").getAsString());
        // The stored rating is the overall bar's 4, not the dealers bar's 5.
        assertEquals(4, mine.get("rating").getAsInt());
    }
}
