/*
 * A city or state entry from JSON; this data class overrides equality so only the id counts, not
 * the name.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CityState(
    @JsonProperty("id")
    var id: Int? = null,
    @JsonProperty("name")
    var name: String? = null) {

    override fun equals(other: Any?): Boolean {
        return if (other is CityState) other.id == this.id else false
    }

    /**
     * Returns the id itself to match equals; a null id throws.
     */
    override fun hashCode(): Int {
        return id!!
    }
}
