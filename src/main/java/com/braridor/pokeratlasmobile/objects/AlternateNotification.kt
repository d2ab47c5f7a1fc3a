/*
 * Builds an alternate-list push notification from a JSON string. The PushwooshMessage superclass
 * receives the same string, then init reads this class's fields from it. toJson extends the
 * superclass JSON with these fields under camelCase keys, which differ from the snake_case keys
 * read on input, and adds the start time only when it is set. JSON errors are printed and the
 * defaults kept.
 */
package com.braridor.pokeratlasmobile.objects

import com.braridor.pokeratlasmobile.util.DateUtil
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class AlternateNotification(json: String) : PushwooshMessage(json), CommonNotificationInterface {
    override var startDateTime: Date? = null
    override var playerNumber: String = ""
    override var firstName: String = ""
    override var lastName: String = ""
    override var tournamentName: String = ""
    override var venueName: String = ""
    var phoneNumber: String = ""
    var pokerAtlasNumber: String = ""
    var alternate: Int = -1

    /**
     * Must stay below the property declarations, because Kotlin runs initializers and init blocks
     * in source order; moved higher, the defaults would overwrite the parsed values.
     */
    init {
        parseFromJson(json)
    }

    private fun parseFromJson(jsonStr: String) {
        try {
            val messageObject = JSONObject(jsonStr)
            playerNumber = messageObject.optString("player_number", "")
            firstName = messageObject.optString("first_name", "")
            lastName = messageObject.optString("last_name", "")
            tournamentName = messageObject.optString("tournament_name", "")
            phoneNumber = messageObject.optString("phone_number", "")
            pokerAtlasNumber = messageObject.optString("pokerAtlasNumber", "")
            venueName = messageObject.optString("venue_name", "")
            // -1 marks a missing or non-numeric alternate value.
            alternate = messageObject.optInt("alternate", -1)
            startDateTime = DateUtil.fromISO8601Simple(messageObject.optString("start_date_time"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /// Add unique fields introduced by this subclass to JSON representation.
    override fun toJson(): String {
        val `object` = JSONObject(super.toJson())

        try {
            `object`.put("playerNumber", playerNumber)
            `object`.put("firstName", firstName)
            `object`.put("lastName", lastName)
            `object`.put("tournamentName", tournamentName)
            `object`.put("phoneNumber", phoneNumber)
            `object`.put("pokerAtlasNumber", pokerAtlasNumber)
            `object`.put("venueName", venueName)
            `object`.put("alternate", alternate)
            // startDateTime might be null.
            val startDateTime = startDateTime
            if (startDateTime != null) {
                `object`.put("startDateTime", DateUtil.toISO8601WithMillis(startDateTime))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return `object`.toString()
    }
}
