/*
 * Fetches the home page with a plain GET only to read the server's clock from the response
 * headers, so the listener receives that header text and never the page itself.
 */
package com.braridor.pokeratlasmobile.ui.activity

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest

// Delivers the server's "Date" header instead of the response body
class GoogleTimeRequest(
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Method.GET, "https://www.google.com/", listener, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        val googleTime = response.headers!!["Date"]
        // The cache entry is still built from the same response headers as usual.
        return Response.success(googleTime, HttpHeaderParser.parseCacheHeaders(response))
    }
}
