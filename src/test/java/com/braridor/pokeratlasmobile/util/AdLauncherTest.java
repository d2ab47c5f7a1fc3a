/*
 * Tests AdLauncher.handleAdClick by clicking a link and inspecting the next Intent the host
 * activity started. Links on the base URL from StandIn.start(), including a /go/ link that
 * resolves to an app page, open ShareReceiverActivity. An outside https link opens through
 * ACTION_VIEW. A non-http scheme and an unresolved /go/ link open PokerAtlasWebViewPortrait.
 */
package com.braridor.pokeratlasmobile.util;

import android.app.Activity;
import android.content.Intent;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebViewPortrait;
import com.braridor.pokeratlasmobile.ui.activity.ShareReceiverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdLauncherTest {
    private String base;
    private Activity host;

    @Before
    public void setUp() {
        // setUp runs before each test, so every test gets its own base URL and a new host
        // activity.
        base = StandIn.start().baseUrl();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent click(String link) {
        AdLauncher.handleAdClick(link, host);
        return StandIn.nextStarted(host);
    }

    @Test
    public void goRedirectIsFollowedToTheAppScreen() {
        Intent next = click(base + "/go/slide-1");
        assertEquals(ShareReceiverActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the redirect's target rather than the /go/ link, so the redirect was
        // followed before the link was routed.
        assertEquals(base + "/poker-room/desert-star-casino", next.getDataString());
    }

    @Test
    public void linksRouteByKind() {
        Intent inApp = click(base + "/poker-tournament-series/desert-star-classic");
        assertEquals(ShareReceiverActivity.class.getName(), inApp.getComponent().getClassName());

        Intent browser = click("https://elsewhere.example/promo");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/promo", browser.getDataString());

        Intent webView = click("market://details?id=some.app");
        assertEquals(PokerAtlasWebViewPortrait.class.getName(), webView.getComponent().getClassName());
        // The web view receives the original link unchanged in its "url" extra.
        assertEquals("market://details?id=some.app", webView.getStringExtra("url"));

        // This /go/ link on the base ends in the web view rather than ShareReceiverActivity, so
        // not every /go/ link routes into the app.
        Intent unknownGo = click(base + "/go/none");
        assertEquals(PokerAtlasWebViewPortrait.class.getName(), unknownGo.getComponent().getClassName());
    }
}
