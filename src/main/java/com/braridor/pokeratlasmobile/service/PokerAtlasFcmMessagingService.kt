/*
 * Handles incoming FCM pushes. Only Pushwoosh messages are unpacked into a Notification, built
 * from the data map and its "u" JSON string; all other messages are ignored. The message is then
 * handed to the Pushwoosh helper, and any notifications the SDK posted are cancelled. A target
 * activity is picked next: the waitlist handler, which clears waitlist state on a cancellation or
 * arrival, or the inbox screen with a merged JSON payload. Finally the app posts its own
 * notification, but only when both title and body exist. Token refreshes go to the helper.
 */
package com.braridor.pokeratlasmobile.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.InboxMessageActivity
import com.braridor.pokeratlasmobile.ui.activity.WaitlistFCMHandlerActivity
import com.braridor.pokeratlasmobile.util.DateUtil
import com.pushwoosh.firebase.PushwooshFcmHelper

import java.util.Date
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

@Suppress("unused")
class PokerAtlasFcmMessagingService : FirebaseMessagingService() {

    /**
     * We use the RemoteMessage payload (including its top-level Pushwoosh "u"
     * JSON string) as our single source of truth for handling the push.
     */
    private class Notification(data: Map<String, String>) {
        // The "header" field is shown as the notification title line and the
        // "title" field as the body text.
        var title: String? = data["header"]
        var body: String?  = data["title"]
        var action: String? = null
        var subAction: String? = null
        /**
         * Stays 0 when "u" is absent, malformed or has no "venue_id", because optInt falls back to
         * 0.
         */
        var venueId = 0
        var imageUrl: String? = null

        init {
            // With no "u", every field below keeps its default, so isWaitlist is false and the
            // push takes the inbox path.
            val pushwooshData = data["u"]
            if (!pushwooshData.isNullOrEmpty()) {
                try {
                    val pushwooshJSON = JSONObject(pushwooshData)
                    action = pushwooshJSON.optString("fcm_action", null)
                    subAction = pushwooshJSON.optString("action", null)
                    venueId = pushwooshJSON.optInt("venue_id")

                    // The image is read only after "u" parses; errors in "inbox_params" are
                    // swallowed inside extractImageUrl rather than reaching the catch below.
                    imageUrl = extractImageUrl(data["inbox_params"])
                } catch (e: JSONException) {
                    // A malformed "u" throws at the JSONObject constructor before any field is
                    // set, so all of them keep their defaults.
                    e.printStackTrace()
                }
            }
        }

        val isWaitlist: Boolean get() {
            return "FCM_ACTION_WAITLIST" == action
        }

        val isWelcome: Boolean get() {
            return "welcome" == subAction
        }

        val isCancellation: Boolean get() {
            return "cancelled" == subAction
        }

        val isArrival: Boolean get() {
            return "arrived" == subAction
        }

        /**
         * Gates posting in onMessageReceived, which is what makes the non-null assertions there
         * hold.
         */
        fun hasContent(): Boolean {
            return title != null && body != null
        }

        /**
         * Parses [inboxParams] (the FCM data field "inbox_params", containing
         * PushWoosh rich media parameters) and returns the "image" key value,
         * or null if not present or blank.
         */
        private fun extractImageUrl(inboxParams: String?): String? {
            if (inboxParams == null) return null
            // A parse failure becomes null, and a blank value such as "  " is also turned into
            // null.
            return runCatching { JSONObject(inboxParams).optString("image", null) }
                .getOrNull()
                ?.takeIf { it.isNotBlank() }
        }
    }


