/*
 * Checks that a venue's full review list loads twenty reviews at a time and that tapping a review
 * opens it. The seed gets 22 extra reviews for venue 201, each a copy of the seed's first review
 * with a new id, headline and created_at. The player then signs in and opens the venue page, and
 * the overview's view-all link starts the reviews screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.Screens;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokerRoomReviewsActivityTest {

    @Test
    public void reviewsComeTwentyAPageAndOneOpens() {
        StandIn.fresh(seed -> {
            JsonArray reviews = seed.getAsJsonArray("reviews");
            for (int i = 0; i < 22; i++) {
                // deepCopy keeps the edits below from altering the first review, which is reused
                // as the template on every pass.
                JsonObject review = reviews.get(0).getAsJsonObject().deepCopy();
                review.addProperty("id", 1000 + i);
                review.addProperty("reviewable_id", 201);
                review.addProperty("headline", "Visit " + i);
                review.addProperty("created_at", "@t-" + (i + 1) + " 12:00");
                reviews.add(review);
            }
        });
        Screens.signIn("player-token");
        PokerRoomActivity room = Screens.openVenuePage(201);
        // The test waits until the view-all link has a click listener, since performClick does
        // nothing without one.
        assertTrue(StandIn.settle(() -> room.findViewById(R.id.overview_reviews_view_all).hasOnClickListeners()));
        room.findViewById(R.id.overview_reviews_view_all).performClick();
        PokerRoomReviewsActivity activity = Robolectric.buildActivity(PokerRoomReviewsActivity.class, StandIn.nextStarted(room)).setup().get();
        RecyclerView list = activity.findViewById(R.id.reviews_recyclerView);
        assertTrue(StandIn.settle(() -> list.getAdapter().getItemCount() == 20));

        // Scrolling to index 19, the last row of the first page, is expected to bring in the next
        // page, after which the adapter reports 23 items.
        list.scrollToPosition(19);
        assertTrue(StandIn.settle(() -> list.getAdapter().getItemCount() == 23));

        list.scrollToPosition(0);
        assertTrue(StandIn.settle(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent review = StandIn.nextStarted(activity);
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        // The review's "venue" extra is expected to contain the Harbor name of the venue that id
        // 201 opened.
        assertTrue(review.getStringExtra("venue").contains("Harbor"));
    }
}
