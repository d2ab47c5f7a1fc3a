// Stand-in for Pushwoosh's InAppManager (the Pushwoosh SDK is not served): in-app events are taken
// and logged; there is no in-app messaging service here to send them to.
package com.pushwoosh.inapp;

import android.util.Log;

import com.pushwoosh.tags.TagsBundle;

public class InAppManager {
    private static final InAppManager INSTANCE = new InAppManager();

    public static InAppManager getInstance() {
        return INSTANCE;
    }

    public void postEvent(String event, TagsBundle attributes) {
        Log.i("InAppManager", event + " " + (attributes == null ? "{}" : attributes.toJson()));
    }
}
