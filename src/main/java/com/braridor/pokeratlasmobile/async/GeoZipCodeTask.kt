/*
 * Finds one Address with Android's Geocoder, either by reverse lookup from a Location or by
 * forward lookup from address text, depending on which constructor was used. doInBackground runs
 * on the IO dispatcher through AsyncTaskCoroutine.execute. Its result, which may be null, is
 * passed to onPostExecute on the main thread and from there to the listener.
 */
package com.braridor.pokeratlasmobile.async

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.braridor.pokeratlasmobile.util.Util

class GeoZipCodeTask : AsyncTaskCoroutine<Void, Void, Address?> {
    private var location: Location? = null
    private var addressString: String? = null
    private lateinit var context: Context
    private lateinit var listener: GeoZipCodeTaskListener

    constructor(location: Location?,
                context: Context, listener: GeoZipCodeTaskListener) {
        this.location = location
        this.context = context
        this.listener = listener
    }

    constructor(addressString: String?,
                context: Context, listener: GeoZipCodeTaskListener) {
        this.addressString = addressString
        this.context = context
        this.listener = listener
    }

    override suspend fun doInBackground(vararg params: Void): Address? {
        val geo = Geocoder(context)
        var address: Address? = null
        try {
            // A non-null location takes precedence over the address text. If neither is present,
            // no lookup is made and null is returned.
            if (location != null) {
                val addressList = geo.getFromLocation(
                        location!!.latitude, location!!.longitude, 1)
                if(Util.isPresent(addressList)) {
                    // maxResults is 1, so the first entry is the only candidate.
                    address = addressList!![0]
                }
            } else if(Util.isPresent(addressString)){
                val addressList = geo.getFromLocationName(addressString!!, 1)
                if(Util.isPresent(addressList)){
                    address = addressList!![0]
                }
            }
        } catch (e: Exception) {
            // Geocoder failures are caught here rather than reaching the base class's onError, so
            // the listener still gets called, with null.
            e.printStackTrace()
        }
        return address
    }

    override fun onPostExecute(address: Address?) {
        // This runs on the main thread, because the base class launches its coroutine on
        // Dispatchers.Main.
        listener.onTaskComplete(address)
    }

    interface GeoZipCodeTaskListener {
        fun onTaskComplete(address: Address?)
    }
}
