/*
 * Logs a user in and out against the users API. login waits for the Firebase messaging token task
 * to complete, then posts the credentials, the Pushwoosh hardware id and, when available, the
 * token, and maps the reply into a LoginResponse. Login failures reach onError with a message and
 * a short code string. Both logout calls report onFinished whatever the server answers.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.android.volley.Response
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.FirebaseMessaging
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.response.LoginResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.pushwoosh.Pushwoosh

import java.io.IOException

import kotlin.jvm.JvmStatic

import org.json.JSONObject

object SessionManager : BaseManager("/api/users") {

    interface RequestListener<T> {
        fun onFinished(responseObject: T)
        /**
         * The default body ignores errors. In login, errorCode is bad_json, rate_limit or unknown.
         */
        fun onError(errorMessage: String?, errorCode: String) {}
    }

    const val LOGIN_SUCCESS = 0
    const val LOGIN_NOT_ACTIVATED = 4

    fun login(userName: String, password: String, requestListener: RequestListener<LoginResponse>) {
        val url = apiUrl("login").toString()

        // All request building runs inside this completion callback, so nothing is sent until the
        // token task finishes, whether it succeeded or failed.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            try {
                val json = JSONObject()
                json.put("username", userName)
                json.put("password", password)
                json.put("hwid", Pushwoosh.getInstance().hwid)

                // A failed token task or a null token still lets login proceed, just without the
                // token field.
                if (task != null && task.isSuccessful && task.result != null) {
                    json.put("token", task.result)
                }

                PAJsonRequest(
                    Request.Method.POST,
                    url,
                    json,
                    { response ->
                        try {
                            val mapper = ObjectMapper()
                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                            val loginResponse = mapper.readValue(response.toString(), LoginResponse::class.java)

                            requestListener.onFinished(loginResponse)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error), "bad_json")
                        }
                    },
                    { error ->
                        var msg = error.message
                        var errorCode = "unknown"

                        // Only HTTP 429 is mapped. For any other error, msg stays the Volley
                        // error's message, which can be null, and the code stays unknown.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 429) {
                            msg = PokerAtlasApp.getMsg(R.string.too_many_requests_wait)
                            errorCode = "rate_limit"
                        }

                        requestListener.onError(msg, errorCode)
                    }
                ).enqueue(false)
            } catch (e: Exception) {
                // Catches failures while building or sending the request, such as a JSONException
                // from put, and reports a generic login error.
                e.printStackTrace()
                requestListener.onError(PokerAtlasApp.getMsg(R.string.login_error), "unknown")
            }
        }
    }

    fun logout(requestListener: LogoutListener) {
        val url = apiUrl("logout").toString()

        // Success and error both call onFinished, so callers proceed the same way whether or not
        // the server accepted the logout.
        PAJsonRequest(
            Request.Method.POST,
            url,
            Response.Listener { response ->
                requestListener.onFinished()
            },
            Response.ErrorListener { error ->
                requestListener.onFinished()
            }
        ).enqueue(false)
    }

    @JvmStatic
    fun logoutAll(requestListener: LogoutListener) {
        // Same as logout but posts to the logout_all path.
        val url = apiUrl("logout_all").toString()

        PAJsonRequest(
            Request.Method.POST,
            url,
            Response.Listener { response ->
                requestListener.onFinished()
            },
            Response.ErrorListener {
                requestListener.onFinished()
            }
        ).enqueue(false)
    }

    interface LogoutListener {
        fun onFinished()
    }
}
