// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging needs Google Play services
// and a Firebase project on the device): a push's data, made from a Bundle of string values; its
// sent time is the bundle's long "google.sent_time", else the time it was made.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final long sentTime;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        sentTime = bundle.getLong("google.sent_time", System.currentTimeMillis());
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public long getSentTime() {
        return sentTime;
    }
}
