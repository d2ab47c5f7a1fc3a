/*
 * Sends review requests to the reviews API: a POST to create a review, and GETs for one review or
 * for a paged list filtered by area, user or venue. Creation sends its request directly. Reads go
 * through small AsyncTaskCoroutine subclasses: the background step may supply a result, and the
 * post-execute step either delivers it or falls back to a network request. Each response body is
 * mapped with a new ObjectMapper that ignores unknown properties. Each failure reaches onError as
 * a resource string or as the Volley error's message.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.android.volley.Response
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine
import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.request.CreateReviewRequest
import com.braridor.pokeratlasmobile.objects.response.ReviewResponse
import com.braridor.pokeratlasmobile.objects.response.ReviewsResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp

import java.io.IOException

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

object ReviewsManager : BaseManager("/api/reviews") {

    /**
     * Callback for single-object calls. onError has an empty default body, so a listener that does
     * not override it drops failures silently.
     */
    interface RequestListener<T> {
        fun onFinished(responseObject: T)
        fun onError(errorMessage: String?) {}
    }

    /**
     * Being a fun interface, this can be given as a lambda for onFinished. The caller's page
     * number is echoed back so results for different pages can be told apart.
     */
    fun interface PagingRequestListener<T> {
        fun onFinished(responseObject: T, page: Int)
        fun onError(errorMessage: String?) {}
    }

    fun createReview(createReviewRequest: CreateReviewRequest?, requestListener: RequestListener<Review>) {
        val url = apiUrl("create").toString()

        try {
            // Jackson serializes the request object and org.json re-parses it for the body. A null
            // request serializes to the text null, which JSONObject rejects with a JSONException
            // that is caught below.
            val json = JSONObject(ObjectMapper().writeValueAsString(createReviewRequest))

            PAJsonRequest(
                Request.Method.POST,
                url,
                json,
                { response ->
                    try {
                        val mapper = ObjectMapper()
                        // Without this, any response field that Review does not declare would make
                        // readValue throw.
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        val review = mapper.readValue(response.toString(), Review::class.java)

                        requestListener.onFinished(review)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception from mapping, or from the listener's own onFinished, lands
                        // here and is reported as a JSON error.
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                    }
                },
                { error ->
                    requestListener.onError(
                        error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error_occurred)
                    )
                }
            ).enqueue(false)
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
            // Both catch blocks report the same message, so callers see no difference between a
            // serialization failure and a parse failure.
            requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_submit_review))
        } catch (e: JSONException) {
            e.printStackTrace()
            requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_submit_review))
        }
    }

    fun getReviewById(reviewId: Int, requestListener: RequestListener<ReviewResponse>) {
        val url = apiUrl(reviewId).toString()

        // GetReviewTask's background step never yields a result, so this always ends in a network
        // GET on the review's own path.
        GetReviewTask(url, requestListener).execute()
    }

    fun getReviewsByAreaId(
        areaId: Int,
        per: Int,
        page: Int,
        requestListener: PagingRequestListener<ReviewsResponse>
    ) {
        // Area lookups always pass false for useCache, unlike the user and venue lookups.
        getReviewsBy("area_id", areaId, per, page, false, requestListener)
    }

    @JvmStatic
    fun getReviewsByUserId(
        userId: Int,
        per: Int,
        page: Int,
        useCache: Boolean,
        requestListener: PagingRequestListener<ReviewsResponse>
    ) {
        getReviewsBy("user_id", userId, per, page, useCache, requestListener)
    }

    @JvmStatic
    fun getReviewsByVenueId(
        venueId: Int,
        per: Int,
        page: Int,
        useCache: Boolean,
        requestListener: PagingRequestListener<ReviewsResponse>
    ) {
        getReviewsBy("venue_id", venueId, per, page, useCache, requestListener)
    }

    private fun getReviewsBy(
        thing: String,
        id: Int,
        per: Int,
        page: Int,
        useCache: Boolean,
        requestListener: PagingRequestListener<ReviewsResponse>
    ) {
        // Example: getReviewsByVenueId(42, 20, 2, ...) adds venue_id=42, per=20, page=2 and
        // order=newest in that order. The same arguments therefore build the same URL string,
        // which the cache key in GetReviewsTask relies on.
        val url = apiUrl()
            .addParam(thing, id)
            .addParam("per", per)
            .addParam("page", page)
            .addParam("order", "newest")
            .toString()

        GetReviewsTask(url, page, useCache, requestListener).execute()
    }

    /**
     * Get a specific review.
     */
    private class GetReviewTask(
        private val url: String,
        private val requestListener: RequestListener<ReviewResponse>
    ) : AsyncTaskCoroutine<Void, Void, ReviewResponse?>() {

        /**
         * Returning null makes onPostExecute go straight to the network request.
         */
        override suspend fun doInBackground(params: Array<out Void>): ReviewResponse? {
            // Always fetched from the network
            return null
        }

        /**
         * A non-null result is delivered and returns early, so no request is sent.
         */
        override fun onPostExecute(result: ReviewResponse?) {
            result?.let {
                requestListener.onFinished(it)
                return
            }

            PAJsonRequest(
                Request.Method.GET,
                url,
                Response.Listener { response ->
                    try {
                        val mapper = ObjectMapper()
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        val reviewResponse = mapper.readValue(response.toString(), ReviewResponse::class.java)

                        requestListener.onFinished(reviewResponse)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Only IOException is caught here, which covers Jackson's parse and
                        // mapping exceptions.
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                    }
                },
                Response.ErrorListener { error ->
                    requestListener.onError(
                        error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error_occurred)
                    )
                }
            ).removeFromCache().enqueue(false)
        }
    }

    private class GetReviewsTask(
        private val url: String,
        private val pageNum: Int,
        private val useCache: Boolean,
        private val requestListener: PagingRequestListener<ReviewsResponse>
    ) : AsyncTaskCoroutine<Void, Void, ReviewsResponse?>() {

        /**
         * Returns null when useCache is false, when nothing is stored under the key, or when the
         * stored bytes fail to parse. In each case onPostExecute falls back to the network.
         */
        override suspend fun doInBackground(params: Array<out Void>): ReviewsResponse? {
            if (!useCache) {
                return null
            }

            // The key joins the GET method constant and the full URL with a colon, so it matches
            // only an entry stored for this exact URL string.
            val cacheKey = "${Request.Method.GET}:$url"
            val fromCache = VolleySingleton.getFromCache(cacheKey) ?: return null

            try {
                val responseData = String(fromCache, Charsets.UTF_8)
                val mapper = ObjectMapper()
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                val reviewsResponse = mapper.readValue(responseData, ReviewsResponse::class.java)

                return reviewsResponse
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return null
        }

        override fun onPostExecute(result: ReviewsResponse?) {
            result?.let {
                requestListener.onFinished(it, pageNum)
                return
            }

            // removeFromCache is called before enqueue, and enqueue gets the same useCache flag
            // the task was built with.
            PAJsonRequest(
                Request.Method.GET,
                url,
                Response.Listener { response ->
                    try {
                        val mapper = ObjectMapper()
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        val reviewsResponse = mapper.readValue(response.toString(), ReviewsResponse::class.java)

                        requestListener.onFinished(reviewsResponse, pageNum)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                    }
                },
                Response.ErrorListener { error ->
                    requestListener.onError(
                        error.message ?: PokerAtlasApp.getMsg(R.string.unknown_error_occurred)
                    )
                }
            ).removeFromCache().enqueue(useCache)
        }
    }
}
