/*
 * Wraps Volley's JsonObjectRequest for the app's API: every constructor passes the success and
 * error listeners through VolleyWrapper.wrap together with the verb and URL, and the Kotlin-lambda
 * form defaults to GET. Headers are rebuilt from PokerAtlasApp and PokerAtlasSingleton each time
 * Volley asks for them, so a changed token or language applies to later requests. Callers build a
 * request, may call removeFromCache, then call enqueue, which sets the timeout and caching flag
 * before handing the request to VolleySingleton.
 */
package com.braridor.pokeratlasmobile.network

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import org.json.JSONObject

class PAJsonRequest : JsonObjectRequest {

    /**
     * Passes null as the body, so Volley sends no JSON payload for this form.
     */
    constructor(verb: Int, url: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?) : super(
        verb, url, null,
        VolleyWrapper.wrap(verb, url, listener),
        VolleyWrapper.wrap(verb, url, errorListener)
    )

    constructor(verb: Int, url: String, params: JSONObject, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?) : super(
        verb, url, params,
        VolleyWrapper.wrap(verb, url, listener),
        VolleyWrapper.wrap(verb, url, errorListener)
    )

    /**
     * The cast selects the ErrorListener overload of VolleyWrapper.wrap for the null error
     * listener.
     */
    constructor(verb: Int, url: String, params: JSONObject, listener: Response.Listener<JSONObject>) : super(
        verb, url, params,
        VolleyWrapper.wrap(verb, url, listener),
        VolleyWrapper.wrap(verb, url, null as Response.ErrorListener?)
    )

    constructor(verb: Int, url: String, listener: Response.Listener<JSONObject>) : super(
        verb, url, null,
        VolleyWrapper.wrap(verb, url, listener),
        VolleyWrapper.wrap(verb, url, null as Response.ErrorListener?)
    )

    /**
     * A GET request taking Kotlin functions for the listeners, e.g.
     * PAJsonRequest(URL = url, onSuccess = { response -> ... }, onError = { error -> ... }).
     */
    constructor(URL: String, onSuccess: (JSONObject) -> Unit, onError: ((VolleyError) -> Unit)? = null) : this(
        Request.Method.GET, URL, Response.Listener(onSuccess), onError?.let { Response.ErrorListener(it) }
    )

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        return hashMapOf(
            "Accept" to "application/pokeratlas.v1",
            "User-Agent" to "PokerAtlas/Android/" + PokerAtlasApp.currentVersion,
            "X-App-Key" to PokerAtlasSingleton.instance.authToken,
            "X-App-Language" to PokerAtlasSingleton.instance.preferredLanguage
        )
    }

    /**
     * Prefixing the numeric method keeps cache entries for different verbs apart, e.g. a GET
     * (method 0) gives "0:" followed by Volley's own key.
     */
    override fun getCacheKey(): String {
        return this.method.toString() + ":" + super.getCacheKey()
    }

    /**
     * Returns this so a call can chain into enqueue, as in
     * request.removeFromCache().enqueue(true).
     */
    fun removeFromCache() : PAJsonRequest {
        VolleySingleton.removeFromCache(this)
        return this
    }

    fun enqueue(shouldCache: Boolean) {
        Log.d("Request", VolleyWrapper.humanReadableVerb(this.method) +" "+ this.url)
        // Each attempt waits up to 10 000 ms, while the retry count and backoff multiplier stay at
        // Volley's defaults.
        retryPolicy = DefaultRetryPolicy(
            10000, // time in ms
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        this.setShouldCache(shouldCache)
        VolleySingleton.enqueue(this)
    }
}
