/*
 * Models a native ad that Jackson reads from JSON. Each property is bound to a snake_case key on
 * its getter, setter and field. Unknown keys are ignored, and null properties are left out when
 * the object is serialized. Every value starts as null, so any key missing from the payload stays
 * null. getImageUrl reads the url of the nested Image.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NativeAd{
    /**
     * The color values are kept as raw strings exactly as the payload sends them, and nothing here
     * parses them.
     */
    @get:JsonProperty("body_background_color")
    @set:JsonProperty("body_background_color")
    @field:JsonProperty("body_background_color")
    var bodyBackgroundColor: String? = null

    @get:JsonProperty("body_color")
    @set:JsonProperty("body_color")
    @field:JsonProperty("body_color")
    var bodyColor: String? = null

    @get:JsonProperty("button_text")
    @set:JsonProperty("button_text")
    @field:JsonProperty("button_text")
    var buttonText: String? = null

    @get:JsonProperty("description")
    @set:JsonProperty("description")
    @field:JsonProperty("description")
    var description: String? = null

    @get:JsonProperty("detail")
    @set:JsonProperty("detail")
    @field:JsonProperty("detail")
    var detail: String? = null

    @get:JsonProperty("id")
    @set:JsonProperty("id")
    @field:JsonProperty("id")
    var id: Int? = null

    @get:JsonProperty("image")
    @set:JsonProperty("image")
    @field:JsonProperty("image")
    var image: Image? = null

    @get:JsonProperty("link")
    @set:JsonProperty("link")
    @field:JsonProperty("link")
    var link: String? = null

    @get:JsonProperty("more_details")
    @set:JsonProperty("more_details")
    @field:JsonProperty("more_details")
    var moreDetails: String? = null

    @get:JsonProperty("placement")
    @set:JsonProperty("placement")
    @field:JsonProperty("placement")
    var placement: Placement? = null

    @get:JsonProperty("title")
    @set:JsonProperty("title")
    @field:JsonProperty("title")
    var title: String? = null

    @get:JsonProperty("title_background_color")
    @set:JsonProperty("title_background_color")
    @field:JsonProperty("title_background_color")
    var titleBackgroundColor: String? = null

    @get:JsonProperty("title_color")
    @set:JsonProperty("title_color")
    @field:JsonProperty("title_color")
    var titleColor: String? = null

    /**
     * Returns null both when image is missing and when the image has no url, so callers can't tell
     * these two cases apart.
     */
    fun getImageUrl(): String? {
        var url: String? = null
        if(image != null){
            url = image?.url
        }
        return url
    }
}
