/*
 * Binds the splash_ads array of a JSON reply to a list of SplashAd objects through the annotated
 * getter and setter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.objects.SplashAd;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "splash_ads"
})
public class SplashAdsResponse {

    // The empty default means a reply without splash_ads gives an empty list rather than null.
    @JsonProperty("splash_ads")
    private List<SplashAd> splashAds = new ArrayList<>();

    @JsonProperty("splash_ads")
    public List<SplashAd> getSplashAds() {
        return splashAds;
    }

    @JsonProperty("splash_ads")
    public void setSplashAds(List<SplashAd> splashAds) {
        this.splashAds = splashAds;
    }

}
