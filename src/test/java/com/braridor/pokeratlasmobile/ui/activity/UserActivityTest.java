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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    @Test
    public void showsAnotherUsersReviewsAndOpensOne() {
        StandIn.start();
        ProfileTestUtil.signIn("player-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class)
                .putExtra("userId", 3).putExtra("username", "admin");
        UserActivity activity = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(StandIn.idleUntil(() -> ProfileTestUtil.showsText(root, "Best dealers in town")));
        RecyclerView reviews = activity.findViewById(R.id.user_profile_reviews_recyclerView);
        // A row opens its review once the review's venue has been fetched.
        assertTrue(StandIn.idleUntil(() -> reviews.getChildAt(0).performClick()
                && shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(ReviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
