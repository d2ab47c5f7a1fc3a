/*
 * Builds a push message from either a Pushwoosh inbox entry or a flat JSON string, and writes it
 * back out as that flat JSON. Both constructors first set empty defaults, so the non-null fields
 * keep a value if parsing stops at a JSONException. That exception is only printed. The parsed
 * object is kept so toJson can copy keys that no named field covers.
 */
package com.braridor.pokeratlasmobile.objects

import com.braridor.pokeratlasmobile.util.DateUtil
import com.pushwoosh.inbox.data.InboxMessage
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

open class PushwooshMessage {

    var title: String
    var body: String
    var sentAt: Date
    var action: String
    var imageUrl: String? = null

    /**
     * Visible to subclasses; toJson copies each of its keys that the named fields did not already
     * write.
     */
    protected var additionalData: JSONObject

    // Common fields
    var subAction: String? = null
    var venueId: Int? = null
    var seriesId: Int? = null
    var tournamentId: Int? = null

    constructor(message: InboxMessage) {
        title = ""
        body = ""
        sentAt = Date()
        action = ""
        additionalData = JSONObject()

        // fill common data
        title = message.title ?: ""
        body = message.message
        sentAt = message.sendDate
        imageUrl = message.imageUrl ?: message.bannerUrl

        try {
            // The action params hold a JSON string under key u, and that string is parsed a second
            // time to reach fcm_action and the id fields.
            val action = JSONObject(message.actionParams!!).getString("u")
            val data = JSONObject(action)
            this.action = data.getString("fcm_action")
            // Optional keys are checked with has first, because getString and getInt throw
            // JSONException on a missing key and would end parsing early.
            if (data.has("action"))
                this.subAction = data.getString("action")
            if (data.has("venue_id"))
                this.venueId = data.getInt("venue_id")
            if (data.has("series_id"))
                this.seriesId = data.getInt("series_id")
            if (data.has("tournament_id"))
                this.tournamentId = data.getInt("tournament_id")

            additionalData = data

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    constructor(json: String) {
        title = ""
        body = ""
        sentAt = Date()
        action = ""
        additionalData = JSONObject()

        try {
            val data = JSONObject(json)

            // fill common data
            action = data.getString("action")
            body = data.getString("body")
            sentAt = DateUtil.fromISO8601(data.getString("sent_at"))!!
            title = data.getString("title")

            if (data.has("image_url"))
                this.imageUrl = data.getString("image_url")
            if (data.has("sub_action"))
                this.subAction = data.getString("sub_action")
            if (data.has("venue_id"))
                this.venueId = data.getInt("venue_id")
            if (data.has("series_id"))
                this.seriesId = data.getInt("series_id")
            if (data.has("tournament_id"))
                this.tournamentId = data.getInt("tournament_id")

            additionalData = data

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    val isWaitlist: Boolean
        get() = action == "FCM_ACTION_WAITLIST"

    open fun toJson(): String{
        try {
            val clsObj = JSONObject()
            clsObj.put("action", action)
            clsObj.put("body", body)
            clsObj.put("sent_at", DateUtil.toISO8601WithMillis(sentAt))
            clsObj.put("title", title)
            if (imageUrl != null)
                clsObj.put("image_url", imageUrl as String)
            if (subAction != null)
                clsObj.put("sub_action", subAction)
            venueId?.let { clsObj.put("venue_id", it) }
            seriesId?.let { clsObj.put("series_id", it) }
            tournamentId?.let { clsObj.put("tournament_id", it) }

            // append all remaining data
            val keys = additionalData.keys()
            while(keys.hasNext()){
                val key = keys.next()
                if (!clsObj.has(key))
                    clsObj.put(key, additionalData[key])
            }
            return clsObj.toString()

        } catch (e: JSONException){
            e.printStackTrace()
        }
        // Reached only when a JSONException is caught above.
        return "{}"
    }

}
