/*
 * One shared ObjectMapper, built on first access, that skips unknown JSON properties instead of
 * failing.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

object JsonMapper {
    val mapper: ObjectMapper

    init {
        mapper = ObjectMapper()
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
