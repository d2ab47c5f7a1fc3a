/*
 * Holds the layout and copy for a venue's player card screen as decoded by Jackson: colours,
 * logos, login and PIN instructions, display toggles, footer lines and support contacts. Every
 * property defaults to null and is bound to one snake_case key, so an absent key and an explicit
 * null look the same.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, and null properties are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class VenuePlayerCard {
    /**
     * Unlike the active flag in VenueClubAccess, this one starts as null, so a missing key is not
     * read as false.
     */
    @JsonProperty("active")
    var active: Boolean? = null

    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("venue_id")
    var venueId: Int? = null

    @JsonProperty("background_color")
    var backgroundColor: String? = null

    @JsonProperty("body_text_color")
    var bodyTextColor: String? = null

    @JsonProperty("logo_url")
    var logoUrl: String? = null

    /**
     * Bound to a separate key from logoUrl, so the two logos can differ or either can be missing.
     */
    @JsonProperty("card_logo_url")
    var cardLogoURL: String? = null

    @JsonProperty("label_text_color")
    var labelTextColor: String? = null

    @JsonProperty("login_header_title")
    var loginHeaderTitle: String? = null

    @JsonProperty("login_header_text")
    var loginHeaderText: String? = null

    @JsonProperty("pin_instructions")
    var pinInstructions: String? = null

    @JsonProperty("number_instructions")
    var numberInstructions: String? = null

    /**
     * Display toggles; null means the payload gave no value, which callers must map to a default
     * themselves.
     */
    @JsonProperty("show_balance")
    var showBalance: Boolean? = null

    @JsonProperty("show_photo")
    var showPhoto: Boolean? = null

    /**
     * Typed as text rather than a boolean, so its value is passed on as received.
     */
    @JsonProperty("show_status")
    var showStatus: String? = null

    @JsonProperty("footer_text")
    var footerText: String? = null

    /**
     * These footer lines are separate keys from footer_text and are read independently.
     */
    @JsonProperty("footer_1")
    var footer1: String? = null

    @JsonProperty("footer_2")
    var footer2: String? = null

    @JsonProperty("button_text")
    var buttonText: String? = null

    @JsonProperty("support_text")
    var supportText: String? = null

    @JsonProperty("support_phone")
    var supportPhone: String? = null

    @JsonProperty("support_email")
    var supportEmail: String? = null
}
