package com.braridor.pokeratlasmobile.objects.request

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of a promotion purchase. waiver, purchase and terms are the accepted flags ("1"); lat and
 * lng go out as strings. Null fields are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PromosRegisterRequest {

    @JsonProperty("quantity")
    var quantity: Int? = null

    @JsonProperty("lat")
    var lat: String? = null

    @JsonProperty("lng")
    var lng: String? = null

    @JsonProperty("waiver")
    var waiver: String? = null

    @JsonProperty("purchase")
    var purchase: String? = null

    @JsonProperty("terms")
    var terms: String? = null

    @JsonProperty("pin_code")
    var pinCode: String? = null

}
