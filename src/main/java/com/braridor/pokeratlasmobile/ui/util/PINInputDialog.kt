/*
 * Asks for a numeric PIN in an AlertDialog that holds a single EditText and hands the result to a
 * Listener. OK passes the trimmed text to onOk, and Cancel calls onCancel before cancelling the
 * dialog.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import android.content.DialogInterface
import android.text.InputType
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.braridor.pokeratlasmobile.R

object PINInputDialog {

    interface Listener {
        fun onOk(dialog: DialogInterface, pin: String)

        fun onCancel(dialog: DialogInterface)
    }

    @JvmStatic
    fun display(activity: Activity, title: String, listener: Listener) {
        val input = EditText(activity)
        input.setTextColor(ContextCompat.getColor(activity, R.color.Black))
        // The number class with the password variation gives a digit keyboard and masks what is
        // typed.
        input.inputType = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        input.hint = activity.getString(R.string.enter_pin)
        input.requestFocus()

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setView(input)
        // The text is trimmed but not checked, so onOk receives an empty string when nothing was
        // typed.
        builder.setPositiveButton(activity.getString(R.string.dialog_ok)) { dialog, which -> listener.onOk(dialog, input.text.toString().trim()) }
        builder.setNegativeButton(activity.getString(R.string.dialog_cancel)) { dialog, which ->
            listener.onCancel(dialog)
            dialog.cancel()
        }

        val dialog = builder.create()
        // This is set before show so the soft keyboard opens together with the dialog.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }
}
