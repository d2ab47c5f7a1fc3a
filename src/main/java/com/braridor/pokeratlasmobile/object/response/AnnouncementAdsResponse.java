/*
 * Maps a reply that holds a list of AnnouncementAd objects under announcement_ads. Jackson reads
 * it in through the setter, and callers read it through the getter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.AnnouncementAd;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "announcement_ads"
})
public class AnnouncementAdsResponse {

    // Starts as an empty list, so a reply without the key yields an empty list rather than null.
    @JsonProperty("announcement_ads")
    private List<AnnouncementAd> announcementAds = new ArrayList<>();

    @JsonProperty("announcement_ads")
    public List<AnnouncementAd> getAnnouncementAds() {
        return announcementAds;
    }

    @JsonProperty("announcement_ads")
    public void setAnnouncementAds(List<AnnouncementAd> announcementAds) {
        this.announcementAds = announcementAds;
    }

}
