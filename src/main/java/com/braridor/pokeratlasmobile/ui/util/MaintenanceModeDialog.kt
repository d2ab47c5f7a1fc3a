/*
 * Shows a maintenance notice over whichever activity CurrentActivityTracker reports as current. It
 * is shown only when that activity is neither finishing nor destroyed and its decor view is
 * attached to a window. Pressing OK dismisses the notice and passes the activity that is current
 * at tap time to PokerAtlasActivity's restart method.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import android.content.DialogInterface
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity
import com.braridor.pokeratlasmobile.util.CurrentActivityTracker
import androidx.appcompat.app.AlertDialog

object MaintenanceModeDialog {

    @JvmStatic
    fun display() {
        // The activity is read once here, and the OK handler reads the tracker again because the
        // current activity may have changed before the button is pressed.
        val current : Activity? = CurrentActivityTracker.currentActivity
        if (current == null) {
            return
        }
        if (current.isFinishing || current.isDestroyed() ) {
            // Don't show a dialog on an activity that is finishing or destroyed.
            return;
        }
        // A dialog needs an attached window to show, so when any of these checks fails the method
        // does nothing.
        if ((current.getWindow() != null) &&
            (current.getWindow().getDecorView() != null) &&
            (current.getWindow().getDecorView().isAttachedToWindow())) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(current, R.style.Theme_AppCompat_Light_Dialog)
                builder.setTitle(R.string.down_for_maintenance_title)
                builder.setMessage(R.string.down_for_maintenance_message)
                builder.setPositiveButton(R.string.dialog_ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        val lastActivity = CurrentActivityTracker.currentActivity
                        if (lastActivity != null) {
                            // When the tracker reports no activity at tap time, the dialog only
                            // closes.
                            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(lastActivity)
                        }
                    }
                })
                val dialog = builder.create()
                dialog.show()
        }
    }
}
