/*
 * Extends a push message with a seat assignment: table, seat number and whether the seat is new,
 * along with player, tournament and venue fields. The constructor reparses the JSON string the
 * parent already read. toJson appends camelCase copies of these fields to the parent's output.
 */
package com.braridor.pokeratlasmobile.objects

import com.braridor.pokeratlasmobile.util.DateUtil
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class SeatAssignmentNotification: PushwooshMessage, CommonNotificationInterface {

    override var playerNumber: String = ""
    override var firstName: String = ""
    override var lastName: String = ""
    override var tournamentName: String = ""
    override var venueName: String = ""
    var phoneNumber: String = ""
    var pokerAtlasNumber: String = ""
    /**
     * -1 marks that no table or seat was given, and optInt below also falls back to -1 when the
     * key is missing.
     */
    var seatedTable: Int = -1
    var seatedNumber: Int = -1
    override var startDateTime: Date? = null
    var isNewSeat: Boolean = false

    constructor(json: String): super(json) {
        parseFromJson(json)
    }

    private fun parseFromJson(jsonStr: String){
        try{
            val data = JSONObject(jsonStr)

            playerNumber = data.optString("player_number","")
            firstName = data.optString("first_name","")
            lastName = data.optString("last_name","")
            tournamentName = data.optString("tournament_name","")
            phoneNumber = data.optString("phone_number","")
            pokerAtlasNumber = data.optString("pokerAtlasNumber","")
            venueName = data.optString("venue_name","")
            seatedTable = data.optInt("table", -1)
            seatedNumber = data.optInt("seat", -1)
            isNewSeat = data.optBoolean("is_new_seat", false)

            startDateTime = DateUtil.fromISO8601Simple(data.optString("start_date_time"))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toJson(): String {
        val data = JSONObject(super.toJson())

        try {
            data.put("playerNumber", playerNumber)
            data.put("firstName", firstName)
            data.put("lastName", lastName)
            data.put("tournamentName", tournamentName)
            data.put("phoneNumber", phoneNumber)
            data.put("pokerAtlasNumber", pokerAtlasNumber)
            data.put("venueName", venueName)
            // Written even when -1, so the output always has both keys. Only startDateTime is left
            // out, and only when it is null.
            data.put("seatedTable", seatedTable)
            data.put("seatedNumber", seatedNumber)
            data.put("isNewSeat", isNewSeat)

            if (startDateTime != null)
                data.put("startDateTime", DateUtil.toISO8601WithMillis(startDateTime!!))

        } catch (e: JSONException){
            e.printStackTrace()
        }

        return data.toString()
    }

}
