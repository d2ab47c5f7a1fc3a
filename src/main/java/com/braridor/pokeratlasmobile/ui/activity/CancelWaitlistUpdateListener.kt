/*
 * Handles the result of a waitlist cancel request for WaitlistActivity. On success it dismisses
 * the progress dialog and shows a non-cancelable notice whose OK button brings PokerAtlasActivity
 * forward and closes this screen. On error it vibrates for 150 ms instead of showing a notice.
 * Either way it logs a Cancelled event, clears the stored waitlist with a registration-expired bus
 * event and re-enables both the register and cancel buttons.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.WaitlistManager
import com.braridor.pokeratlasmobile.objects.response.WaitlistCancelResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.VibrationUtil

internal class CancelWaitlistUpdateListener(private val activity: WaitlistActivity, private val progressDialog: CustomProgressDialog) : WaitlistManager.RequestListener<WaitlistCancelResponse> {
    override fun onFinished(responseObject: WaitlistCancelResponse?) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            progressDialog.dismiss()
        }

        if (!activity.isFinishing) {
            AlertDialog.Builder(activity)
                    .setPositiveButton(activity.getString(R.string.dialog_ok)) { dialog, _ ->
                        val newIntent = Intent(activity, PokerAtlasActivity::class.java)
                        // REORDER_TO_FRONT brings an existing PokerAtlasActivity in the task
                        // forward instead of stacking another copy on top of it.
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        // The next screen is started before this one finishes, so there is
                        // something to show once this activity closes.
                        activity.startActivity(newIntent)
                        dialog.dismiss()
                        activity.finish()
                    }
                    .setCancelable(false)
                    .setTitle(R.string.waitlist_youre_off)
                    .setMessage(activity.getString(R.string.waitlist_youre_off_message, activity.mVenue.name))
                    .create()
                    .show()
        }

        activity.logOwlEvent(activity.mVenue, "Cancelled")
        PokerAtlasSingleton.clearWaitlist(PABus.WaitlistRegistrationExpired())
        // Both buttons are re-enabled so the user can act again if the activity stays open.
        activity.mRegisterButton.isEnabled = true
        activity.mCancelButton.isEnabled = true
    }

    override fun onError(errorMessage: String) {
        // The vibration is the only user-facing feedback on failure, because no dialog is shown on
        // this path.
        VibrationUtil.vibrate(PokerAtlasApp.getContext(), 150L)
        if (!activity.isFinishing && !activity.isDestroyed) {
            progressDialog.dismiss()
        }

        activity.logOwlEvent(activity.mVenue, "Cancelled")
        PokerAtlasSingleton.clearWaitlist(PABus.WaitlistRegistrationExpired())
        activity.mRegisterButton.isEnabled = true
        activity.mCancelButton.isEnabled = true
    }
}
