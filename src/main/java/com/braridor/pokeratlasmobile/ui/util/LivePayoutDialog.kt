/*
 * Builds and shows a full-screen payout dialog for a live tournament. It inflates payout_dialog,
 * fills in the tournament and venue names, lists the payouts through PayoutAdapter and logs a
 * screen view named after the venue. When livePayout is not present, nothing is shown or logged.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.PayoutAdapter
import com.braridor.pokeratlasmobile.objects.LiveTournament
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

object LivePayoutDialog {
    @JvmStatic
    fun display(activity: Activity, liveTournament: LiveTournament) {
        if (!Util.isPresent(liveTournament.livePayout)) return

        val v: View = View.inflate(activity, R.layout.payout_dialog, null)
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setView(v)
        val alertDialog = alertDialogBuilder.create()

        val payoutClose: ImageView = v.findViewById(R.id.payout_close_image)
        payoutClose.setOnClickListener {
            alertDialog.dismiss()
        }

        val tournamentNameText: RobotoTextView = v.findViewById(R.id.payout_game_text)
        tournamentNameText.text = liveTournament.name

        val venueNameText: RobotoTextView = v.findViewById(R.id.payout_venue_text)
        // Without a venue, the venue text keeps whatever the layout sets, and no analytics event
        // is logged at the end.
        liveTournament.venue?.let { venue ->
            venueNameText.text = venue.name
        }

        val payoutRecyclerView: RecyclerView = v.findViewById(R.id.payout_recyclerView)
        val layoutManager = LinearLayoutManager(activity)
        payoutRecyclerView.layoutManager = layoutManager
        payoutRecyclerView.adapter = PayoutAdapter(activity, liveTournament.currencyLocale, liveTournament.livePayout!!)
        alertDialog.show()

        // Sized after show() so the MATCH_PARENT layout applies to the shown window, which
        // stretches the dialog over the whole screen on a white background.
        alertDialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.white)
        }

        // The screen name is the venue's shortName followed by "-Payouts"; for example, a
        // shortName of ABC logs ABC-Payouts.
        liveTournament.venue?.let { venue ->
            FirebaseAnalyticsHelper.logScreenView(activity, "${venue.shortName}-Payouts")
        }
    }
}
