/*
 * Reads and removes the user's linked venue accounts through PAJsonRequest calls with caching off,
 * reporting to this object's own RequestListener. Each call wraps request setup in a try block, so
 * an exception thrown while building or enqueuing goes to onError with its message instead of
 * reaching the caller. Bodies are mapped with Jackson, ignoring unknown fields. Failed requests
 * pass the raw Volley error message straight through without reading it as JSON.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.android.volley.Response
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.response.LinkedVenueAccountSingleResponse
import com.braridor.pokeratlasmobile.objects.response.LinkedVenueAccountsResponse
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import org.json.JSONObject

object LinkedVenueAccountManager : BaseManager("/api/linked_venue_accounts") {

    /**
     * Lists all linked accounts with a GET on the base path. Any exception while mapping the body,
     * not only I/O errors, becomes the json_error message.
     */
    fun getAccounts(requestListener: LinkedVenueAccountManager.RequestListener<LinkedVenueAccountsResponse?>) {
        val url = apiUrl().toString()
        try {
            PAJsonRequest(
                    Request.Method.GET,
                    url,
                    Response.Listener<JSONObject> { response ->
                        try {
                            val objectMapper = ObjectMapper()
                            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                            val responseObject = objectMapper.readValue(response.toString(), LinkedVenueAccountsResponse::class.java)
                            requestListener.onFinished(responseObject)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                        }
                    },
                    Response.ErrorListener { error -> requestListener.onError(error.message)}
            ).enqueue(shouldCache = false)
        } catch (ex: Exception) {
            ex.printStackTrace()
            requestListener.onError(ex.message)
        }
    }

    /**
     * Looks up one account for a venue at a URL built by OTRManager, then passes only the
     * linkedVenueAccount field of the mapped LinkedVenueAccountSingleResponse to onFinished.
     */
    fun getAccountByVenueId(venueId:Int, requestListener: LinkedVenueAccountManager.RequestListener<VenueAccountResponse?>) {
        val url = OTRManager.getAccountByVenueIdUrl(venueId)
        try {
            PAJsonRequest(
                    Request.Method.GET,
                    url!!,
                    Response.Listener<JSONObject> { response ->
                        try {
                            val responseObject = ObjectMapper()
                                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                                    .readValue(response.toString(), LinkedVenueAccountSingleResponse::class.java)
                            requestListener.onFinished(responseObject.linkedVenueAccount)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            // Mapping failures here pass the exception's own message, not a
                            // localized string.
                            requestListener.onError(e.message)
                        }
                    },
                    Response.ErrorListener { error -> requestListener.onError(error.message)}
            ).enqueue(shouldCache = false)
        } catch (ex: Exception) {
            ex.printStackTrace()
            requestListener.onError(ex.message)
        }
    }

    /**
     * Deletes by id and reports true as soon as a success response arrives; the body is not read.
     */
    fun deleteAccount(id:Int, requestListener: LinkedVenueAccountManager.RequestListener<Boolean>) {
        val url = apiUrl(id).toString()
        try {
            PAJsonRequest(
                    Request.Method.DELETE,
                    url,
                    Response.Listener<JSONObject> { requestListener.onFinished(true) },
                    Response.ErrorListener { error -> requestListener.onError(error.message)}
            ).enqueue(shouldCache = false)
        } catch (ex: Exception) {
            ex.printStackTrace()
            requestListener.onError(ex.message)
        }
    }


    /**
     * Whether onFinished can receive null depends on the type argument, such as
     * LinkedVenueAccountsResponse? in getAccounts. onError does nothing unless overridden.
     */
    interface RequestListener<T> {
        fun onError(errorMessage:String?) {}
        fun onFinished(responseObject:T)
    }
}
