/*
 * Wraps Volley success and error listeners so each response and error is logged with its verb and
 * URL before the caller sees it. The error wrapper also routes by HTTP status. For 400, 401, 503
 * and unlisted codes it passes on an error whose message is the response body. It shows app-wide
 * dialogs for an expired session or maintenance mode only after the caller's listener has run.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse
import com.braridor.pokeratlasmobile.ui.util.MaintenanceModeDialog
import com.braridor.pokeratlasmobile.ui.util.SessionExpiredDialog

import kotlin.text.Charsets

object VolleyWrapper {

    private const val HTTP_UNAUTHORIZED = 401
    private const val HTTP_BAD_REQUEST = 400
    private const val HTTP_NOT_FOUND = 404
    private const val HTTP_SERVICE_UNAVAILABLE = 503

    /**
     * Logs each response before passing it on to the given listener.
     */
    fun <T> wrap(
            verb: Int,
            url: String,
            listener: Response.Listener<T>
    ): Response.Listener<T> {

        return Response.Listener<T> { response ->
            android.util.Log.d("Response ${humanReadableVerb(verb)} $url", response.toString())
            listener.onResponse(response)
        }
    }

    /**
     * Produces one of three strings: a null-error text, the error with a no-networkResponse note,
     * or status=401 data= followed by the body decoded as UTF-8.
     */
    private fun toLog(error: VolleyError?): String {
        if (error == null) {
            return "null error"
        }

        if (error.networkResponse == null) {
            return "$error with no networkResponse"
        }

        val data = error.networkResponse.data?.let { String(it, Charsets.UTF_8) } ?: "null"
        return "status=${error.networkResponse.statusCode} data=$data"
    }

    // Replaces the error with one whose message is the response body, if there is one
    private fun unpacked(error: VolleyError?): VolleyError? {
        // The replacement keeps the networkResponse, so listeners can still read the status code.
        val data = error?.networkResponse?.data
        if (data != null) {
            return object : VolleyError(error.networkResponse) {
                override val message: String = String(data, Charsets.UTF_8)
            }
        }

        return error
    }

    /**
     * Reads the message as an ErrorResponse JSON body. A null or non-JSON message throws and is
     * caught, and a missing code also gives unknown, so the result is never null.
     */
    private fun errorCodeFrom(error: VolleyError?): String {
        if (error != null) {
            try {
                val mapper = ObjectMapper()
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                mapper.readValue(error.message, ErrorResponse::class.java)?.let {
                    return it.code ?: "unknown"
                }
            } catch (e: Exception) {
                return "unknown"
            }
        }

        return "unknown"
    }

    /**
     * Named verbs map to their names. Any other value is rendered as its number.
     */
    fun humanReadableVerb(verb: Int) : String {
        return when(verb) {
            Request.Method.GET -> "GET"
            Request.Method.POST -> "POST"
            Request.Method.PUT -> "PUT"
            Request.Method.DELETE -> "DELETE"
            Request.Method.PATCH -> "PATCH"
            else -> verb.toString()
        }
    }

    /**
     * Logs each error and handles session expiry and maintenance mode globally
     * before passing the error on to the given listener.
     */
    fun wrap(verb: Int, url: String, listener: Response.ErrorListener?): Response.ErrorListener {
        // The listener may be null; logging and the dialogs still happen.
        return Response.ErrorListener { error ->
            android.util.Log.d("Error ${humanReadableVerb(verb)} $url", toLog(error))

            // A null error, or one with no networkResponse, has a null status and takes the else
            // branch, where unpacked returns it unchanged.
            when (error?.networkResponse?.statusCode) {
                HTTP_BAD_REQUEST, HTTP_UNAUTHORIZED -> {
                    val unpackedError = unpacked(error)
                    listener?.onErrorResponse(unpackedError)

                    // The code is read from the unpacked message, so the session-expired dialog
                    // can only appear when the response had a body.
                    if (errorCodeFrom(unpackedError) == "no_user") {
                        SessionExpiredDialog.display()
                    }
                }

                HTTP_SERVICE_UNAVAILABLE -> {
                    listener?.onErrorResponse(unpacked(error))
                    MaintenanceModeDialog.display()
                }

                HTTP_NOT_FOUND -> {
                    // 404 errors are forwarded as they are, so their message is not replaced by
                    // the body.
                    listener?.onErrorResponse(error)
                }

                else -> {
                    listener?.onErrorResponse(unpacked(error))
                }
            }
        }
    }
}
