/*
 * Holds one promotion's eligibility, redemption counts and display texts as mapped by Jackson.
 * Unknown JSON keys are skipped on read, and null properties are left out on write.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PromotionResult {
    @JsonProperty("eligible")
    var eligible: Boolean? = false

    @JsonProperty("promotion_name")
    var promotionName: String? = null

    @JsonProperty("reward_or_redeem")
    var rewardOrRedeem: String? = null

    @JsonProperty("category")
    var category: String? = null

    @JsonProperty("max_allowed")
    var maxAllowed: Int? = null

    @JsonProperty("redeemed")
    var redeemed: Int? = null

    @JsonProperty("display_order")
    var displayOrder: Int? = null

    @JsonProperty("display_required")
    var displayRequired: String? = null

    @JsonProperty("display_available")
    var displayAvailable: String? = ""

    @JsonProperty("display_qualified")
    var displayQualified: String? = null
}
