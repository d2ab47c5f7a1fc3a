/*
 * An area suggestion read from JSON, holding an id and label, with equality based on the id alone.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AreaAutoComplete {
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("label")
    var label: String? = null

    override fun equals(other: Any?): Boolean {
        return if (other is AreaAutoComplete) other.id == this.id else false
    }

    /**
     * Returns the id itself, which keeps it consistent with equals, but a null id throws here.
     */
    override fun hashCode(): Int {
        return id!!
    }
}
