/*
 * Opens another user's profile screen as a signed-in viewer and checks what it loads from StandIn:
 * reviews in one test, favourites and check-ins in the other. The open helper is the shared entry
 * point; it starts StandIn and signs in before building the activity, because the screen fetches
 * during setup.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    /** Another user's page, as the app opens it, seen by the user of the token. */
    private static UserActivity open(String token, int userId, String username) {
        StandIn.start();
        ProfileTestUtil.signIn(token);
        // The userId and username extras name the profile being viewed, while the token decides
        // who is viewing it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class)
                .putExtra("userId", userId).putExtra("username", username);
        return Robolectric.buildActivity(UserActivity.class, intent).setup().get();
    }

    @Test
    public void showsAnotherUsersReviewsAndOpensOne() {
        UserActivity activity = open("player-token", 3, "admin");
        View root = activity.getWindow().getDecorView();
        assertTrue(StandIn.idleUntil(() -> ProfileTestUtil.showsText(root, "Best dealers in town")));
        RecyclerView reviews = activity.findViewById(R.id.user_profile_reviews_recyclerView);
        // A row opens its review once the review's venue has been fetched.
        assertTrue(StandIn.idleUntil(() -> reviews.getChildAt(0).performClick()
                && shadowOf(activity).peekNextStartedActivity() != null));
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at,
        // so the peek inside the wait leaves it for this check.
        assertEquals(ReviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsAnotherUsersFavouritesAndCheckIns() {
        UserActivity activity = open("admin-token", 1, "player");
        RecyclerView favorites = activity.findViewById(R.id.user_profile_favorites_recyclerView);
        // favoriteNames is shared from FavoritesActivityTest; the names must match in exactly this
        // order.
        assertTrue(StandIn.idleUntil(() -> FavoritesActivityTest.favoriteNames(favorites)
                .equals(List.of("Desert Star", "Desert Star Classic", "Daily $140 No Limit Hold'em"))));
        // Read without waiting: by the time the favourites have arrived, the check-ins adapter is
        // expected to hold its single row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.user_profile_checkins_recyclerView)).getAdapter().getItemCount());
    }
}
