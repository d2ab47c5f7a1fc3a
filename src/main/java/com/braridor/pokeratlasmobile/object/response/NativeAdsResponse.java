/*
 * Maps the native_ads array of a JSON reply to a list of NativeAd objects through the annotated
 * getter and setter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.NativeAd;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "native_ads"
})
public class NativeAdsResponse {

    // An empty list is kept when native_ads is absent, so the getter does not return null in that
    // case.
    @JsonProperty("native_ads")
    private List<NativeAd> nativeAds = new ArrayList<>();

    @JsonProperty("native_ads")
    public List<NativeAd> getNativeAds() {
        return nativeAds;
    }

    @JsonProperty("native_ads")
    public void setNativeAds(List<NativeAd> nativeAds) {
        this.nativeAds = nativeAds;
    }

}
