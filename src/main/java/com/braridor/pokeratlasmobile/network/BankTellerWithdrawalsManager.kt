/*
 * Reads bank-teller balances, creates withdrawals and cancels them, reporting through a
 * RequestListener with a non-null onFinished. Each method builds a URL under
 * /api/bank_teller_withdrawals, sends it with PAJsonRequest and parses the reply with Jackson,
 * ignoring unknown fields. All three share one error path: Volley errors go through
 * ErrorResponse.from, falling back to the error_could_not_register string. Parse errors and
 * exceptions thrown while setting up the request pass the exception message to onError. Each call
 * therefore ends in one onFinished or onError, unless a listener throws.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.android.volley.Response
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.BankTellerWithdrawal
import com.braridor.pokeratlasmobile.objects.response.BankTellerWithdrawalsResponse
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Unlike the listener in AdsManager, onFinished here takes a non-null T.
 */
object BankTellerWithdrawalsManager : BaseManager("/api/bank_teller_withdrawals") {
    interface RequestListener<T> {
        fun onFinished(responseObject: T)

        fun onError(errorMessage: String?) {}
    }

    /**
     * The whole response body is mapped onto BankTellerWithdrawalsResponse, with no unwrapping of
     * a nested key.
     */
    fun getBalances(requestListener: RequestListener<BankTellerWithdrawalsResponse>) {
        val url = apiUrl("balances").toString()

        // The outer try catches exceptions thrown while the request is built or enqueued, before
        // any network callback runs.
        try {
            PAJsonRequest(URL=url, onSuccess={response ->
                try {
                    val authResponse: BankTellerWithdrawalsResponse =
                        ObjectMapper()
                            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                            .readValue(
                                response.toString(),
                                BankTellerWithdrawalsResponse::class.java
                            )

                    requestListener.onFinished(authResponse)
                } catch (e: Exception) {
                    e.printStackTrace()

                    requestListener.onError(e.message)
                }
            }, onError={error ->
                val errorMessage = error.message
                if (errorMessage != null) {
                    // The Volley message is parsed by ErrorResponse.from; when that yields null,
                    // the error_could_not_register string is passed to onError instead.
                    val error = ErrorResponse.from(errorMessage)
                    if (error != null) {
                        requestListener.onError(error.error)
                    } else {
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_register))
                    }
                } else {
                    // A Volley error with no message also falls back to the generic string.
                    requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_register))
                }
            }).enqueue(false)
        } catch (e: Exception) {
            e.printStackTrace()

            requestListener.onError(e.message)
        }
    }


    /**
     * Sends a POST whose JSON body holds venue_id, pin and amount, posted to the base path itself
     * with no extra segment.
     */
    fun createWithdrawal(
        venueId: Int,
        pin: String,
        amount: BigDecimal,
        requestListener: RequestListener<BankTellerWithdrawal>
    ) {
        val url = apiUrl().toString()

        val jsonBody = JSONObject()
        jsonBody.put("venue_id", venueId)
        jsonBody.put("pin", pin)
        jsonBody.put("amount", amount)

        try {
            PAJsonRequest(Request.Method.POST, url, jsonBody, Response.Listener<JSONObject> { response ->
                try {
                    // The reply must hold a withdrawal object; if that key is missing,
                    // getJSONObject throws JSONException, which the catch below turns into
                    // onError.
                    val responseObject = ObjectMapper()
                        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        .readValue(
                            response.getJSONObject("withdrawal").toString(),
                            BankTellerWithdrawal::class.java
                        )

                    requestListener.onFinished(responseObject)
                } catch (e: Exception) {
                    e.printStackTrace()

                    requestListener.onError(e.message)
                }
            }, Response.ErrorListener { error ->
                val errorMessage = error.message
                // Same mapping as in getBalances: a parsed server error text first, then the
                // generic string.
                if (errorMessage != null) {
                    val error = ErrorResponse.from(errorMessage)
                    if (error != null) {
                        requestListener.onError(error.error)
                    } else {
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_register))
                    }
                } else {
                    requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_register))
                }
            }).enqueue(false)
        } catch (e: Exception) {
            e.printStackTrace()

            requestListener.onError(e.message)
        }
    }

    /**
     * Posts with no body to the withdrawal id followed by cancel; for id 42 the segments 42 and
     * cancel are appended after the base path.
     */
    fun cancelWithdrawal(withdrawalId: Int, requestListener: RequestListener<BankTellerWithdrawal>) {
        try {
            // The URL is built inside the try here, so a failure while building it is also
            // reported through onError.
            val url = apiUrl(withdrawalId.toString(), "cancel").toString()

            PAJsonRequest(Request.Method.POST, url, Response.Listener<JSONObject> { response ->
                try {
                    // As in createWithdrawal, the result is read from the withdrawal key of the
                    // reply.
                    val responseObject = ObjectMapper()
                        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        .readValue(
                            response.getJSONObject("withdrawal").toString(),
                            BankTellerWithdrawal::class.java
                        )

                    requestListener.onFinished(responseObject)
                } catch (e: Exception) {
                    e.printStackTrace()

                    requestListener.onError(e.message)
                }
            }, Response.ErrorListener { error ->
                val errorMessage = error.message
                if (errorMessage != null) {
                    val error = ErrorResponse.from(errorMessage)
                    if (error != null) {
                        requestListener.onError(error.error)
                    } else {
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_register))
                    }
                } else {
                    requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_register))
                }
            }).enqueue(false)
        } catch (e: Exception) {
            e.printStackTrace()

            requestListener.onError(e.message)
        }
    }
}
