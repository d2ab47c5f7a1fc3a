/*
 * Shows recent reviews for one area passed as Gson JSON in the area extra; each request fetches 20
 * reviews for that area id at the base class's current page and is skipped while no area is set.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

class RecentReviewsActivity : ReviewsActivityBase() {

    private var mArea: Area? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val areaGson = intent.getStringExtra(ARG_AREA)
        if (Util.isPresent(areaGson)) {
            mArea = Gson().fromJson(areaGson, Area::class.java)
        }
        val intent: Intent? = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                extras.clear()
            }
        }
        // The area is read and the extras cleared before super.onCreate, so mArea is already set
        // if the base class requests reviews during its own setup.
        super.onCreate(savedInstanceState)

        logScreenView()
    }

    override fun setTitle(): String {
        return getString(R.string.overview_recent_reviews)
    }

    override fun makeReviewsRequest() {
        if (mArea == null) {
            return
        }

        mProgressBar!!.visibility = View.VISIBLE
        ReviewsManager.getReviewsByAreaId(mArea!!.id!!, 20, mPageNumber, this)
    }

    override fun addMoreReviewActivityExtras(intent: Intent): Intent {
        return intent
    }

    private fun logScreenView() {
        // The analytics name comes from the singleton's current area, not mArea, and nothing is
        // logged when it is null.
        val area = PokerAtlasSingleton.getInstance().area ?: return
        FirebaseAnalyticsHelper.logScreenView(this, "${area.shortName}-Reviews")
    }

    companion object {
        const val ARG_AREA = "area"
    }
}
