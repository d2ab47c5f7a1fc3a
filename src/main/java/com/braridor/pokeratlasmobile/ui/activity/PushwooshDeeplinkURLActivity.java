/*
 * Routes a VIEW intent from a Pushwoosh deeplink by the host of its data URI, then always closes
 * itself.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.util.Util;

/**
 * Handles Pushwoosh deeplinks:
 * "links" opens the "url" query parameter through ShareReceiverActivity,
 * "feedback" opens the general feedback screen.
 */
public class PushwooshDeeplinkURLActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receiver);

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        // The host, not the URI scheme, picks the case below, despite the variable's name.
        String scheme = data == null ? null : data.getHost();
        if (TextUtils.equals(action, Intent.ACTION_VIEW) && scheme != null) {
            switch (scheme) {
                case "links":
                    String url = data.getQueryParameter("url");
                    // A missing or empty url parameter opens nothing.
                    if (Util.isPresent(url)) {
                        Intent newIntent = new Intent(this, ShareReceiverActivity.class);
                        newIntent.setData(Uri.parse(url));
                        startActivity(newIntent);
                    }
                    break;

                case "feedback":
                    ReportIssueActivity.startGeneralFeedback(this);
                    break;
            }
        }
        // Runs in every case, including an unknown host or a non-VIEW action, so this screen never
        // stays open.
        finish();
    }
}
