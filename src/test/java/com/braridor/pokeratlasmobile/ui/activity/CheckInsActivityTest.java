/*
 * Signs in against the StandIn server after StandIn.fresh() and opens the check-ins screen. The
 * series tab label is present at once, while the venue row appears only after the asynchronous
 * load.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;

import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckInsActivityTest {

    @Test
    public void showsTheVenueCheckInsWithSeriesTab() {
        StandIn.fresh();
        ProfileTestUtil.signIn("player-token");
        CheckInsActivity activity = Robolectric.buildActivity(CheckInsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckInsActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ProfileTestUtil.showsText(root, activity.getString(com.braridor.pokeratlasmobile.R.string.tab_series)));
        // Polling is needed for the venue name because it comes from the server, unlike the tab
        // label read from resources.
        assertTrue(StandIn.idleUntil(() -> ProfileTestUtil.showsText(root, "Desert Star")));
    }
}
