/*
 * Jackson model of a player's venue card as sent by the server, with nested user, venue and
 * card-styling objects. toCardUser flattens it into a CardUser for display, merging the card's own
 * fields with the username and the venue card's colors, texts and visibility flags.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PlayerCard {
	@JsonProperty("balance")
	var balance: Long? = null

	@JsonProperty("birthday")
	var birthday: String? = null

	@JsonProperty("cash_balance")
	var cashBalance: Double? = null

	@JsonProperty("cash_balance_formatted")
	var cashBalanceFormatted: String? = null

	@JsonProperty("club_expiration")
	var clubExpiration: String? = null

	@JsonProperty("club_status")
	var clubStatus: String? = null

	@JsonProperty("first_name")
	var firstName: String? = null

	/**
	 * Non-null numeric fields default to 0 and number defaults to an empty string when the key is
	 * absent, so callers cannot tell a missing value from a real zero or empty one.
	 */
	@JsonProperty("id")
	var id: Int = 0

	@JsonProperty("is_player_club")
	var isPlayerClub: Boolean = false

	@JsonProperty("last_name")
	var lastName: String? = null

	@JsonProperty("member_since")
	var memberSince: String? = null

	@JsonProperty("picture")
	var picture: String? = null

	@JsonProperty("player_id")
	var playerId: String? = null

	@JsonProperty("status")
	var status: String? = null

	@JsonProperty("tier_name")
	var tierName: String? = null

	@JsonProperty("user_id")
	var userId: Int = 0

	@JsonProperty("venue_id")
	var venueId: Int = 0

	@JsonProperty("number")
	var number: String = ""

	/**
	 * The nested objects start as fresh instances, so toCardUser can read their fields without
	 * null checks even when the keys are absent.
	 */
	@JsonProperty("user")
	var user: User = User()

	@JsonProperty("venue")
	var venue: Venue = Venue()

	@JsonProperty("venue_player_card")
	var venuePlayerCard: VenuePlayerCard = VenuePlayerCard()

	/**
	 * Copies field by field into a new CardUser; cashBalance and userId are not carried over, only
	 * the formatted cash balance is.
	 */
	fun toCardUser(): CardUser {
		return CardUser().apply {
			id = this@PlayerCard.id
			balance = this@PlayerCard.balance
			birthday = this@PlayerCard.birthday
			cashBalanceFormatted = this@PlayerCard.cashBalanceFormatted
			clubExpiration = this@PlayerCard.clubExpiration
			clubStatus = this@PlayerCard.clubStatus
			firstName = this@PlayerCard.firstName
			isPlayerClub = this@PlayerCard.isPlayerClub
			lastName = this@PlayerCard.lastName
			memberSince = this@PlayerCard.memberSince
			number = this@PlayerCard.number
			picture = this@PlayerCard.picture
			playerId = this@PlayerCard.playerId
			status = this@PlayerCard.status
			tierName = this@PlayerCard.tierName
			venue = this@PlayerCard.venue

			// Only the username is taken from the nested user.
			userName = this@PlayerCard.user.username

			backgroundColor = this@PlayerCard.venuePlayerCard.backgroundColor
			buttonText = this@PlayerCard.venuePlayerCard.buttonText
			// Several fields are renamed on the way: footerText becomes cardFooterText,
			// bodyTextColor becomes textColor, active becomes venueIsActive and cardLogoURL
			// becomes venueImageUrl.
			cardFooterText = this@PlayerCard.venuePlayerCard.footerText
			labelTextColor = this@PlayerCard.venuePlayerCard.labelTextColor
			showBalance = this@PlayerCard.venuePlayerCard.showBalance
			showPhoto = this@PlayerCard.venuePlayerCard.showPhoto
			showStatus = this@PlayerCard.venuePlayerCard.showStatus
			textColor = this@PlayerCard.venuePlayerCard.bodyTextColor
			// venueId comes from venuePlayerCard, not from this card's own venueId field.
			venueId = this@PlayerCard.venuePlayerCard.venueId
			venueIsActive = this@PlayerCard.venuePlayerCard.active
			venueImageUrl = this@PlayerCard.venuePlayerCard.cardLogoURL
		}
	}
}
