package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyReviewsActivityTest {

    @Test
    public void listsTheUsersOwnReviews() {
        StandIn.start();
        ProfileTestUtil.signIn("player-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReviewsActivity.class)
                .putExtra("user", new Gson().toJson(PokerAtlasSingleton.getInstance().getUser()));
        MyReviewsActivity activity = Robolectric.buildActivity(MyReviewsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(StandIn.idleUntil(() -> ProfileTestUtil.showsText(root, "Good games, slow food")));
    }
}
