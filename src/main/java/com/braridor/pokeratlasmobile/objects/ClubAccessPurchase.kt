/*
 * Holds a purchase record read from JSON, with the venue and card as nested objects and the
 * status, time, player card, totals, fee, receipt and voucher values as plain strings. The amounts
 * stay unparsed, so any arithmetic or formatting with currencyLocale has to convert them first.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a club access purchase.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ClubAccessPurchase {
    @JsonProperty("currency_locale")
    var currencyLocale: String? = null
    @JsonProperty("status")
    var status: String? = null
    @JsonProperty("venue")
    var venue: Venue? = null
    @JsonProperty("time")
    var time: String? = null
    @JsonProperty("player_card")
    var playerCard: String? = null
    @JsonProperty("sub_total")
    var subTotal: String? = null
    @JsonProperty("card")
    var card: Card? = null
    @JsonProperty("total")
    var total: String? = null
    @JsonProperty("receipt_id")
    var receiptId: String? = null
    @JsonProperty("voucher_number")
    var voucherNumber: String? = null
    @JsonProperty("convenience_fee")
    var convenienceFee: String? = null
}
