/*
 * Fills the local country table in the background when it is short, closes the database
 * connection, then notifies an optional listener on the main thread.
 */
package com.braridor.pokeratlasmobile.async

import android.content.Context
import android.os.AsyncTask
import com.braridor.pokeratlasmobile.db.CountryQuery
import com.braridor.pokeratlasmobile.db.PokerAtlasDb

class CountrySyncTask(private val mContext: Context, private val mListener: CountrySyncTaskListener?)
    : AsyncTask<Void?, Void?, Void?>() {

    interface CountrySyncTaskListener {
        fun onCountrySyncComplete()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        val sqlCon = PokerAtlasDb(mContext)
        val db = CountryQuery(sqlCon)
        // A table with 244 or more rows is left alone, while any smaller count, including zero,
        // triggers initCountryTable.
        if (db.count < 244) {
            db.initCountryTable(mContext)
        }
        sqlCon.close()
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        mListener?.onCountrySyncComplete()
    }
}
