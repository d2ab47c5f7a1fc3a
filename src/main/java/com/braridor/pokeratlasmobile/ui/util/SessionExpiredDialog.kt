package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.SessionManager
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.DispatchActivity
import com.braridor.pokeratlasmobile.util.CurrentActivityTracker
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

/**
 * Shown on the tracked current activity; Sign Out logs out remotely, clears local state and
 * restarts at DispatchActivity.
 */
object SessionExpiredDialog {

    @JvmStatic
    fun display() {
        val current : Activity? = CurrentActivityTracker.currentActivity
        if (current == null) {
            return
        }
        if (current.isFinishing || current.isDestroyed() ) {
            // Don't show a dialog on an activity that is finishing or destroyed.
            return;
        }
        // Nothing is shown unless the activity's decor view is attached to a window.
        if ((current.getWindow() != null) &&
            (current.getWindow().getDecorView() != null) &&
            (current.getWindow().getDecorView().isAttachedToWindow())) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(current, R.style.Theme_AppCompat_Light_Dialog)
                builder.setTitle(R.string.title_bad_beat)
                builder.setMessage(R.string.could_not_load_user)
                builder.setPositiveButton(R.string.dialog_sign_out) { dialog, which -> // Sign out and return to the dispatch screen
                    val builderContext = current
                    if (builderContext is AppCompatActivity) {
                        if ((!builderContext.isFinishing()) && (!builderContext.isDestroyed())) {
                            val progressDialog = CustomProgressDialog(builderContext, R.string.title_signing_out)
                            if ((builderContext.getWindow() != null) &&
                                (builderContext.getWindow().getDecorView() != null) &&
                                (builderContext.getWindow().getDecorView().isAttachedToWindow())) {
                                ///We dont want to show a progress window if for some reason the
                                ///activity the session expired dialog is showing on can't be displayed.
                                progressDialog.show()
                            }
                            // The sign-out event is logged before logout starts, and only when a
                            // username is known.
                            val username = PokerAtlasSingleton.getInstance().username;
                            if (username != null) {
                                FirebaseAnalyticsHelper(builderContext).logSignOut(username)
                            }
                            SessionManager.logout(object : SessionManager.LogoutListener {
                                override fun onFinished() {
                                    // The same attachment check guards dismissal, since the
                                    // activity may have gone while logout ran.
                                    if ((builderContext.getWindow() != null) &&
                                        (builderContext.getWindow().getDecorView() != null) &&
                                        (builderContext.getWindow().getDecorView().isAttachedToWindow())) {
                                        /////Don't show an invalid progress dialog.
                                        progressDialog.dismiss()
                                    }
                                    // Local state is cleared only after the logout call reports
                                    // back.
                                    PokerAtlasSingleton.getInstance().signOut()
                                    // CLEAR_TOP removes activities above an existing
                                    // DispatchActivity; NEW_TASK lets the start work from this
                                    // callback.
                                    builderContext.startActivity(
                                        Intent(builderContext, DispatchActivity::class.java)
                                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                }
                            })
                            // The dialog closes as soon as logout starts; the progress dialog
                            // covers the wait.
                            dialog.dismiss()
                        }
                    }
                }
                val dialog = builder.create()
                val builderContext = current
                // If the current activity is not an attached AppCompatActivity, the dialog is
                // created but never shown.
                if (builderContext is AppCompatActivity) {
                    if ((builderContext.getWindow() != null) &&
                        (builderContext.getWindow().getDecorView() != null) &&
                        (builderContext.getWindow().getDecorView().isAttachedToWindow())) {
                            ///We dont want to show an invalid dialog if for some reason the
                            ///activity the session expired dialog is showing on can't be displayed.
                            dialog.show()
                        }
                }
        }
    }
}
