/*
 * Converts org.json values to typed objects by writing them to text and reading that text back
 * through the shared mapper.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.core.type.TypeReference
import org.json.JSONArray
import org.json.JSONObject

inline fun <reified T> JSONObject.toObject(): T {
    return JsonMapper.mapper.readValue(this.toString(), T::class.java)
}

/**
 * The anonymous TypeReference keeps the full List<T> type, which the reified T makes available at
 * runtime.
 */
inline fun <reified T> JSONArray.toObject(): List<T> {
    return JsonMapper.mapper.readValue(this.toString(), object : TypeReference<List<T>>() {})
}