    /**
     * Returning null makes onMessageReceived stop before the Pushwoosh helper sees the message,
     * and also when the check itself throws.
     */
    private fun unpackRemoteMessage(remoteMessage: RemoteMessage): Notification? {
        return try {
            if (PushwooshFcmHelper.isPushwooshMessage(remoteMessage)) {
                Notification(remoteMessage.data)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val pushNotification = unpackRemoteMessage(remoteMessage) ?: return

        // This must run before the cancel step so that any notification the SDK posts here can
        // then be removed.
        PushwooshFcmHelper.onMessageReceived(this, remoteMessage)

        // Ensure Pushwoosh doesn't also show its own default notification for this message.
        // We keep our custom intent/content, but cancel the SDK-created one if present.
        cancelPushwooshDefaultNotifications()

        val nextIntent: Intent
        // Cancellation and arrival clear the waitlist and post a bus event; any other sub-action,
        // such as "welcome", just opens the handler.
        if (pushNotification.isWaitlist) {
            if (pushNotification.isCancellation) {
                PokerAtlasSingleton.clearWaitlist(PABus.WaitlistRegistrationCancelled())
            }
            else if (pushNotification.isArrival) {
                PokerAtlasSingleton.clearWaitlist(PABus.WaitlistRegistrationArrived())
            }

            nextIntent = Intent(this, WaitlistFCMHandlerActivity::class.java)
            nextIntent.putExtra("action", pushNotification.subAction)
            nextIntent.putExtra("venueId", pushNotification.venueId)
        }
        else {
            nextIntent = Intent(this, InboxMessageActivity::class.java)
            nextIntent.putExtra("inboxMessage", createMessageJson(remoteMessage, pushNotification))
        }

        // Waitlist state may already be cleared even when nothing is shown because title or body
        // is missing.
        if (pushNotification.hasContent()) {
            buildNotification(nextIntent, pushNotification.title!!, pushNotification.body!!)
        }
    }

    private fun cancelPushwooshDefaultNotifications() {
        // Returns quietly when no NotificationManager is available.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        try {
            val active = manager.activeNotifications
            if (active != null) {
                for (sb in active) {
                    if (isFromPushwoosh(sb)) {
                        // Both tag and id are passed, because a notification is identified by the
                        // pair.
                        manager.cancel(sb.tag, sb.id)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any one of the three signals below is enough to treat the notification as Pushwoosh's.
     */
    private fun isFromPushwoosh(sbn: StatusBarNotification): Boolean {
        // 1) Pushwoosh extras
        val n = sbn.notification
        val extras = n.extras
        if (extras != null &&
            (extras.containsKey("pw_msg") || extras.containsKey("pw_inbox") || extras.getString("pushwoosh") != null)
        ) return true

        // 2) Channel id containing "pushwoosh"
        val channelId = n.channelId
        if (channelId != null && channelId.contains("pushwoosh", ignoreCase = true)) return true

        // 3) Notification tag containing "pushwoosh"
        val tag = sbn.tag
        return tag != null && tag.contains("pushwoosh", ignoreCase = true)
    }

    /**
     * Build the JSON payload passed to [InboxMessageActivity].
     *
     * Pulls top-level fields from [pushNotification] and the values
     * from the "u" JSON string.
     */
    private fun createMessageJson(remoteMessage: RemoteMessage, pushNotification: Notification): String {
        return try {
            val json = createBaseJsonObject(remoteMessage, pushNotification)
            // Keys from "u" overwrite same-named base keys, so a "title" inside "u" would replace
            // the header-based title.
            addPayloadData(json, remoteMessage.data["u"])

            json.toString()
        } catch (e: Exception) {
            // Any failure still hands the activity a valid JSON string.
            e.printStackTrace()
            "{}"
        }
    }

    /**
     * Build the base JSON with keys derived from FCM data properties.
     */
    private fun createBaseJsonObject(remoteMessage: RemoteMessage, pushNotification: Notification): JSONObject {
        return JSONObject().apply {
            put("action", pushNotification.action ?: "")
            put("body", pushNotification.body ?: "")
            // sentTime is epoch milliseconds, formatted here as an ISO-8601 string with
            // milliseconds.
            put("sent_at", DateUtil.toISO8601WithMillis(Date(remoteMessage.sentTime)))
            put("title", pushNotification.title ?: "")
            put("sub_action", pushNotification.subAction ?: "")
            put("venue_id", pushNotification.venueId)
            put("image_url", pushNotification.imageUrl ?: "")
        }
    }

    /**
     * Parse the Pushwoosh payload JSON string [rawU] and merge values into [baseJson].
     */
    private fun addPayloadData(baseJson: JSONObject, rawU: String?) {
        // A missing or blank "u" leaves the base object unchanged.
        if (rawU.isNullOrBlank()) return

        try {
            val json = JSONObject(rawU)
            json.remove("action") // Keep the base object's "action".
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Nested objects and arrays are copied in as JSON values, not as strings.
                baseJson.put(key, json.get(key) ?: "")
            }
        } catch (e: JSONException) {
            // If "u" cannot be parsed, only the base keys are kept.
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PushwooshFcmHelper.onTokenRefresh(token)
    }

    private fun buildNotification(intent: Intent, title: String, body: String) {
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The request code comes from the current time, so successive pushes get distinct
        // PendingIntents and FLAG_UPDATE_CURRENT does not overwrite an earlier notification's
        // extras; FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(this,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this)
            .setSmallIcon(R.mipmap.app_icon_cutout)
            .setColor(ContextCompat.getColor(applicationContext, R.color.Green600))
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // Ids fall in 0–999, so two pushes drawing the same id replace each other.
        val notificationID = Random().nextInt(1000)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            // On Android 8 and later the notification is shown only if a channel with this id has
            // been created.
            notificationBuilder.setChannelId("pokeratlas")
            notificationManager.notify(notificationID, notificationBuilder.build())
        }
    }
}
