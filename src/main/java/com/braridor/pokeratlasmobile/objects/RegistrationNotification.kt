/*
 * Adds player, tournament and venue details to a push message built from flat JSON. The parent
 * parses the common fields, and then the same string is parsed again here for snake_case keys.
 * toJson adds these values under camelCase keys on top of the parent's output.
 */
package com.braridor.pokeratlasmobile.objects

import com.braridor.pokeratlasmobile.util.DateUtil
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class RegistrationNotification: PushwooshMessage, CommonNotificationInterface {

    override var playerNumber: String = ""
    override var firstName: String = ""
    override var lastName: String = ""
    override var tournamentName: String = ""
    override var venueName: String = ""
    var phoneNumber: String = ""
    var pokerAtlasNumber: String = ""
    override var startDateTime: Date? = null

    constructor(json: String): super(json) {
        parseFromJson(json)
    }

    private fun parseFromJson(jsonStr: String){
        try {
            val data = JSONObject(jsonStr)

            // optString returns the fallback when a key is absent, so these fields are never null.
            // pokerAtlasNumber is read under a camelCase key, unlike the others.
            playerNumber = data.optString("player_number","")
            firstName = data.optString("first_name","")
            lastName = data.optString("last_name","")
            tournamentName = data.optString("tournament_name","")
            phoneNumber = data.optString("phone_number","")
            pokerAtlasNumber = data.optString("pokerAtlasNumber","")
            venueName = data.optString("venue_name","")

            startDateTime = DateUtil.fromISO8601Simple(data.optString("start_date_time"))

        } catch (e: JSONException){
            e.printStackTrace()
        }
    }

    override fun toJson(): String {
        // The parent's output already holds the original snake_case keys copied from
        // additionalData. Reparsing this string therefore restores these fields, and the camelCase
        // keys sit alongside them.
        val data = JSONObject(super.toJson())

        try {
            data.put("playerNumber", playerNumber)
            data.put("firstName", firstName)
            data.put("lastName", lastName)
            data.put("tournamentName", tournamentName)
            data.put("phoneNumber", phoneNumber)
            data.put("pokerAtlasNumber", pokerAtlasNumber)
            data.put("venueName", venueName)
            if (startDateTime != null)
                data.put("startDateTime", DateUtil.toISO8601WithMillis(startDateTime!!))

        } catch (e: JSONException){
            e.printStackTrace()
        }

        return data.toString()
    }
}
