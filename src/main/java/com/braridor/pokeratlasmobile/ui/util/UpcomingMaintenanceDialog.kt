/*
 * Shows a non-cancelable maintenance alert over whichever activity CurrentActivityTracker reports,
 * using the maintenance message from AppStatus.
 */
package com.braridor.pokeratlasmobile.ui.util

import androidx.appcompat.app.AlertDialog

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.AppStatus
import com.braridor.pokeratlasmobile.util.CurrentActivityTracker

object UpcomingMaintenanceDialog {

    @JvmStatic
    fun display(appStatus: AppStatus) {
        // Each guard returns silently, because showing a dialog on a missing, dying or detached
        // window would fail.
        val currentActivity = CurrentActivityTracker.currentActivity ?: return

        if (currentActivity.isFinishing || currentActivity.isDestroyed) return
        val decorView = currentActivity.window?.decorView
        if (!(decorView?.isAttachedToWindow == true)) return
        val builder: AlertDialog.Builder =
                AlertDialog.Builder(currentActivity)
        builder.setTitle(R.string.upcoming_maintenance_title)
        // The !! throws if maintenanceMessage is null, so callers must set it before calling.
        builder.setMessage(appStatus.maintenanceMessage!!)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.dialog_ok) { dialog, which ->
            dialog.dismiss()
        }
        builder.create().show()
    }
}
