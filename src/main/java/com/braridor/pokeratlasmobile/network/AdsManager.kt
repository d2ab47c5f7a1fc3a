/*
 * Fetches the different kinds of ad for an area or a venue and hands the parsed response to a
 * caller's RequestListener. Each public method builds a URL under /api/ads with one area_id or
 * venue_id query parameter (inline ads also add an identifier), then starts a GetAdsTask with the
 * response class to deserialize into. The task's background step returns nothing, so all the work
 * happens in onPostExecute. There it either returns an empty instance when dfpEnabled() is false,
 * or sends a GET request and maps the JSON onto the class with Jackson.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine
import com.braridor.pokeratlasmobile.objects.response.AdSlidesResponse
import com.braridor.pokeratlasmobile.objects.response.AnnouncementAdsResponse
import com.braridor.pokeratlasmobile.`object`.response.InlineAdsResponse
import com.braridor.pokeratlasmobile.objects.response.OwlAdResponse
import com.braridor.pokeratlasmobile.`object`.response.SplashAdsResponse
import com.braridor.pokeratlasmobile.objects.response.WaitlistAdResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import org.json.JSONObject

object AdsManager : BaseManager("/api/ads") {

    const val SERIES: String = "series"
    const val TOURNAMENTS: String = "upcoming_tournaments"
    const val POKER_ROOMS: String = "poker_rooms"

    /**
     * Splash and carousel ads differ only in path segment; both are parsed as SplashAdsResponse,
     * so that class must fit both payloads.
     */
    fun getSplashAds(areaId: Int, requestListener: RequestListener<SplashAdsResponse>) {
        val url = apiUrl("splash_ads").addParam("area_id", areaId).toString()

        GetAdsTask(SplashAdsResponse::class.java, url, requestListener)
            .execute()
    }

    fun getCarouselAds(areaId: Int, requestListener: RequestListener<SplashAdsResponse>) {
        val url = apiUrl("carousel").addParam("area_id", areaId).toString()

        GetAdsTask(SplashAdsResponse::class.java, url, requestListener)
            .execute()
    }

    fun getSlidesByAreaId(areaId: Int, requestListener: RequestListener<AdSlidesResponse>) {
        val url = apiUrl("slides").addParam("area_id", areaId).toString()

        GetAdsTask(AdSlidesResponse::class.java, url, requestListener)
            .execute()
    }

    fun getOwlAds(venueId: Int, requestListener: RequestListener<OwlAdResponse>) {
        val url = apiUrl("owl").addParam("venue_id", venueId).toString()

        GetAdsTask(OwlAdResponse::class.java, url, requestListener)
            .execute()
    }

    fun getWaitlistAds(venueId: Int, requestListener: RequestListener<WaitlistAdResponse>) {
        val url = apiUrl("waitlist").addParam("venue_id", venueId).toString()

        GetAdsTask(WaitlistAdResponse::class.java, url, requestListener)
            .execute()
    }

    @JvmStatic
    fun getAnnouncementAds(venueId: Int, requestListener: RequestListener<AnnouncementAdsResponse>) {
        val url = apiUrl("announcements").addParam("venue_id", venueId).toString()

        GetAdsTask(AnnouncementAdsResponse::class.java, url, requestListener)
            .execute()
    }

    @JvmStatic
    fun getInlineAds(areaId: Int, identifier: String, requestListener: RequestListener<InlineAdsResponse>) {
        val url = apiUrl("inline_ads").addParam("area_id", areaId).addParam("identifier", identifier).toString()

        GetAdsTask(InlineAdsResponse::class.java, url, requestListener)
            .execute()
    }


    /**
     * klass is the runtime class that Jackson and emptyResponse build, and T is the listener's
     * type; nothing checks that they match, so callers must pass the class of T.
     */
    private class GetAdsTask<T>(
        private val klass: Class<*>,
        private val url: String,
        private val requestListener: RequestListener<T>,
    ) : AsyncTaskCoroutine<Void?, Void?, T?>() {

        /**
         * Builds an instance through the class's no-argument constructor, so every response class
         * used here needs one; any reflection failure is rethrown as an unchecked
         * RuntimeException.
         */
        fun emptyResponse(): T {
            return try {
                klass.getDeclaredConstructor().newInstance() as T
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InstantiationException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            }
        }

        // Always null, so the request itself is made in onPostExecute
        override suspend fun doInBackground(vararg params: Void?): T? {
            return null
        }

        /**
         * A non-null result is passed straight through; otherwise the ad request is issued here.
         */
        public override fun onPostExecute(result: T?) {
            if (result != null) {
                requestListener.onFinished(result)
                return
            }

            // With ads disabled, no request is made and the listener gets a blank response object
            // rather than an error, so callers see an empty result.
            if (!PokerAtlasSingleton.getInstance().dfpEnabled()) {
                requestListener.onFinished(emptyResponse())
                return
            }

            // Inside the anonymous listener below, this refers to the listener, so the outer task
            // is captured to reach klass.
            val task = this@GetAdsTask

            PAJsonRequest(Request.Method.GET, url, object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject) {
                    try {
                        // Unknown JSON fields are ignored, so extra server fields do not fail the
                        // parse; the cast to T is unchecked.
                        @Suppress("UNCHECKED_CAST")
                        val o =
                            ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                                .readValue(
                                    response.toString(),
                                    task.klass
                                ) as T

                        requestListener.onFinished(o)
                    } catch (e: IOException) {
                        e.printStackTrace()

                        // Jackson's parse and mapping errors are IOException subtypes, so a bad
                        // body reaches the caller as the localized json_error message.
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error))
                    }
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    // The Volley message may be null, so onError must accept a null string.
                    requestListener.onError(error.message)
                }
            })
                .enqueue(false)
        }
    }

    /**
     * onFinished takes a nullable T, and onError defaults to a no-op, so callers may ignore
     * failures.
     */
    interface RequestListener<T> {
        fun onFinished(responseObject: T?)

        fun onError(errorMessage: String?) {}
    }
}
