/*
 * Models an area read from JSON, with constants for particular area ids. The coordinates come from
 * the latitude and longitude strings, and the empty-list message depends on whether this is the
 * favorites-only area.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.gms.maps.model.LatLng
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.state.PokerAtlasApp

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Area {

    companion object {
        const val LA_ID = 30
        const val BOSTON_ID = 37
        const val TAMPA_ID = 9
        const val MONTREAL_ID = 21
        const val VEGAS_ID = 1
        const val ONLY_FAVS_ID = 11
        const val TEXAS_ID = 73
    }

    @JsonProperty("short_name")
    var shortName: String? = ""
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("latitude")
    var latitude: String? = null
    @JsonProperty("longitude")
    var longitude: String? = null

    val isFavs: Boolean
        get() {
        return id != null && id == ONLY_FAVS_ID
    }

    val coordinates: LatLng?
        get() {
        var coords: LatLng? = null

        // A null or non-numeric latitude or longitude throws here; the stack trace is printed and
        // null is returned, never a partial point.
        try {
            val lat = latitude!!.toDouble()
            val lng = longitude!!.toDouble()
            coords = LatLng(lat, lng)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return coords
    }

    /**
     * Picks the no-favorites text for the favorites-only area, id 11, and the no-venues text for
     * any other id or a null id.
     */
    fun getNoVenuesMsg() : String {
        return PokerAtlasApp.getMsg(
            if (isFavs) R.string.no_favorites else R.string.no_venues_found)
    }
}
