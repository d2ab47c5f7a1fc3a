/*
 * Shows a tournament clock page from the "clockUrl" extra in a WebView, and logs a screen view
 * under the "screenName" extra when one is given. Leaving with back first posts a Pushwoosh in-app
 * event for the viewed clock, then finishes normally through super.onBackPressed.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.inapp.InAppManager;
import com.pushwoosh.tags.TagsBundle;

public class TournamentClockWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_clock_web);

        String url = getIntent().getStringExtra("clockUrl");
        if (Util.checkString(url)) {
            WebView webView = findViewById(R.id.tournament_clock_webView);
            // JavaScript is turned on, and overview mode with a wide viewport lets the page lay
            // out at its own width and zoom out to fit the screen.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl(url);
        }

        logScreenView();
    }

    @Override
    public void onBackPressed() {
        // The tag's user name falls back to an empty string when Pushwoosh has no user id that
        // Util.checkString accepts.
        String id = "";
        if (Util.checkString(Pushwoosh.getInstance().getUserId())) {
            id = Pushwoosh.getInstance().getUserId();
        }

        TagsBundle tags = new TagsBundle.Builder()
                .putInt("device_type", 3)
                .putString("user_name", id)
                .build();
        InAppManager.getInstance().postEvent(PushwooshEvents.VIEWED_CLOCK.getName(), tags);

        super.onBackPressed();
    }

    private void logScreenView() {
        String screenName = getIntent().getStringExtra("screenName");
        if (Util.checkString(screenName)) {
            FirebaseAnalyticsHelper.logScreenView(this, screenName);
        }
    }
}
