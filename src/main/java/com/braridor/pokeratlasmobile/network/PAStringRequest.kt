/*
 * Sends GET requests whose response body is delivered as a plain string, with both listeners
 * passed through VolleyWrapper.wrap under the GET verb. Its headers match PAJsonRequest's except
 * that no Accept header is sent.
 */
package com.braridor.pokeratlasmobile.network

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton

class PAStringRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener?) :
    StringRequest(
        url,
        VolleyWrapper.wrap(Request.Method.GET, url, listener),
        VolleyWrapper.wrap(Request.Method.GET, url, errorListener)
   )
{
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        return hashMapOf(
            "User-Agent" to "PokerAtlas/Android/" + PokerAtlasApp.currentVersion,
            "X-App-Key" to PokerAtlasSingleton.instance.authToken,
            "X-App-Language" to PokerAtlasSingleton.instance.preferredLanguage
        )
    }

    fun enqueue() {
        Log.d("Request", "GET " + this.url)
        // Uses the same 10 000 ms per-attempt timeout as PAJsonRequest.
        retryPolicy = DefaultRetryPolicy(
            10000, // time in ms
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Caching is always off here, unlike PAJsonRequest where the caller chooses.
        this.setShouldCache(false)
        VolleySingleton.enqueue(this)
    }
}
