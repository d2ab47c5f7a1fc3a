/*
 * Carries one deal as Jackson reads it from JSON: where it can be used, its text, its end date, an
 * image, a list of states and the partner behind it.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to null, so any key missing from the JSON stays null. Unknown keys are
 * skipped and nulls are not written. As a data class, its equals compares every field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ValueTownDeal(

    @JsonProperty("id")
    var id: Int? = null,

    @JsonProperty("identifier")
    var identifier: String? = null,

    @JsonProperty("featured")
    var featured: Boolean? = null,

    @JsonProperty("use_online")
    var useOnline: Boolean? = null,

    @JsonProperty("use_in_person")
    var useInPerson: Boolean? = null,

    @JsonProperty("use_poker_room")
    var usePokerRoom: Boolean? = null,

    @JsonProperty("use_poker_atlas")
    var usePokerAtlas: Boolean? = null,

    @JsonProperty("title")
    var title: String? = null,

    @JsonProperty("summary")
    var summary: String? = null,

    @JsonProperty("details")
    var details: String? = null,

    @JsonProperty("terms")
    var terms: String? = null,

    @JsonProperty("availability")
    var availability: String? = null,

    @JsonProperty("redeem_label")
    var redeemLabel: String? = null,

    @JsonProperty("redemption_type")
    var redemptionType: String? = null,

    @JsonProperty("end_date")
    var endDate: String? = null,

    @JsonProperty("call_out")
    var callOut: String? = null,

    @JsonProperty("image")
    var image: Image? = null,

    @JsonProperty("states")
    var states: List<String>? = null,

    @JsonProperty("partner")
    var partner: ValueTownPartner? = null,
)
