/*
 * Holds the compact venue record Jackson decodes from JSON, then derives a display phone number, a
 * logo URL and a featured flag from it. The derived getters read the mapped fields on each access,
 * so changing a field changes their results.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class VenueMini {
    @JsonProperty("image")
    var image: Image? = null

    @JsonProperty("latitude")
    var latitude: Double? = null

    @JsonProperty("longitude")
    var longitude: Double? = null

    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("area_id")
    var areaId: Int? = null

    /**
     * An absent key leaves the empty string, while an explicit null replaces it with null.
     */
    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("short_name")
    var shortName: String? = ""

    /**
     * isFeatured forces this to be non-null, so it starts at 0 for payloads that omit the key.
     */
    @JsonProperty("area_priority")
    var areaPriority: Int? = 0

    @JsonProperty("slug")
    var slug: String? = null

    @JsonProperty("city_state")
    var cityState: String? = null

    @JsonProperty("time_zone_offset")
    var timeZoneOffset: String? = null

    @JsonProperty("time_zone_name")
    var timeZoneName: String? = null

    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("poker_phone")
    var pokerPhone: String? = null

    @JsonProperty("general_phone")
    var generalPhone: String? = null

    @JsonProperty("full_address")
    var fullAddress: String? = null

    @JsonProperty("tc_id")
    var tcId: String? = null

    @JsonProperty("show_live")
    var showLive: Boolean? = false

    @JsonProperty("always_show_live_info")
    var alwaysShowLiveInfo: Boolean? = false

    @JsonProperty("always_show_waitlist_names")
    var alwaysShowWaitlistNames: Boolean? = false

    /**
     * Prefers the poker line, then the general line, then the empty string; with pokerPhone null
     * and generalPhone set, the general number is returned.
     */
    val phoneNumber: String
        get() = pokerPhone ?: generalPhone ?: ""

    /**
     * Null whenever no image object was decoded.
     */
    val logoUrl: String?
        get() = image?.url

    companion object {
        /**
         * Threshold compared with areaPriority; only values strictly above it count as featured.
         */
        private const val FEATURED_PRIORITY = 4
    }

    /**
     * With areaPriority 5 this returns true, while 4 or 0 return false.
     */
    val isFeatured: Boolean
        get() = areaPriority!! > FEATURED_PRIORITY
}
