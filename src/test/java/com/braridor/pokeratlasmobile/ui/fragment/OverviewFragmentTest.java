/*
 * Robolectric tests of the overview page opened by Screens.openVenuePage. Venue 101 shows its
 * reviews and the user's existing rating, venue 301 hides the rating row, and on venue 102 setting
 * a rating starts WriteReviewActivity. setUp signs in before each test, and every wait goes
 * through StandIn.settle with a condition on the loaded views.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomReviewsActivity;
import com.braridor.pokeratlasmobile.ui.activity.WriteReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OverviewFragmentTest {

    @Before
    public void setUp() {
        Screens.signIn("player-token");
        StandIn.fresh();
    }

    /**
     * The null checks let the poll run before the list or its adapter exist; it holds only when
     * the adapter reports exactly count items.
     */
    private static boolean reviewsShown(PokerRoomActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.overview_reviews_recyclerView);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    @Test
    public void overviewShowsTheVenueItsReviewsAndMyRating() {
        PokerRoomActivity activity = Screens.openVenuePage(101);
        RatingBar mine = activity.findViewById(R.id.overview_my_overall_ratingBar);
        assertTrue(StandIn.settle(() -> reviewsShown(activity, 2) && mine.getRating() == 4f));
        assertEquals("7025550111", ((TextView) activity.findViewById(R.id.overview_cardview_phone_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.overview_reviews_card).getVisibility());
        // An indicator bar shows the rating but takes no input from the user.
        assertTrue(mine.isIndicator());

        activity.findViewById(R.id.overview_reviews_view_all).performClick();
        assertEquals(PokerRoomReviewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myRatingIsOfferedOnlyWhereTheVenueAllowsReviews() {
        PokerRoomActivity closed = Screens.openVenuePage(301);
        // Waiting for the phone number shows that venue 301's data has arrived before the
        // container's GONE state is checked.
        assertTrue(StandIn.settle(() -> "6175550144".equals(((TextView) closed.findViewById(R.id.overview_cardview_phone_text)).getText().toString())));
        assertEquals(View.GONE, closed.findViewById(R.id.overview_my_overall_rating_container).getVisibility());

        PokerRoomActivity open = Screens.openVenuePage(102);
        RatingBar mine = open.findViewById(R.id.overview_my_overall_ratingBar);
        // Waiting for the listener matters: setRating on a bar without one would start nothing.
        assertTrue(StandIn.settle(() -> mine.getOnRatingBarChangeListener() != null));
        // setRating notifies the bar's change listener, which starts the review screen with the
        // chosen value.
        mine.setRating(3f);
        Intent write = shadowOf(open).getNextStartedActivity();
        assertEquals(WriteReviewActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(3f, write.getFloatExtra("rating", 0f), 0f);
    }
}
