/*
 * Jackson model for one payout row read from capitalized Name, Value and Comment keys, all
 * optional strings; unknown keys are skipped and nulls are left out on output.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PayoutList(
	@JsonProperty("Name")
	var name: String? = null,

	@JsonProperty("Value")
	var value: String? = null,

	@JsonProperty("Comment")
	var comment: String? = null,
)
