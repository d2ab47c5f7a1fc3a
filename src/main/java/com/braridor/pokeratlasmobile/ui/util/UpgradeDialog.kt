/*
 * Shows a non-cancelable upgrade prompt over the tracked activity. Its button opens marketUri and
 * falls back to uri when no app can handle the store link.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.appcompat.app.AlertDialog

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.AppStatus
import com.braridor.pokeratlasmobile.util.CurrentActivityTracker

object UpgradeDialog {

    @JvmStatic
    fun display(appStatus: AppStatus) {
        val currentActivity = CurrentActivityTracker.currentActivity ?: return

        // These checks keep the dialog off activities that are finishing, destroyed or not
        // attached to a window; in those cases display does nothing.
        if (currentActivity.isFinishing || currentActivity.isDestroyed) return
        val decorView = currentActivity.window?.decorView
        if (!(decorView?.isAttachedToWindow == true)) return
        val builder =
            AlertDialog.Builder(currentActivity, R.style.AlertDialogTheme)
        builder.setTitle(R.string.force_update_title)
        builder.setMessage(appStatus.message)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.force_update_ok) { dialog, which ->
            dialog.dismiss()
            // The activity is looked up again at click time because the foreground one may have
            // changed; if none is tracked, nothing is launched.
            CurrentActivityTracker.currentActivity?.let { activity ->
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            appStatus.marketUri
                        ).apply { addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK) }
                    )
                } catch (e: ActivityNotFoundException) {
                    // This fallback starts the web uri without flags, and it is not inside a try,
                    // so its own failure is not caught here.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            appStatus.uri
                        )
                    )
                }
            }
        }
        builder.create().show()
    }
}
