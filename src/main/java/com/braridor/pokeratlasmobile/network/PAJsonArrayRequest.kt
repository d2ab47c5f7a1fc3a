/*
 * Sends JSON-array requests with the app's standard headers, passing both listeners through
 * VolleyWrapper.wrap with the method and URL. A caller constructs it, may call removeFromCache,
 * then calls enqueue, which logs the call, sets the timeout and cache flag, and hands the request
 * to VolleySingleton.
 */
package com.braridor.pokeratlasmobile.network

import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import org.json.JSONArray

class PAJsonArrayRequest(
    method: Int,
    url: String,
    listener: Response.Listener<JSONArray>,
    errorListener: Response.ErrorListener?
) : JsonArrayRequest(method, url, null, VolleyWrapper.wrap(method, url, listener), VolleyWrapper.wrap(method, url, errorListener)) {

    override fun getHeaders(): MutableMap<String, String> {
        val result = hashMapOf<String, String>()
        result["Accept"] = "application/pokeratlas.v1"
        result["User-Agent"] = "PokerAtlas/Android/${PokerAtlasApp.currentVersion}"
        // Each request reads the current auth token and language from PokerAtlasSingleton when
        // Volley asks for headers, not at construction.
        result["X-App-Key"] = PokerAtlasSingleton.getInstance().authToken
        result["X-App-Language"] = PokerAtlasSingleton.getInstance().preferredLanguage
        return result
    }

    /**
     * Puts the HTTP method code in front of the base key so different verbs on one URL never share
     * a cache entry; a GET, method 0, gets "0:".
     */
    override fun getCacheKey() = "$method:${super.getCacheKey()}"

    fun enqueue(shouldCache: Boolean) {
        val humanVerb = VolleyWrapper.humanReadableVerb(method)
        Log.d("Request", "$humanVerb $url")
        retryPolicy = DefaultRetryPolicy(10_000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        setShouldCache(shouldCache)
        VolleySingleton.enqueue(this)
    }

    /**
     * Returns the same request so it can be chained, as in
     * request.removeFromCache().enqueue(true).
     */
    fun removeFromCache() = this.also { VolleySingleton.removeFromCache(this) }
}
