package com.braridor.pokeratlasmobile.network

import android.graphics.Bitmap
import android.util.LruCache
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds two separate request queues, both built from the application context; only the default
 * queue's cache is exposed through the helpers below.
 */
class VolleySingleton private constructor() {

    private val requestQueue: RequestQueue =
        Volley.newRequestQueue(PokerAtlasApp.context, HurlStack())

    /**
     * Connections on this queue return 3xx responses to the caller instead of following them.
     */
    private val requestQueueNoRedirect: RequestQueue =
        Volley.newRequestQueue(PokerAtlasApp.context, object : HurlStack() {
            @Throws(IOException::class)
            override fun createConnection(url: URL): HttpURLConnection {
                val connection = super.createConnection(url)
                connection.instanceFollowRedirects = false
                return connection
            }
        })

    /**
     * Loads images for NetworkImageViews on the default queue, keeping recent bitmaps in memory.
     */
    val imageLoader: ImageLoader = ImageLoader(requestQueue, object : ImageLoader.ImageCache {
        private val cache = LruCache<String, Bitmap>(20)

        override fun getBitmap(url: String): Bitmap? = cache.get(url)

        override fun putBitmap(url: String, bitmap: Bitmap) {
            cache.put(url, bitmap)
        }
    })

    companion object {

        // The lazy delegate is synchronized, so concurrent first calls still build one instance
        // and one pair of queues.
        @get:JvmName("lazyInstance")
        private val instance: VolleySingleton by lazy {
            VolleySingleton()
        }

        @JvmStatic
        fun getInstance(): VolleySingleton = instance

        /**
         * Enqueues a network request on the default queue.
         */
        @JvmStatic
        fun <T> enqueue(request: Request<T>) {
            instance.requestQueue.add(request)
        }

        /**
         * Enqueues a network request on a queue whose connections
         * do not follow HTTP redirects.
         */
        @JvmStatic
        fun <T> enqueueWithoutRedirect(request: Request<T>) {
            instance.requestQueueNoRedirect.add(request)
        }

        /**
         * Clears the Volley RequestQueue cache containing
         * data items from HTTP requests made on this queue.
         */
        @JvmStatic
        fun clearCache() {
            // Only the default queue's cache is affected; anything cached by the no-redirect queue
            // stays.
            instance.requestQueue.cache.clear()
        }

        /**
         * Removes a result associated with [request] from Volley's cache.
         */
        @JvmStatic
        fun <T> removeFromCache(request: Request<T>) {
            instance.requestQueue.cache.remove(request.cacheKey)
        }

        /**
         * Removes a result associated with [key] from Volley's cache.
         */
        @JvmStatic
        fun removeFromCache(key: String) {
            instance.requestQueue.cache.remove(key)
        }

        /**
         * Attempts to retrieve a [ByteArray] data from Volley's request cache
         * associated with the request at [key] and returns null if not present.
         */
        @JvmStatic
        fun getFromCache(key: String) : ByteArray? {
            // Returns null on a cache miss, and only looks in the default queue.
            return instance.requestQueue.cache.get(key)?.data
        }
    }
}
