/*
 * Shows a tournament's blind structure in a full-screen AlertDialog, with the tournament and venue
 * names above a RecyclerView list fed by StructureAdapter and a close image that dismisses it.
 * When Util.isPresent rejects the structure, the method returns before anything is built. After
 * the dialog is shown, a screen view named after the venue's short name is logged to analytics.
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
import com.braridor.pokeratlasmobile.adapter.StructureAdapter
import com.braridor.pokeratlasmobile.objects.LiveTournament
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

object LiveStructureDialog {

    /**
     * Displays a structure onscreen.
     * @param activity Activity From which the Dialog is being displayed.
     * @param liveTournament Tournament to display.
     */
    @JvmStatic
    fun display(activity: Activity, liveTournament: LiveTournament) {

        // The `!!` on liveStructure further down is reached only after this check passes.
        if(!Util.isPresent(liveTournament.liveStructure)) {
            return;
        }

        val dialogView = View.inflate(activity, R.layout.structure_dialog, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        // The dialog is created before the close listener is attached, so the listener can capture
        // it and dismiss it.
        val dialog = builder.create()
        dialogView.findViewById<ImageView>(R.id.structure_close_image).setOnClickListener { view ->
            dialog.dismiss()
        }

        dialogView.findViewById<RobotoTextView>(R.id.structure_game_text).text = liveTournament.name
        // The venue is nullable, and when it is absent the venue text view is not set here.
        liveTournament.venue?.apply {
            dialogView.findViewById<RobotoTextView>(R.id.structure_venue_text).text = this.name
        }


        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.structure_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = StructureAdapter(activity, liveTournament.liveStructure!!)

        // Show the dialog
        dialog.show()

        // Set dimensions and background
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.white)

        // The analytics screen name is "<shortName>-BlindStructure" and is logged only when a
        // venue exists.
        liveTournament.venue?.apply {
            FirebaseAnalyticsHelper.logScreenView(activity, "${this.shortName}-BlindStructure")
        }

    }
}
