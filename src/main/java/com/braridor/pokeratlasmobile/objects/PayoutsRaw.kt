/*
 * Reads the same Name, Value and Comment keys as a payout row, but Comment is typed Any, so
 * Jackson binds whatever JSON shape arrives there.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PayoutsRaw {
	@JsonProperty("Comment")
	var comment: Any? = null

	@JsonProperty("Name")
	var name: String? = null

	@JsonProperty("Value")
	var value: String? = null
}
