/*
 * Shows the reviews of one venue, which arrives as Gson JSON under the venue key of the launching
 * intent. Decoding the venue starts the first page request, using the page number kept by
 * ReviewsActivityBase. A restored instance is not rebuilt from its state: onCreate hands off to
 * PokerAtlasActivity's restart helper, and onSaveInstanceState writes a marker so the saved bundle
 * is non-null.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

class PokerRoomReviewsActivity : ReviewsActivityBase() {
    private var mVenue: Venue? = null

    private fun initializeFromBundle(bundle: Bundle) {
        val venueGson = bundle.getString(ARG_VENUE)
        // A missing or empty string leaves mVenue null, so no request is made and no screen view
        // is logged.
        if (venueGson != null && venueGson.isNotEmpty()) {
            mVenue = Gson().fromJson(venueGson, Venue::class.java)

            makeReviewsRequest()
        }
    }

    private fun initializeFromExtras() {
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                initializeFromBundle(extras)
                // Clearing the extras after decoding means a later read of this intent finds no
                // venue.
                extras.clear()
            }
        }
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        initializeFromBundle(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this)
            return
        }
        initializeFromExtras()
        // savedInstanceState is always null here because the non-null case returned above, so this
        // call returns at once.
        initializeFromSavedInstanceState(savedInstanceState)

        logScreenView()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt("PA", 1)
    }

    override fun setTitle(): String {
        return getString(R.string.overview_recent_reviews)
    }

    override fun makeReviewsRequest() {
        if (mVenue == null) {
            return
        }

        mProgressBar!!.visibility = View.VISIBLE
        ReviewsManager.getReviewsByVenueId(mVenue!!.id!!, 20, mPageNumber, false, this)
    }

    override fun addMoreReviewActivityExtras(intent: Intent): Intent {
        intent.putExtra("viewRoom", false)

        return intent
    }

    private fun logScreenView() {
        if (mVenue == null) {
            return
        }
        FirebaseAnalyticsHelper.logScreenView(this, "${mVenue!!.shortName}-Reviews")
    }

    companion object {
        const val ARG_VENUE = "venue"
    }
}
