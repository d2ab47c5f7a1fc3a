/*
 * Opens the recent reviews list for area 1, passed as a JSON string extra built by round-tripping
 * an Area through Gson, and checks which review headlines appear before opening one. The opened
 * ReviewActivity must show the review's headline, its venue, a category label, the venue's
 * response and the "Food & Drink" label.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Area;
import com.google.gson.Gson;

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
public class RecentReviewsActivityTest {

    @Test
    public void areaReviewsOpenOneWithItsCategoriesAndResponse() {
        StandIn.fresh();
        Screens.signIn("player-token");
        Area area = new Gson().fromJson("{\"id\": 1, \"name\": \"Las Vegas, NV\", \"short_name\": \"Las Vegas\"}", Area.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentReviewsActivity.class)
                .putExtra("area", new Gson().toJson(area, Area.class));
        RecentReviewsActivity list = Robolectric.buildActivity(RecentReviewsActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.reviews_recyclerView);
        // Two headlines must be listed and a third must not.
        assertTrue(StandIn.idleUntil(() -> Screens.texts(rows).contains("Good games, slow food")));
        assertTrue(Screens.texts(rows).contains("Best dealers in town"));
        assertTrue(!Screens.texts(rows).contains("Big room, long lists"));

        // The row is clicked inside the wait because it may not be laid out on the first pass. The
        // click repeats on each pass until an activity start is recorded.
        assertTrue(StandIn.idleUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Screens.texts(rows.getChildAt(i)).contains("Good games, slow food")) rows.getChildAt(i).performClick();
            }
            // peek leaves the recorded intent in place, so getNextStartedActivity below still
            // returns it.
            return shadowOf(list).peekNextStartedActivity() != null;
        }));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), next.getComponent().getClassName());

        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, next).setup().get();
        View root = review.getWindow().getDecorView();
        // The response text is awaited first. The remaining labels are then checked on one
        // snapshot, which is printed if the check fails.
        assertTrue(StandIn.idleUntil(() -> Screens.texts(root).contains("Thanks, we are adding kitchen staff.")));
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.contains("Good games, slow food") && shown.contains("Desert Star")
                && shown.contains(review.getString(R.string.write_review_competition)) && shown.contains("Food & Drink"));
    }
}
