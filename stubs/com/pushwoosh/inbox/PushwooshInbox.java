// Stand-in for Pushwoosh's inbox (the Pushwoosh SDK is not served): holds, in memory, the messages
// that arrive through the app's push handler (PushwooshFcmHelper.onMessageReceived) and tells
// observers the unread count, on the main thread.
package com.pushwoosh.inbox;

import android.os.Handler;
import android.os.Looper;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.inbox.data.InboxMessage;
import com.pushwoosh.inbox.exception.InboxMessagesException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushwooshInbox {
    private static final List<InboxMessage> MESSAGES = new ArrayList<>();
    private static final List<Callback<Integer, InboxMessagesException>> OBSERVERS = new CopyOnWriteArrayList<>();

    private PushwooshInbox() {
    }

    /**
     * The observer hears the current count now and again on every change.
     */
    public static void registerUnreadMessagesCountObserver(Callback<Integer, InboxMessagesException> callback) {
        OBSERVERS.add(callback);
        deliver(callback);
    }

    public static void unregisterMessagesCountObserver(Callback<Integer, InboxMessagesException> callback) {
        OBSERVERS.remove(callback);
    }

    public static void unreadMessagesCount(Callback<Integer, InboxMessagesException> callback) {
        deliver(callback);
    }

    /**
     * The messages, newest first.
     */
    public static List<InboxMessage> messages() {
        synchronized (MESSAGES) {
            return new ArrayList<>(MESSAGES);
        }
    }

    public static void add(InboxMessage message) {
        synchronized (MESSAGES) {
            MESSAGES.add(0, message);
        }
        changed();
    }

    public static void read(InboxMessage message) {
        if (!message.isRead()) {
            message.setRead(true);
            changed();
        }
    }

    private static void changed() {
        for (Callback<Integer, InboxMessagesException> observer : OBSERVERS) {
            deliver(observer);
        }
    }

    private static void deliver(Callback<Integer, InboxMessagesException> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int unread = 0;
            for (InboxMessage message : messages()) {
                if (!message.isRead()) unread++;
            }
            callback.process(Result.success(unread));
        });
    }
}
