package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.NativeAd

/**
 * Display model for native ad responses.
 *
 * @property nativeAds list of the ads - e.g. <code>[ {"title":"xyz","text":"abc","campaign_url":"google.com", "image_url":"https://..."}]</code>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NativeAdsResponse {
    /**
     * Defaults to an empty list, so a response without "native_ads" still leaves callers a list to
     * iterate.
     */
    @JsonProperty("native_ads")
    var nativeAds: List<NativeAd> = arrayListOf()
}
