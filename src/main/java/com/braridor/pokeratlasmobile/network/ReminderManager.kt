/*
 * Creates, lists, updates and deletes reminders under /api/notifications, with URLs built by
 * BaseManager.apiUrl. Each call sends a PAJsonRequest with caching off and reports through
 * RequestListener. A parsed response, or true for a delete, goes to onFinished, while a Volley
 * failure goes to onError with the error's message or a generic fallback. Success bodies are
 * mapped by a fresh Jackson ObjectMapper per response that ignores unknown fields, so extra server
 * properties do not break parsing.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.android.volley.Response
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.response.NotificationResponse
import com.braridor.pokeratlasmobile.objects.response.NotificationsResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import org.json.JSONObject
import java.io.IOException

object ReminderManager : BaseManager("/api/notifications") {

    fun updateReminder(id: Int, notifyAt: String, requestListener: RequestListener<NotificationResponse>) {
        val url = apiUrl(id).toString()
        val params = JSONObject()
        // The offset string is sent exactly as given, and this method does not check its format.
        params.put("notify_at_offset", notifyAt)

        PAJsonRequest(Request.Method.PUT, url, params, Response.Listener { response ->
            try {
                val mapper = ObjectMapper()
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                requestListener.onFinished(mapper.readValue(response.toString(), NotificationResponse::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
            }
        }, Response.ErrorListener { error ->
            error.printStackTrace()
            // Falls back to the localized unknown-error string when Volley's error has no message.
            requestListener.onError(error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error_occurred))
        }).enqueue(false)
    }

    fun createReminder(
        tournamentId: Int?,
        seriesId: Int?,
        notifyAt: String,
        requestListener: RequestListener<NotificationResponse>,
    ) {
        val url = apiUrl().toString()
        val params = JSONObject()

        params.put("notify_at_offset", notifyAt)

        // Null ids are left out of the body: tournamentId 7 with seriesId null sends only
        // notify_at_offset and tournament_id 7.
        tournamentId?.let {
            params.put("tournament_id", tournamentId)
        }

        seriesId?.let {
            params.put("series_id", seriesId)
        }

        PAJsonRequest(Request.Method.POST, url, params, Response.Listener { response ->
            try {
                val mapper = ObjectMapper()
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                requestListener.onFinished(mapper.readValue(response.toString(), NotificationResponse::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
            }
        }, Response.ErrorListener { error ->
            error.printStackTrace()
            requestListener.onError(error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error_occurred))
        }).enqueue(false)
    }

    fun getReminders(requestListener: RequestListener<NotificationsResponse>) {
        val url = apiUrl().toString()
        PAJsonRequest(Request.Method.GET, url, JSONObject(), Response.Listener { response ->
            try {
                val mapper = ObjectMapper()
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                requestListener.onFinished(mapper.readValue(response.toString(), NotificationsResponse::class.java))
            } catch (e: IOException) {
                e.printStackTrace()
                requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
            }
        }, Response.ErrorListener { error ->
            error.printStackTrace()
            requestListener.onError(error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error_occurred))
        }).enqueue(false)
    }

    fun deleteReminder(id: Int, requestListener: RequestListener<Boolean>) {
        val url = apiUrl(id).toString()
        // The response body is ignored, and any successful response reports true.
        PAJsonRequest(Request.Method.DELETE, url, JSONObject(), Response.Listener {
            requestListener.onFinished(true)
        }, Response.ErrorListener { error ->
            error.printStackTrace()
            requestListener.onError(error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error_occurred))
        }).enqueue(false)
    }

    /**
     * onError has an empty default body, so an implementer that does not override it drops errors
     * silently; onFinished receives a nullable value.
     */
    interface RequestListener<T> {
        fun onError(errorMessage: String) {
        }
        fun onFinished(responseObject: T?)
    }
}
