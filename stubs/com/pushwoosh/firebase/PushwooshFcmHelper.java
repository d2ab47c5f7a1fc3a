// Stand-in for Pushwoosh's FCM helper (the Pushwoosh SDK is not served): a push handed on by the
// app's FirebaseMessagingService is kept in the inbox stand-in (PushwooshInbox).
package com.pushwoosh.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.inbox.PushwooshInbox;
import com.pushwoosh.inbox.data.InboxMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

public final class PushwooshFcmHelper {
    private PushwooshFcmHelper() {
    }

    /**
     * A Pushwoosh push carries the "pw_msg" marker or the "u" payload in its data.
     */
    public static boolean isPushwooshMessage(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        return data.containsKey("pw_msg") || data.containsKey("u");
    }

    /**
     * The data's "header" is the title and "title" the text (as the app's handler reads them),
     * "u" the action payload and "inbox_params" the image.
     */
    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        if (!isPushwooshMessage(remoteMessage)) {
            return false;
        }
        Map<String, String> data = remoteMessage.getData();
        JSONObject actionParams = new JSONObject();
        String imageUrl = null;
        try {
            if (data.get("u") != null) {
                actionParams.put("u", data.get("u"));
            }
            if (data.get("inbox_params") != null) {
                imageUrl = new JSONObject(data.get("inbox_params")).optString("image", null);
            }
        } catch (JSONException e) {
            Log.w("PushwooshFcmHelper", "unreadable inbox_params", e);
        }
        String text = data.get("title") == null ? "" : data.get("title");
        PushwooshInbox.add(new InboxMessage(data.get("header"), text,
                new Date(remoteMessage.getSentTime()), imageUrl, null, actionParams.toString()));
        return true;
    }

    /**
     * There is no push service here to register the token with.
     */
    public static void onTokenRefresh(String token) {
        Log.i("PushwooshFcmHelper", "push token " + token);
    }
}
