/*
 * Reads a URL's response headers without fetching its body, by sending HEAD requests whose headers
 * HeaderRequest turns into a JSONObject keyed by header name. getContentTypeOf returns the
 * lower-cased Content-Type and getRedirectTargetFor the Location header, both through the
 * single-string Listener. A missing or empty header becomes unknown_error, and a failed request
 * becomes the Volley error's message, or unknown_error when that is null.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object NetUtil {

    @JvmStatic
    fun getContentTypeOf(url:String, listener: Listener) {
        HeaderRequest(Request.Method.HEAD, url, { response -> sendContentType(response!!, listener) }, { error -> reportContentTypeError(error!!, listener) }).enqueue()
    }

    @JvmStatic
    fun getRedirectTargetFor(url: String, listener: Listener) {
        // Checks Location on both the success path and the error path, since the target may arrive
        // with either.
        HeaderRequest(Request.Method.HEAD, url, { response -> sendRedirectTarget(response!!, listener) }, { error -> reportRedirectError(error, listener) }).enqueue()
    }

    private fun sendContentType(response: JSONObject, listener: Listener) {
        val contentType = try {
            // Locale.ROOT keeps lowercasing independent of the device language, so "Text/HTML;
            // charset=UTF-8" becomes "text/html; charset=utf-8".
            response.get("Content-Type").toString().toLowerCase(Locale.ROOT)
        } catch (exception: JSONException) {
            ""
        }

        // A missing header and an empty header are treated alike, since both end as an empty
        // string.
        if (contentType == "")
            listener.onError(PokerAtlasApp.getMsg(R.string.unknown_error))
        else
            listener.onFinished(contentType.toLowerCase(Locale.ROOT))
    }

    private fun reportContentTypeError(error: VolleyError, listener: Listener) {
        error.printStackTrace()
        listener.onError(error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error))
    }

    private fun sendRedirectTarget(response: JSONObject, listener: Listener) {
        val redirectTarget = try { response.get("Location").toString() } catch (exception: JSONException) { "" }
        if (redirectTarget == "")
            listener.onError(PokerAtlasApp.getMsg(R.string.unknown_error))
        else
            listener.onFinished(redirectTarget)
    }

    private fun reportRedirectError(error: VolleyError?, listener: Listener) {
        if (error == null) {
            listener.onError(PokerAtlasApp.getMsg(R.string.unknown_error))
            return
        }

        // A failed response can still carry headers. If it has a non-empty Location, that target
        // is reported through onFinished as a success.
        if (error.networkResponse?.headers != null) {
            val redirectTarget = error.networkResponse.headers!!.getOrDefault("Location", "")
            if (redirectTarget != "") {
                listener.onFinished(redirectTarget)
                return
            }
        }

        error.printStackTrace()
        listener.onError(error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error))
    }

    interface Listener {
        fun onFinished(response: String)
        fun onError(errorMessage: String) {}
    }

    /**
     * HEAD request type that sends only User-Agent and X-App-Language, with no X-App-Key or Accept
     * header, unlike PAJsonArrayRequest.
     */
    private class HeaderRequest(
        method: Int,
        url: String,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener?
    ) : JsonObjectRequest(method, url, null, listener, errorListener) {

        override fun getHeaders(): MutableMap<String, String> {
            val result = hashMapOf<String, String>()
            result["User-Agent"] = "PokerAtlas/Android/${PokerAtlasApp.currentVersion}"
            result["X-App-Language"] = PokerAtlasSingleton.getInstance().preferredLanguage
            return result
        }

        fun enqueue() {
            // Sets a 10-second initial timeout with Volley's default retry count and backoff
            // multiplier. Caching is off, so each lookup goes to the network.
            retryPolicy = DefaultRetryPolicy(10_000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            setShouldCache(false)
            VolleySingleton.enqueueWithoutRedirect(this)
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
            return try {
                val headers = response.headers
                // The header map itself becomes the parsed result, such as {"Location": "..."}.
                // Any exception here reaches the error listener as a ParseError.
                Response.success(JSONObject(headers), HttpHeaderParser.parseCacheHeaders(response))
            } catch (exception: Exception) {
                return Response.error(ParseError(exception))
            }
        }
    }
}
