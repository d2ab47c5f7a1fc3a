/*
 * Builds an elimination notification from a raw JSON string: PushwooshMessage receives the same
 * string, then this class pulls player, tournament, venue, payout and place fields from it. Text
 * fields default to an empty string and numbers to -1, and those defaults remain for anything
 * missing or for everything after a parse error. toJson extends the superclass's JSON object with
 * these values, so the two classes must agree on that base object.
 */
package com.braridor.pokeratlasmobile.objects

import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class EliminationNotification(json: String): PushwooshMessage(json), CommonNotificationInterface {

    override var startDateTime: Date? = null
    override var playerNumber: String = ""
    override var firstName: String = ""
    override var lastName: String = ""
    override var tournamentName: String = ""
    override var venueName: String = ""
    var phoneNumber: String = ""
    var pokerAtlasNumber: String = ""
    var amount: String = ""
    var finishPlace: Int = -1
    var entriesCount: Int = -1
    var totalPlayers: Int = -1

    /**
     * Runs after the property initializers above, because Kotlin executes initializers and init
     * blocks in declaration order; moving this block above the fields would let the defaults
     * overwrite the parsed values.
     */
    init {
        parseFromJson(json)
    }

    private fun parseFromJson(jsonStr: String) {
        try {
            val json = JSONObject(jsonStr)
            playerNumber = json.optString("player_number", "")
            firstName = json.optString("first_name", "")
            lastName = json.optString("last_name", "")
            tournamentName = json.optString("tournament_name", "")
            phoneNumber = json.optString("phone_number", "")
            pokerAtlasNumber = json.optString("pokerAtlasNumber", "")
            venueName = json.optString("venue_name", "")
            val amountStr = json.optString("amount", "")
            // The dollar sign is stripped before formatting, e.g. "$25.00" becomes "25.00", then
            // formatted with the "en-US" locale tag and stored as text.
            amount = Util.currencyFormatWithChange(amountStr.replace("$", ""), "en-US").toString()
            // optInt falls back to -1 when the key is missing or not numeric, so -1 means no
            // value.
            finishPlace = json.optInt("place", -1)
            entriesCount = json.optInt("entries_count", -1)
            totalPlayers = json.optInt("total_players", -1)
            // With no fallback given, optString yields an empty string for a missing key, and that
            // string goes to the date parser as is.
            val mStrCreatedUtc = json.optString("start_date_time")
            startDateTime = DateUtil.fromISO8601Simple(mStrCreatedUtc)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun toJson(): String {
        // Built outside the try, so if the superclass JSON is not a valid object this constructor
        // throws to the caller.
        val obj = JSONObject(super.toJson())
        try {
            // These output keys are mostly camelCase while parseFromJson reads snake_case keys, so
            // this JSON is not the format the parser expects.
            obj.put("playerNumber", playerNumber)
            obj.put("firstName", firstName)
            obj.put("lastName", lastName)
            obj.put("tournamentName", tournamentName)
            obj.put("phoneNumber", phoneNumber)
            obj.put("pokerAtlasNumber", pokerAtlasNumber)
            obj.put("venueName", venueName)
            obj.put("amount", amount)
            obj.put("finishPlace", finishPlace)
            obj.put("entriesCount", entriesCount)
            obj.put("total_players", totalPlayers)
            // The start time is written only when parsing produced a date; otherwise the key is
            // absent.
            if (startDateTime != null)
                obj.put("startDateTime", DateUtil.toISO8601WithMillis(startDateTime!!))
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        val jsonStr = obj.toString()
        return jsonStr
    }
}
