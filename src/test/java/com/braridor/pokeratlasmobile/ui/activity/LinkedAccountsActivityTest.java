/*
 * Signs in, waits for the linked accounts list to show the venue name, taps the first row and
 * checks that LinkedVenueAccountActivity starts. That intent then builds the detail screen, which
 * must show 7001234 once loaded.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsActivityTest {

    @Test
    public void listsLinkedAccountsAndOpensOne() {
        StandIn.fresh();
        ProfileTestUtil.signIn("player-token");
        LinkedAccountsActivity activity = Robolectric.buildActivity(LinkedAccountsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LinkedAccountsActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list loads asynchronously, so the row is not tapped until the venue name shows.
        assertTrue(StandIn.idleUntil(() -> ProfileTestUtil.showsText(root, "Desert Star Casino")));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(LinkedVenueAccountActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is reused unchanged, so the detail reads the same extras the list put
        // in.
        LinkedVenueAccountActivity detail = Robolectric.buildActivity(LinkedVenueAccountActivity.class, next).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        // The detail loads its own data, hence a second wait.
        assertTrue(StandIn.idleUntil(() -> ProfileTestUtil.showsText(detailRoot, "7001234")));
    }
}
