/*
 * Loads countries from the local database off the main thread and passes the list to an optional
 * listener on the main thread. Callers pick the query with the chaining call getAllCountries()
 * before execute(). If no method was chosen, the listener receives null.
 */
package com.braridor.pokeratlasmobile.async

import android.content.Context
import android.os.AsyncTask
import com.braridor.pokeratlasmobile.db.CountryQuery
import com.braridor.pokeratlasmobile.db.DatabaseMethods
import com.braridor.pokeratlasmobile.db.PokerAtlasDb
import com.braridor.pokeratlasmobile.objects.Country

class CountryQueryTask(private val mContext: Context,
                       private val mListener: CountryQueryListener?)
    : AsyncTask<Void?, Void?, List<Country?>?>() {

    private var mMethod: DatabaseMethods.Country? = null

    /**
     * Returns this so the call can be chained straight into execute().
     */
    fun getAllCountries(): CountryQueryTask {
        mMethod = DatabaseMethods.Country.GET_ALL_COUNTRIES
        return this
    }

    interface CountryQueryListener {
        fun onCountryQueryComplete(countries: List<Country?>?)
    }

    override fun doInBackground(vararg params: Void?): List<Country?>? {
        var results: List<Country?>? = null
        try {
            val sqlCon = PokerAtlasDb(mContext)
            val db = CountryQuery(sqlCon)
            if (mMethod === DatabaseMethods.Country.GET_ALL_COUNTRIES) {
                results = db.allCountries
            }
        } catch (e: Exception) {
            // A failure while opening or querying the database is only printed, so results stays
            // null and the listener receives null.
            e.printStackTrace()
        }
        return results
    }

    override fun onPostExecute(countries: List<Country?>?) {
        mListener?.onCountryQueryComplete(countries)
    }

}
