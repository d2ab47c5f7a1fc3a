package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.VenuePage;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokerRoomReviewsActivityTest {

    @Test
    public void reviewsComeTwentyAPageAndOneOpens() {
        VenuePage.signIn("player-token");
        StandIn.fresh();
        List<JsonObject> reviews = VenuePage.rows("reviews");
        for (int i = 0; i < 22; i++) {
            JsonObject review = reviews.get(0).deepCopy();
            review.addProperty("id", 1000 + i);
            review.addProperty("reviewable_id", 201);
            review.addProperty("headline", "Visit " + i);
            review.addProperty("created_at", "@t-" + (i + 1) + " 12:00");
            reviews.add(review);
        }
        PokerRoomActivity room = VenuePage.open(201);
        assertTrue(VenuePage.settle(() -> room.findViewById(R.id.overview_reviews_view_all).hasOnClickListeners()));
        room.findViewById(R.id.overview_reviews_view_all).performClick();
        PokerRoomReviewsActivity activity = Robolectric.buildActivity(PokerRoomReviewsActivity.class, VenuePage.next(room)).setup().get();
        RecyclerView list = activity.findViewById(R.id.reviews_recyclerView);
        assertTrue(VenuePage.settle(() -> list.getAdapter().getItemCount() == 20));

        list.scrollToPosition(19);
        assertTrue(VenuePage.settle(() -> list.getAdapter().getItemCount() == 23));

        list.scrollToPosition(0);
        assertTrue(VenuePage.settle(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent review = VenuePage.next(activity);
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getStringExtra("venue").contains("Harbor"));
    }
}
