// Stand-in for the Pushwoosh push SDK (com.pushwoosh:pushwoosh), which is not served and whose push
// service can't run here: it keeps the user id and the tags it is given, in memory.
package com.pushwoosh;

import android.os.Handler;
import android.os.Looper;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private final String hwid = UUID.randomUUID().toString();
    private final JSONObject tags = new JSONObject();
    private String userId;

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public String getHwid() {
        return hwid;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void setTags(TagsBundle bundle) {
        JSONObject given = bundle.toJson();
        for (Iterator<String> keys = given.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                tags.put(key, given.get(key));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Answers on the main thread, as a push service answers asynchronously.
     */
    public void getTags(Callback<TagsBundle, Exception> callback) {
        final TagsBundle current;
        synchronized (this) {
            current = new TagsBundle(tags);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.process(Result.success(current)));
    }
}
