/*
 * Checks the two web screens, each opened with a "url" extra. The plain screen loads the page as
 * given. The PDF screen wraps a .pdf address in the docs viewer and loads other pages unchanged.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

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
public class PokerAtlasWebViewTest {

    /**
     * Builds and sets up the given activity with the url extra and returns its WebView, so callers
     * can read what it loaded through the shadow.
     */
    private static WebView open(Class<? extends android.app.Activity> screen, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url);
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.pokeratlas_webView);
    }

    @Test
    public void plainBrowserLoadsThePage() {
        String page = StandIn.start().baseUrl() + "/en/info/about-us";
        assertEquals(page, shadowOf(open(PokerAtlasWebView.class, page)).getLastLoadedUrl());
    }

    @Test
    public void pdfViewerShowsPdfsThroughTheDocsViewerAndOtherPagesDirectly() {
        String base = StandIn.start().baseUrl();
        String pdf = base + "/docs/structure-1001.pdf";
        WebView pdfView = open(PokerAtlasWebViewPDF.class, pdf);
        // The PDF screen's load is awaited here, unlike the plain browser test, which reads the
        // URL right after setup.
        assertTrue(StandIn.idleUntil(() -> shadowOf(pdfView).getLastLoadedUrl() != null));
        assertEquals("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(pdf), shadowOf(pdfView).getLastLoadedUrl());

        String html = base + "/en/info/contact";
        WebView htmlView = open(PokerAtlasWebViewPDF.class, html);
        // The HTML page is awaited the same way, then expected to load with no viewer prefix.
        assertTrue(StandIn.idleUntil(() -> shadowOf(htmlView).getLastLoadedUrl() != null));
        assertEquals(html, shadowOf(htmlView).getLastLoadedUrl());
    }
}
