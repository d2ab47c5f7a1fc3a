/*
 * Shows a no-tournaments message that names a venue, falling back to a generic poker-room phrase.
 * newInstance stores the venue as JSON in the arguments. onViewCreated parses that JSON, and then
 * parses any saved state, into mVenue before the message is set.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class NoTournamentsFragment : Fragment() {

    private var mVenue: Venue? = null

    /**
     * Falls back to the generic phrase when there is no venue or when Util.isPresent rejects its
     * name.
     */
    private val venueName: String
        get() {
            if (mVenue == null || !Util.isPresent(mVenue!!.name)) {
                return getString(R.string.this_poker_room)
            }

            return mVenue!!.name!!
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_no_tournaments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first and saved state second, so a venue found in saved state
        // replaces the one from the arguments.
        initializeFromArguments()
        initializeFromSavedInstanceState(savedInstanceState)

        val noTournamentsTextView =
            view.findViewById<RobotoTextView>(R.id.no_tournaments_textview)
        // The venue name fills the placeholder in the no-results format string.
        noTournamentsTextView.text = getString(R.string.no_results_tourney, venueName)
    }

    private fun initializeFromArguments() {
        val arguments = arguments
        // After clearing, a later onViewCreated on the same instance finds no venue in the
        // arguments. mVenue keeps the value parsed earlier.
        if (arguments != null) {
            this.initializeFromBundle(arguments)
            // clear the bundle now that it's been consumed
            arguments.clear()
        }
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            this.initializeFromBundle(savedInstanceState)
        }
    }

    private fun initializeFromBundle(extras: Bundle) {
        val venueJson = extras.getString(ARG_VENUE)
        // A missing or empty string leaves mVenue unchanged rather than resetting it to null.
        if (venueJson != null && !venueJson.isEmpty()) {
            mVenue = Gson().fromJson<Venue>(venueJson, Venue::class.java)
        }
    }

    companion object {
        private const val ARG_VENUE = "venue"

        @JvmStatic
        fun newInstance(venue: Venue?): NoTournamentsFragment {
            val fragment = NoTournamentsFragment()
            val args = Bundle()

            // A null venue is written as the JSON null literal, which parses back to null, so the
            // generic phrase is shown.
            val venueJson = Gson().toJson(venue, Venue::class.java)
            args.putString(ARG_VENUE, venueJson)

            fragment.arguments = args

            return fragment
        }
    }
}
