/*
 * Wraps the player-card wallet endpoints. Each public call builds a URL from the base path given
 * to BaseManager, sends a PAJsonRequest with caching off, and reports back through a
 * RequestListener. A successful body is mapped by a new Jackson ObjectMapper that ignores unknown
 * fields, and a mapping failure becomes the json_error message. A failed request goes through
 * extractErrorMessageFrom, which reads the error's message as a JSON error body. The object keeps
 * no state between calls, so they can run in any order, and results arrive only through the
 * listener.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse
import com.braridor.pokeratlasmobile.objects.response.GetPlayerCardsResponse
import com.braridor.pokeratlasmobile.objects.response.PostCardResponse
import com.braridor.pokeratlasmobile.objects.response.SuccessResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DigitalPlayerCardWalletManager : BaseManager("/api/users/player_cards") {

    /**
     * Fetches the whole wallet with a GET on the base path and hands the mapped
     * GetPlayerCardsResponse to the listener.
     */
    fun getWallet(requestListener: RequestListener<GetPlayerCardsResponse>) {
        val url = apiUrl().toString()
        PAJsonRequest(
                Request.Method.GET,
                url,
                { response ->
                    try {
                        val objectMapper = ObjectMapper()
                        // Unknown JSON properties are skipped rather than failing, so extra fields
                        // in a reply do not turn a good response into json_error.
                        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        val responseObject = objectMapper.readValue(response.toString(), GetPlayerCardsResponse::class.java)
                        requestListener.onFinished(responseObject)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Jackson's parse and mapping exceptions extend IOException, so a body
                        // that does not fit the response class ends up here as the json_error
                        // message.
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                    }
                },
                Response.ErrorListener { error -> requestListener.onError(extractErrorMessageFrom(error)) }
        ).enqueue(shouldCache = false)
    }

    /**
     * Adds one card by POSTing it under a player_card key, as in {"player_card": {...}}, where the
     * inner object is whatever CardUser.toJsonObject produces.
     */
    fun addToWallet(card: CardUser, requestListener: RequestListener<PostCardResponse>) {
        val url = apiUrl().toString()
        try {
            val body = JSONObject()
            body.put("player_card", card.toJsonObject())
            PAJsonRequest(
                    Request.Method.POST,
                    url,
                    body,
                    { response ->
                        try {
                            val objectMapper = ObjectMapper()
                            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                            val responseObject = objectMapper.readValue(response.toString(), PostCardResponse::class.java)
                            requestListener.onFinished(responseObject)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                        }
                    },
                    { error -> requestListener.onError(extractErrorMessageFrom(error)) }
            ).enqueue(shouldCache = false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun getFreshCard(cardUser: CardUser, pin: String?, requestListener: RequestListener<PostCardResponse>) {
        // The !! throws a NullPointerException before any request is built if the card has no id.
        val url = apiUrl(cardUser.id!!).toString()
        try {
            val body = JSONObject()
            // With Android's org.json, putting a null value removes the name, so a null pin sends
            // {} rather than {"pin": null}.
            body.put("pin", pin)
            PAJsonRequest(
                    Request.Method.POST,
                    url,
                    body,
                    { response ->
                        try {
                            val objectMapper = ObjectMapper()
                            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                            val responseObject = objectMapper.readValue(response.toString(), PostCardResponse::class.java)
                            requestListener.onFinished(responseObject)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                        }
                    },
                    { error -> requestListener.onError(extractErrorMessageFrom(error)) }
            ).enqueue(shouldCache = false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the given list of cards to the sync endpoint and maps the reply as a
     * GetPlayerCardsResponse, like getWallet.
     */
    fun syncWallet(wallet: List<CardUser>, requestListener: RequestListener<GetPlayerCardsResponse>) {
        val url = apiUrl("sync").toString()
        try {
            // An empty list still sends {"wallet": []}.
            val body = serializeWallet(wallet)
            PAJsonRequest(
                    Request.Method.POST,
                    url,
                    body,
                    { response ->
                        try {
                            val objectMapper = ObjectMapper()
                            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                            val responseObject = objectMapper.readValue(response.toString(), GetPlayerCardsResponse::class.java)
                            requestListener.onFinished(responseObject)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                        }
                    },
                    { error -> requestListener.onError(extractErrorMessageFrom(error)) }
            ).enqueue(shouldCache = false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes one card with a DELETE to its id-based URL. As in getFreshCard, a null id throws
     * before the request exists, and the reply must map onto SuccessResponse.
     */
    fun removeFromWallet(card: CardUser, requestListener: RequestListener<SuccessResponse>) {
        val url = apiUrl(card.id!!).toString()
        PAJsonRequest(
                Request.Method.DELETE,
                url,
                { response ->
                    try {
                        val objectMapper = ObjectMapper()
                        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        val responseObject = objectMapper.readValue(response.toString(), SuccessResponse::class.java)
                        requestListener.onFinished(responseObject)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                    }
                },
                Response.ErrorListener { error -> requestListener.onError(extractErrorMessageFrom(error)) }
        ).enqueue(shouldCache = false)
    }

    /**
     * Turns a failed request into text for the listener. A null error, or any exception while
     * reading error.message as an ErrorResponse, gives unknown_error. Otherwise the result is
     * ErrorResponse.error, which the return type allows to be null.
     */
    private fun extractErrorMessageFrom(error: VolleyError?): String? {
        if (error == null) {
            return PokerAtlasApp.getMsg(R.string.unknown_error)
        }

        return try {
            val objectMapper = ObjectMapper()
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val errorResponse = objectMapper.readValue(error.message, ErrorResponse::class.java)
            errorResponse.error
        } catch (exception: Exception) {
            PokerAtlasApp.getMsg(R.string.unknown_error)
        }
    }

    private fun serializeWallet(wallet: List<CardUser>): JSONObject {
        val walletArray = JSONArray()
        // Cards keep the list's order, with one toJsonObject result per entry.
        wallet.forEach { walletArray.put(it.toJsonObject()) }
        val jobj = JSONObject()
        jobj.put("wallet", walletArray)
        return jobj
    }

    /**
     * Callback shared by every call in this object. onError has an empty default, so an
     * implementer that overrides only onFinished ignores error messages.
     */
    interface RequestListener<T> {
        fun onFinished(responseObject: T?)
        fun onError(errorMessage: String?) {}
    }
}
