/*
 * Robolectric test that the web clock screen loads its clockUrl extra into its WebView unchanged
 * and enables JavaScript.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TournamentClockWebActivityTest {

    @Test
    public void opensItsClockUrl() {
        StandIn.start();
        String url = System.getProperty("pokeratlas.server") + "/clock/ds-1006";
        Intent intent = new Intent().putExtra("clockUrl", url).putExtra("screenName", "Desert Star-LiveClock");
        TournamentClockWebActivity activity = Robolectric.buildActivity(TournamentClockWebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.tournament_clock_webView);
        // The URL is read back from the WebView shadow, so the check is on the exact string loaded
        // and not on any page content.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
