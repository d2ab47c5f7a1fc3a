/*
 * Jackson-mapped announcement ad with a title and a markup body and their colors. Unknown JSON
 * keys are ignored and null properties are left out on write. Every property defaults to null, so
 * any absent key stays null.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AnnouncementAd(

	@JsonProperty("id") var id: Int? = null,
	@JsonProperty("body_background_color") var bodyBackgroundColor: String? = null,
	@JsonProperty("body_color") var bodyColor: String? = null,
	@JsonProperty("body_markup") var bodyMarkup: String? = null,
	@JsonProperty("title") var title: String? = null,
	@JsonProperty("title_background_color") var titleBackgroundColor: String? = null,
	@JsonProperty("title_color") var titleColor: String? = null
)
