/*
 * Feeds PokerAtlasFcmMessagingService hand-built push payloads and inspects what it posts. receive
 * builds a RemoteMessage from a Bundle holding header, title and the u JSON, and delivers it to a
 * newly created service. It then checks the first notification's channel and title and returns the
 * saved intent behind it, or null when nothing was posted. The tests check which activity that
 * intent opens and what extras it carries.
 */
package com.braridor.pokeratlasmobile.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braridor.pokeratlasmobile.ui.activity.InboxMessageActivity;
import com.braridor.pokeratlasmobile.ui.activity.WaitlistFCMHandlerActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.inbox.PushwooshInbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokerAtlasFcmMessagingServiceTest {

    private Intent receive(String header, String title, String u) {
        Bundle data = new Bundle();
        if (header != null) data.putString("header", header);
        if (title != null) data.putString("title", title);
        data.putString("u", u);
        Robolectric.buildService(PokerAtlasFcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // When no notification is active there is nothing to inspect; pushWithoutTextPostsNothing
        // expects exactly this null.
        if (manager.getActiveNotifications().length == 0) return null;
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("pokeratlas", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("pokeratlas"));
        // The content title must equal the header field, not the title field.
        assertEquals(header, shadowOf(notification).getContentTitle().toString());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void inboxPushIsKeptAndNotifiedOnTheAppChannel() {
        Intent open = receive("Seat ready", "Your 1/2 NLH seat is open", "{\"fcm_action\":\"FCM_ACTION_SEAT\",\"action\":\"seat\",\"venue_id\":101}");
        assertEquals(InboxMessageActivity.class.getName(), open.getComponent().getClassName());
        String json = open.getStringExtra("inboxMessage");
        // In the stored inbox JSON the payload's fcm_action must become action, its action must
        // become sub_action, and venue_id must stay the number 101.
        assertTrue(json, json.contains("\"action\":\"FCM_ACTION_SEAT\"") && json.contains("\"sub_action\":\"seat\"") && json.contains("\"venue_id\":101"));
        assertEquals("Seat ready", PushwooshInbox.messages().get(0).getTitle());
    }

    @Test
    public void waitlistPushOpensTheWaitlistHandler() {
        Intent open = receive("Waitlist", "You are called to the 2/5 NLH table", "{\"fcm_action\":\"FCM_ACTION_WAITLIST\",\"action\":\"arrived\",\"venue_id\":\"101\"}");
        assertEquals(WaitlistFCMHandlerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("arrived", open.getStringExtra("action"));
        // Here venue_id arrives as the string "101", yet the intent must carry it as the int 101
        // under venueId.
        assertEquals(101, open.getIntExtra("venueId", 0));
    }

    @Test
    public void pushWithoutTextPostsNothing() {
        assertEquals(null, receive(null, "text only", "{\"fcm_action\":\"FCM_ACTION_SEAT\"}"));
    }
}
