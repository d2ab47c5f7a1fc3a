/*
 * Robolectric tests of the user's reviews. The first opens MyReviewsActivity for the signed-in
 * user and waits for one of their review headlines to appear. The second calls
 * ReviewsManager.getReviewsByUserId directly, one page at a time, to check page order. Both wait
 * with StandIn.idleUntil because results arrive through callbacks, not synchronously.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.ReviewsManager;
import com.braridor.pokeratlasmobile.objects.Review;
import com.braridor.pokeratlasmobile.objects.response.ReviewsResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyReviewsActivityTest {

    @Test
    public void listsTheUsersOwnReviews() {
        StandIn.start();
        ProfileTestUtil.signIn("player-token");
        // The activity reads the user from a JSON "user" extra, so the singleton's current user,
        // set by ProfileTestUtil.signIn, is serialized with Gson.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReviewsActivity.class)
                .putExtra("user", new Gson().toJson(PokerAtlasSingleton.getInstance().getUser()));
        MyReviewsActivity activity = Robolectric.buildActivity(MyReviewsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(StandIn.idleUntil(() -> ProfileTestUtil.showsText(root, "Good games, slow food")));
    }

    /** The screen asks for 20 a page; with 1 a page the user's two seeded reviews take two pages, newest first. */
    @Test
    public void reviewsComePagedByPerAndPage() {
        StandIn.fresh();
        List<String> headlines = new ArrayList<>();
        // Page 3 is requested too. With 1 review per page and two seeded reviews it returns none,
        // so it adds nothing to the list and the expected list has two entries.
        for (int page = 1; page <= 3; page++) {
            // An effectively final copy of the page number, so the forEach lambda below can
            // capture it.
            int shown = page;
            // Each page gets a fresh list, so the wait below ends only when this page's callback
            // has run.
            List<List<Review>> got = new ArrayList<>();
            ReviewsManager.getReviewsByUserId(1, 1, page, false, (ReviewsManager.PagingRequestListener<ReviewsResponse>) (response, p) -> got.add(response.getReviews()));
            assertTrue(StandIn.idleUntil(() -> !got.isEmpty()));
            got.get(0).forEach(review -> headlines.add(shown + " " + review.getHeadline()));
        }
        assertEquals(List.of("1 Good games, slow food", "2 Big room, long lists"), headlines);
    }
}
