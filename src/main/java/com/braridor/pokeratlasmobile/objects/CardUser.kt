/*
 * Holds one player's card at a venue: the venue's card styling next to the player's membership
 * details. It is filled either field by field after the empty constructor, or in one step from a
 * promotions lookup response plus the venue's card settings. The color strings are parsed into
 * color ints on first read and cached. hasExpiry and hasTiers choose which status line applies
 * from showStatus, and toJsonObject writes out the membership fields.
 */
package com.braridor.pokeratlasmobile.objects

import android.graphics.Color
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse
import com.braridor.pokeratlasmobile.util.Util
import org.json.JSONException
import org.json.JSONObject

class CardUser {

    // - Venue Player Card object data
    var backgroundColor: String? = null
    var buttonText: String? = null
    var cardFooterText: String? = null
    var labelTextColor: String? = null
    var showBalance: Boolean? = null
    var showPhoto: Boolean? = null
    var showStatus: String? = null
    var textColor: String? = null
    var venueId: Int? = null
    var venueIsActive: Boolean? = null
    var venueImageUrl: String? = null

    //player room
    var id: Int? = null
    var balance: Long? = null
    var birthday: String? = null
    var cashBalanceFormatted: String? = null
    var clubExpiration: String? = null
    var clubStatus: String? = null
    var firstName: String? = null
    var isPlayerClub: Boolean? = null
    var lastName: String? = null
    var memberSince: String? = null
    var number: String? = null
    var picture: String? = null
    var playerId: String? = null
    var status: String? = null
    var tierName: String? = null
    var userName: String? = null
    var venue:Venue? = null

    /**
     * Caches for the parsed color getters below, where null means not parsed yet. Nothing clears
     * them, so changing a color string after its first read does not change the parsed value.
     */
    private var _parsedLabelColor: Int? = null
    private var _parsedTextColor: Int?  = null
    private var _parsedBackgroundColor: Int?  = null

    val parsedLabelColor: Int
        get() {
            if (this._parsedLabelColor == null) {
                // White is passed as the default for a missing or unparseable label color.
                this._parsedLabelColor = Util.parseColorOrDefault(this.labelTextColor, Color.WHITE)
            }
            // If the parse call returned null, this gives 0, and the next read tries to parse
            // again.
            return this._parsedLabelColor ?: 0
        }

    val parsedTextColor: Int
        get() {
            if (this._parsedTextColor == null) {
                this._parsedTextColor = Util.parseColorOrDefault(this.textColor, Color.WHITE)
            }
            return this._parsedTextColor ?: 0
        }


    val parsedBackgroundColor:Int
        get(){
            if (this._parsedBackgroundColor == null) {
                // The background default is black, while the text and label defaults are white.
                this._parsedBackgroundColor = Util.parseColorOrDefault(this.backgroundColor, Color.BLACK)
            }
            return this._parsedBackgroundColor ?: 0
        }

    val hasExpiry: Boolean
        get() = (this.showStatus == "membership_status" && this.isPlayerClub!!)

    val hasTiers: Boolean
        get() = (this.showStatus == "tier_status") && Util.isPresent(this.tierName)

    val qrCodeContent: String
        get() {
            // Joins the fields with semicolons after a %Q prefix and ends with a semicolon. Null
            // fields print as the text null, so number 123, userName u1, firstName A and no
            // lastName give %Q123;u1;A;null;.
            return "%Q" + this.number + ";" + this.userName + ";" + this.firstName + ";" + this.lastName +     ";"
        }

    /**
     * Blank card for callers that assign fields themselves.
     */
    constructor() {}

    /**
     * Merges the venue's card styling with the player's lookup data. id stays null, memberSince
     * takes the response's created value, and userName comes from the argument rather than the
     * response.
     */
    constructor(
            promoResponse: PromotionsLookupResponse,
            venuePlayerCard: VenuePlayerCard,
            userName: String,
            venue: Venue?) {

        //CardUser
        this.backgroundColor = venuePlayerCard.backgroundColor
        this.buttonText = venuePlayerCard.buttonText
        this.cardFooterText = venuePlayerCard.footerText
        this.labelTextColor = venuePlayerCard.labelTextColor
        this.showBalance = venuePlayerCard.showBalance
        this.showPhoto = venuePlayerCard.showPhoto
        this.showStatus = venuePlayerCard.showStatus
        this.textColor = venuePlayerCard.bodyTextColor
        this.venueId = venuePlayerCard.venueId
        this.venueIsActive = venuePlayerCard.active
        this.venueImageUrl = venuePlayerCard.cardLogoURL

        //PlayerRoom
        this.id = null
        this.balance = promoResponse.balance
        this.birthday = promoResponse.birthday
        this.cashBalanceFormatted = promoResponse.cashBalanceFormatted
        this.clubExpiration = promoResponse.clubExpiration
        this.clubStatus = promoResponse.clubStatus
        this.firstName = promoResponse.firstName
        this.isPlayerClub = promoResponse.isPlayerClub
        this.lastName = promoResponse.lastName
        this.memberSince = promoResponse.created
        this.number = promoResponse.number
        this.picture = promoResponse.picture
        this.playerId = promoResponse.playerId
        this.status = promoResponse.status
        this.tierName = promoResponse.tierName
        this.userName = userName
        this.venue = venue
    }

    /**
     * Writes only the membership fields plus venue_id, leaving out styling, balance, birthday,
     * cash balance and userName. Putting a null value removes the key in org.json, so null fields
     * are left out instead of being written as JSON null.
     */
    fun toJsonObject(): JSONObject {
        val jsonPlayerRoomInfo = JSONObject()

        try {
            jsonPlayerRoomInfo.put("club_expiration", this.clubExpiration)
            jsonPlayerRoomInfo.put("club_status", this.clubStatus)
            jsonPlayerRoomInfo.put("first_name", this.firstName)
            jsonPlayerRoomInfo.put("is_player_club", this.isPlayerClub)
            jsonPlayerRoomInfo.put("last_name", this.lastName)
            jsonPlayerRoomInfo.put("member_since", this.memberSince)
            jsonPlayerRoomInfo.put("number", this.number)
            jsonPlayerRoomInfo.put("picture", this.picture)
            jsonPlayerRoomInfo.put("player_id", this.playerId)
            jsonPlayerRoomInfo.put("status", this.status)
            jsonPlayerRoomInfo.put("tier_name", this.tierName)
            jsonPlayerRoomInfo.put("venue_id", this.venueId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonPlayerRoomInfo
    }
}
