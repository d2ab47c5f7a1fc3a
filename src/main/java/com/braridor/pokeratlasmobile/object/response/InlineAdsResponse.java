/*
 * Binds the inline_ads array of a JSON reply to a list of InlineAd objects through the annotated
 * getter and setter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.objects.InlineAd;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "inline_ads"
})
public class InlineAdsResponse {

    // The empty default gives an empty list, not null, when inline_ads is absent from the reply.
    @JsonProperty("inline_ads")
    private List<InlineAd> inlineAds = new ArrayList<>();

    @JsonProperty("inline_ads")
    public List<InlineAd> getInlineAds() {
        return inlineAds;
    }

    @JsonProperty("inline_ads")
    public void setInlineAds(List<InlineAd> inlineAds) {
        this.inlineAds = inlineAds;
    }

}
