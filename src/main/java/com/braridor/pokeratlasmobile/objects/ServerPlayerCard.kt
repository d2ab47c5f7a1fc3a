/*
 * Holds a player card as the server returns it and converts it into a flat CardUser. Jackson binds
 * the fields to snake_case JSON keys, ignores unknown keys and omits nulls on output. toCardUser
 * copies the card's own fields, the nested user's username, and the styling and venue settings
 * from venuePlayerCard into one object. Primitive fields default to 0 or false and number defaults
 * to an empty string. The nested user, venue and venuePlayerCard start as fresh empty objects, so
 * the conversion reads them without null checks even when the payload leaves them out.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ServerPlayerCard {
    /**
     * id, userId and venueId are non-null Ints that default to 0 when their key is absent. A real
     * 0 therefore looks the same as a missing value.
     */
    @get:JsonProperty("id")
    @set:JsonProperty("id")
    @field:JsonProperty("id")
    var id: Int = 0

    @get:JsonProperty("user_id")
    @set:JsonProperty("user_id")
    @field:JsonProperty("user_id")
    var userId: Int = 0

    @get:JsonProperty("venue_id")
    @set:JsonProperty("venue_id")
    @field:JsonProperty("venue_id")
    var venueId: Int = 0

    @get:JsonProperty("player_id")
    @set:JsonProperty("player_id")
    @field:JsonProperty("player_id")
    var playerId: String? = null

    @get:JsonProperty("first_name")
    @set:JsonProperty("first_name")
    @field:JsonProperty("first_name")
    var firstName: String? = null

    @get:JsonProperty("last_name")
    @set:JsonProperty("last_name")
    @field:JsonProperty("last_name")
    var lastName: String? = null

    /**
     * number starts as an empty string rather than null when the key is absent.
     */
    @get:JsonProperty("number")
    @set:JsonProperty("number")
    @field:JsonProperty("number")
    var number: String = ""

    @get:JsonProperty("status")
    @set:JsonProperty("status")
    @field:JsonProperty("status")
    var status: String? = null

    @get:JsonProperty("birthday")
    @set:JsonProperty("birthday")
    @field:JsonProperty("birthday")
    var birthday: String? = null

    @get:JsonProperty("picture")
    @set:JsonProperty("picture")
    @field:JsonProperty("picture")
    var picture: String? = null

    /**
     * balance is a whole Long, while cashBalance is a Double with a formatted string beside it.
     * toCardUser copies balance and cashBalanceFormatted but not cashBalance.
     */
    @get:JsonProperty("balance")
    @set:JsonProperty("balance")
    @field:JsonProperty("balance")
    var balance: Long? = null

    @get:JsonProperty("cash_balance")
    @set:JsonProperty("cash_balance")
    @field:JsonProperty("cash_balance")
    var cashBalance: Double? = null

    @get:JsonProperty("cash_balance_formatted")
    @set:JsonProperty("cash_balance_formatted")
    @field:JsonProperty("cash_balance_formatted")
    var cashBalanceFormatted: String? = null

    @get:JsonProperty("tier_name")
    @set:JsonProperty("tier_name")
    @field:JsonProperty("tier_name")
    var tierName: String? = null

    @get:JsonProperty("is_player_club")
    @set:JsonProperty("is_player_club")
    @field:JsonProperty("is_player_club")
    var isPlayerClub: Boolean = false

    @get:JsonProperty("member_since")
    @set:JsonProperty("member_since")
    @field:JsonProperty("member_since")
    var memberSince: String? = null

    @get:JsonProperty("club_status")
    @set:JsonProperty("club_status")
    @field:JsonProperty("club_status")
    var clubStatus: String? = null

    @get:JsonProperty("club_expiration")
    @set:JsonProperty("club_expiration")
    @field:JsonProperty("club_expiration")
    var clubExpiration: String? = null

    @get:JsonProperty("user")
    @set:JsonProperty("user")
    @field:JsonProperty("user")
    var user: User = User()

    @get:JsonProperty("venue")
    @set:JsonProperty("venue")
    @field:JsonProperty("venue")
    var venue: Venue = Venue()

    @get:JsonProperty("venue_player_card")
    @set:JsonProperty("venue_player_card")
    @field:JsonProperty("venue_player_card")
    var venuePlayerCard: VenuePlayerCard = VenuePlayerCard()


    /**
     * Builds a new CardUser on each call. userId, cashBalance and the card's own venueId are not
     * copied. The result's venueId comes from venuePlayerCard instead.
     */
    fun  toCardUser (): CardUser {
        val user = CardUser()
        user.id = id
        user.balance = balance
        user.birthday = birthday
        user.cashBalanceFormatted = cashBalanceFormatted
        user.clubExpiration = clubExpiration
        user.clubStatus = clubStatus
        user.firstName = firstName
        user.isPlayerClub = isPlayerClub
        user.lastName = lastName
        user.memberSince = memberSince
        user.number = number
        user.picture = picture
        user.playerId = playerId
        user.status = status
        user.tierName = tierName
        user.venue = venue
        // The this. qualifier is needed because the local val user shadows the user property
        // inside this method.
        user.userName = this.user.username

        // The remaining values come from venuePlayerCard. footerText, bodyTextColor, active and
        // cardLogoURL land on CardUser as cardFooterText, textColor, venueIsActive and
        // venueImageUrl.
        user.backgroundColor = venuePlayerCard.backgroundColor
        user.buttonText = venuePlayerCard.buttonText
        user.cardFooterText = venuePlayerCard.footerText
        user.labelTextColor = venuePlayerCard.labelTextColor
        user.showBalance = venuePlayerCard.showBalance
        user.showPhoto = venuePlayerCard.showPhoto
        user.showStatus = venuePlayerCard.showStatus
        user.textColor = venuePlayerCard.bodyTextColor
        user.venueId = venuePlayerCard.venueId
        user.venueIsActive = venuePlayerCard.active
        user.venueImageUrl = venuePlayerCard.cardLogoURL
        return user
    }
}
