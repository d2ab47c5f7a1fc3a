/*
 * Queries the app status for this platform and version, and the enabled feature flags, then hands
 * each parsed object to a lambda callback. Every method builds a URL under /api, sends it with
 * PAJsonRequest and maps the JSON body with Jackson, ignoring unknown fields.
 */
package com.braridor.pokeratlasmobile.network

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.objects.AppFeatures
import com.braridor.pokeratlasmobile.objects.AppStatus
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import java.io.IOException

object AppsManager : BaseManager("/api") {

    /**
     * A getter rather than a stored field, so every access builds a new ObjectMapper.
     */
    private val mapper: ObjectMapper
        get() {
            return ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }

    /**
     * No error callback exists here; a parse failure is only printed, and requestListener is then
     * never called.
     */
    fun getStatus(requestListener: (AppStatus) -> Unit) {
        val url = apiUrl("apps", "status")
            .addParam("platform", "android")
            .addParam("version", PokerAtlasApp.currentVersion)
            .toString();

        PAJsonRequest(URL=url, onSuccess={response ->
            try {
                val appStatus = mapper.readValue(response.toString(), AppStatus::class.java)

                requestListener(appStatus)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }).enqueue(false)
    }

    /**
     * onError runs both when the request fails and when the body cannot be parsed; by default it
     * does nothing.
     */
    fun getFeatures(onError: () -> Unit = {}, requestListener: (AppFeatures) -> Unit) {
        val url = apiUrl("features", "show").toString();

        PAJsonRequest(URL=url, onSuccess={response ->
            try {
                val appFeatures = mapper.readValue(response.toString(), AppFeatures::class.java)

                requestListener(appFeatures)
            } catch (e: IOException) {
                e.printStackTrace()
                onError()
            }
        }, onError={ onError() }).enqueue(false)
    }

    /**
     * Same as getFeatures except that the path has only the features segment, with no show segment
     * after it.
     */
    fun getFeaturesGlobal(onError: () -> Unit = {}, requestListener: (AppFeatures) -> Unit) {
        val url = apiUrl("features").toString();

        PAJsonRequest(URL=url, onSuccess={response ->
            try {
                val appFeatures = mapper.readValue(response.toString(), AppFeatures::class.java)

                requestListener(appFeatures)
            } catch (e: IOException) {
                e.printStackTrace()
                onError()
            }
        }, onError={ onError() }).enqueue(false)
    }
}
