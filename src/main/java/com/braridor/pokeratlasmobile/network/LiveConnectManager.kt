/*
 * Looks up promotions for a player card at a venue by POSTing the card, venue id and PIN to the
 * promotions_lookup endpoint. The public method builds the URL and body, and the private overload
 * sends the request and turns the reply or failure into a listener call. Every error reaches the
 * listener as a message plus a short code.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.enums.PromotionUsageType
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.Util
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

object LiveConnectManager : BaseManager("/api/live_connect") {

    // region Public Interface
    fun promotionsLookup(venueId:Int?, playerCard: String?, pin: String?, usageType: PromotionUsageType, requestListener: RequestListener<PromotionsLookupResponse>) {
        // usage_type goes on the URL as a query parameter, taken from the enum's toString, while
        // the other inputs go in the JSON body.
        val url = apiUrl("promotions_lookup").addParam("usage_type",usageType.toString()).toString()
        val body = JSONObject()
        try {
            // Android's org.json removes a name when its value is null, so a null card, venue id
            // or PIN is left out of the body.
            body.put("player_card", playerCard)
            body.put("venue_id", venueId)
            body.put("pin", pin)
        } catch (e: JSONException) {
            e.printStackTrace()
            // If the body cannot be built, the listener gets could_not_load_user with code
            // bad_json, and no request is sent.
            requestListener.onError(PokerAtlasApp.getMsg(R.string.could_not_load_user), "bad_json")
            return
        }

        promotionsLookup(url, body, requestListener)
    }
    // endregion

    // region Interface Implementation
    private fun promotionsLookup(url:String, params:JSONObject, requestListener: RequestListener<PromotionsLookupResponse>) {
        PAJsonRequest(
                Request.Method.POST,
                url,
                params,
                { response ->
                    try {
                        val objectMapper = ObjectMapper()
                        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        val playerCardInfo = objectMapper.readValue(response.toString(), PromotionsLookupResponse::class.java)
                        requestListener.onFinished(playerCardInfo)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A reply that does not map onto PromotionsLookupResponse is reported as
                        // unknown_player_card with code unknown.
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.unknown_player_card), "unknown")
                    }
                },
                { error ->
                    var errMessage = PokerAtlasApp.getMsg(R.string.could_not_load_user)
                    // These defaults stay when error.message is not a JSON error body or
                    // Util.isPresent rejects its error text. A body with an error but no code
                    // keeps bad_json, so {"error":"Invalid PIN"} yields that text with bad_json.
                    var errCode = "bad_json"
                    try {
                        val objectMapper = ObjectMapper()
                        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        val errorResponse = objectMapper.readValue(error.message, ErrorResponse::class.java)
                        if (Util.isPresent(errorResponse?.error)) {
                            errMessage = errorResponse.error ?: errMessage
                            errCode = errorResponse.code ?: errCode
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    requestListener.onError(errMessage, errCode)
                }
        ).enqueue(shouldCache = false)
    }
    // endregion

    interface RequestListener<T> {
        fun onError(errorMessage:String?, errorCode:String?) {}
        fun onFinished(responseObject:T?)
    }

}
