/*
 * Jackson model for a reply carrying one needs_it flag; unknown keys are ignored and a null flag
 * is omitted when serialized.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NeedsPasswordReset {
	@JsonProperty("needs_it")
	var needsIt: Boolean? = null
}
