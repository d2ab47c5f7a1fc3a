/*
 * Jackson model for a promotion linked to an optional venue; every field is nullable and unknown
 * keys are dropped.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Promotion {
	@JsonProperty("id")
	var id: Int? = null

	@JsonProperty("value")
	var value: String? = null

	/**
	 * The value bounds are kept as strings, so numeric comparisons need parsing first.
	 */
	@JsonProperty("value_min")
	var valueMin: String? = null

	@JsonProperty("value_max")
	var valueMax: String? = null

	@JsonProperty("venue")
	var venue: Venue? = null
}
