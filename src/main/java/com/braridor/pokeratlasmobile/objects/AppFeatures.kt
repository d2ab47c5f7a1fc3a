/*
 * Jackson holder for a list of feature strings; when the "features" key is absent, the list stays
 * empty rather than null.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AppFeatures {
	@JsonProperty("features")
	var features: List<String> = ArrayList()
}
