package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.AnnouncementAd

/**
 * Display model for announcement ad responses.
 *
 * @property announcementAds list of data used to display announcement ads image
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AnnouncementAdsResponse {
    /**
     * Defaults to an empty list, so a response without "announcement_ads" still gives callers a
     * list to iterate.
     */
    @JsonProperty("announcement_ads")
    var announcementAds: List<AnnouncementAd> = arrayListOf()
}
