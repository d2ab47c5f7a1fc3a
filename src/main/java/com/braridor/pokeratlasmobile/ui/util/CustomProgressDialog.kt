package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.TextView
import com.braridor.pokeratlasmobile.R
import java.lang.ref.WeakReference

/**
 * Custom progress dialog showing a message.
 * It is a wrapper around the AlertDialog class to provide a custom view for the dialog.
 *
 * @param activity The activity from which the dialog is shown.
 * @param message The message to display on the dialog.
 * @see AlertDialog
 * @see R.layout.progress_dialog
 * @see R.style.AlertDialogTheme
 * @see R.id.progress_message
 */
class CustomProgressDialog(
    activity: Activity,
    message: String?
) {
    private val dialog: AlertDialog
    private val messageView: TextView
    private val weakActivity: WeakReference<Activity> = WeakReference(activity)

    /**
     * The dialog is built once, up front. show and setMessage reuse it.
     */
    init {
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.progress_dialog, null)
        messageView = dialogView.findViewById(R.id.progress_message)
        messageView.text = message
        builder.setView(dialogView)
        // Back and outside taps cannot close the dialog, so callers must call dismiss.
        builder.setCancelable(false)
        dialog = builder.create()
    }

    /**
     * Constructor to create a CustomProgressDialog with a message from string resource.
     * This constructor retrieves the message from the string resource identified by
     * the provided stringId.
     *
     * @param activity The activity from which the dialog is shown.
     * @param stringId The resource ID of the string to display as the message.
     */
    constructor(activity: Activity, stringId: Int) : this(activity, activity.getString(stringId))

    /**
     * Constructor to create a CustomProgressDialog without a message.
     * This constructor initializes the dialog with a null message.
     *
     * @param activity The activity from which the dialog is shown.
     */
    constructor(activity: Activity) : this(activity, null)

    fun setMessage(message: String?) {
        messageView.text = message
    }

    fun show() {
        // The activity is held weakly. Once it has been collected, show does nothing.
        weakActivity.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed && !dialog.isShowing) {
                dialog.show()
            }
        }
    }

    fun show(message: String) {
        setMessage(message)
        show()
    }

    fun dismiss() {
        // Safe to call when the dialog is not visible.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    val isShowing: Boolean
        get() = dialog.isShowing
}
