/*
 * Shows a one-button alert with the given title and message. Because setCancelable(false) blocks
 * the back press and outside taps, OK is the only way to close it.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.braridor.pokeratlasmobile.R

object PAlertDialog {

    @JvmStatic
    fun display(activity: Activity,
                title: String,
                message: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.dialog_ok) { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }
}
