/*
 * Robolectric tests of the online poker room page for venue 102. setUp signs in, loads the venue
 * from the server through VenuesManager and opens OnlinePokerRoomActivity with it as JSON. The
 * tests check the overview, the favourite and share menu items, and a review written through the
 * floating button that, once saved, shows as the player's own rating on the page.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlinePokerRoomActivityTest {
    /**
     * Created fresh by setUp for each test. Both tests act on it.
     */
    private OnlinePokerRoomActivity activity;

    @Before
    public void setUp() {
        Screens.signIn("player-token");
        Venue[] venue = new Venue[1];
        // The callback stores the venue in a one-element array, because a lambda or anonymous
        // class can only capture effectively final locals.
        VenuesManager.getVenueById(102, false, new VenuesManager.RequestListener<VenueResponse>() {
            @Override
            public void onFinished(VenueResponse response, int pageNum) {
                venue[0] = response.getVenue();
            }
        });
        StandIn.idleUntil(() -> venue[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlinePokerRoomActivity.class)
                .putExtra(OnlinePokerRoomActivity.ARG_VENUE, new Gson().toJson(venue[0], Venue.class));
        activity = Robolectric.buildActivity(OnlinePokerRoomActivity.class, intent).setup().get();
    }

    @Test
    public void overviewShowsTheRoomAndFavouriteReachesTheServer() {
        // Waits until the overview card's name view has been inflated before its texts are read.
        assertTrue(StandIn.settle(() -> activity.findViewById(R.id.overview_cardview_name_text) != null));
        assertEquals("Neon", activity.getSupportActionBar().getTitle());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.poker_room_tabLayout)).getTabCount());
        assertEquals("Neon Card Room", ((TextView) activity.findViewById(R.id.overview_cardview_name_text)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        // Passes only when both are true: the server has a favourites row for venue 102 and the
        // dialog titled "Boom!" is showing.
        assertTrue(StandIn.settle(() -> Screens.playerHas("favorites", "favoriteable_id", 102)
                && "Boom!".equals(Screens.dialogTitle())));
    }

    @Test
    public void shareSendsTheRoomLinkAndAReviewWrittenFromThePageShowsAsMine() {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The started Intent is a chooser. The actual send Intent is inside it under EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/poker-room/neon-card-room"));

        // The floating button gets its click listener only after the page has loaded, so a click
        // before that would do nothing.
        assertTrue(StandIn.settle(() -> activity.findViewById(R.id.poker_room_fab).hasOnClickListeners()));
        activity.findViewById(R.id.poker_room_fab).performClick();
        // The first click opens the floating button's menu, and the second picks its review item.
        activity.findViewById(R.id.poker_room_fab_review).performClick();
        Intent review = StandIn.nextStarted(activity);
        assertEquals(WriteReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(102, new Gson().fromJson(review.getStringExtra("venue"), Venue.class).getId().intValue());

        WriteReviewActivity write = Robolectric.buildActivity(WriteReviewActivity.class, review).setup().get();
        ((RatingBar) write.findViewById(R.id.write_review_overall_ratingBar)).setRating(4);
        ((EditText) write.findViewById(R.id.write_review_title_editText)).setText("Good night out");
        ((EditText) write.findViewById(R.id.write_review_body_editText)).setText("Friendly dealers and a quick list.");
        shadowOf(write).clickMenuItem(R.id.action_submit);
        assertTrue(StandIn.settle(() -> write.getString(R.string.review_created_success_title).equals(Screens.dialogTitle())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the success dialog closes, the room page shows the 4-star rating as the player's
        // own, in a read-only (indicator) rating bar.
        RatingBar mine = activity.findViewById(R.id.overview_my_overall_ratingBar);
        assertTrue(StandIn.settle(() -> mine.isIndicator() && mine.getRating() == 4));
    }
}
