/*
 * Shows an alert titled with title_bad_beat that can't be cancelled, so OK is the only way out; OK
 * calls the optional Listener's onOk before it dismisses the dialog.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.braridor.pokeratlasmobile.R

object ErrorDialog {
    fun display(context: Context, errorMessage: String, listener: Listener? = null) {
        val timeout = context.getString(R.string.error_timeout)
        val timeoutMessage = context.getString(R.string.error_timeout_message)
        val noInternet = context.getString(R.string.error_no_internet)
        val noInternetMessage = context.getString(R.string.error_no_internet_message)

        // Compares the message with the localized timeout and no-internet strings and shows their
        // longer text instead; any other message is shown as given.
        val displayMessage = when (errorMessage) {
            timeout -> timeoutMessage
            noInternet -> noInternetMessage
            else -> errorMessage
        }

        AlertDialog.Builder(context)
            .setPositiveButton(context.getString(R.string.dialog_ok)) { dialog, _ ->
                listener?.onOk()
                dialog.dismiss()
            }
            .setCancelable(false)
            .setTitle(context.getString(R.string.title_bad_beat))
            .setMessage(displayMessage)
            .show()
    }

    interface Listener {
        fun onOk()
    }
}
