/*
 * Drives the About screen under Robolectric. The terms link opens the in-app web view activity,
 * whose client reloads links under the StandIn base URL with the auth token as an X-App-Key header
 * and treats a close-webview URL as a finished result. A second test follows the advertise link to
 * a prepared email intent. The token is stored on the singleton before any activity is built, so
 * the headers already carry it.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Builds a minimal main-frame GET request with a user gesture, so the web view client's
     * shouldOverrideUrlLoading can be called directly with any URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void termsOpenInTheAppBrowserWithAppHeadersAndItsCloseUrlReturnsAResult() {
        String base = StandIn.start().baseUrl();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_terms_text).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(PokerAtlasWebViewPortrait.class.getName(), next.getComponent().getClassName());
        // Only the base prefix and the terms path suffix are checked, so the path segment between
        // them may vary.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").startsWith(base + "/") && next.getStringExtra("url").endsWith("/info/termsofservice"));

        PokerAtlasWebViewPortrait page = Robolectric.buildActivity(PokerAtlasWebViewPortrait.class, next).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(next.getStringExtra("url"), web.getLastLoadedUrl());
        assertEquals("player-token", web.getLastAdditionalHttpHeaders().get("X-App-Key"));

        String inside = base + "/en/info/privacy";
        // Returning true means the client handled the link itself: it reloads it in the same view
        // and sends the token header again, rather than leaving the link to the default loader.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, request(inside)));
        assertEquals(inside, web.getLastLoadedUrl());
        assertEquals("player-token", web.getLastAdditionalHttpHeaders().get("X-App-Key"));

        // The close URL finishes the page with RESULT_OK and hands back its query string, here
        // ?status=done, as the urlResult extra.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, request(base + "/close-webview?status=done")));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("?status=done", shadowOf(page).getResultIntent().getStringExtra("urlResult"));
    }

    @Test
    public void advertiseWritesAnEmail() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.advertise_text).performClick();
        // The started intent carries the email intent in EXTRA_INTENT, as a chooser does, so the
        // action and mailto data are read from that inner intent.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getDataString().startsWith("mailto:partners@mail.example?subject="));
    }
}
