/*
 * Handles the result of a waitlist cancel request for WaitlistActivity. Both outcomes dismiss the
 * progress dialog while the activity is alive, log a Cancelled event, clear the stored waitlist
 * with a registration-expired bus event and re-enable the cancel button. Only success also shows a
 * non-cancelable notice whose OK button closes the activity.
 */
package com.braridor.pokeratlasmobile.ui.activity

import androidx.appcompat.app.AlertDialog
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.WaitlistManager
import com.braridor.pokeratlasmobile.objects.response.WaitlistCancelResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog

class CancelWaitlistListener(private val activity: WaitlistActivity, private val progressDialog: CustomProgressDialog) : WaitlistManager.RequestListener<WaitlistCancelResponse> {
    override fun onFinished(responseObject: WaitlistCancelResponse?) {
        // Dismissing is skipped once the activity is finishing or destroyed, because the dialog's
        // window may already be gone.
        if (!activity.isFinishing && !activity.isDestroyed) {
            progressDialog.dismiss()
        }

        // The notice can still be built after destruction has begun, as long as finish has not
        // been called.
        if (!activity.isFinishing) {
            AlertDialog.Builder(activity)
                    .setPositiveButton(activity.getString(R.string.dialog_ok)) { dialog, _ ->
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
        // The button is re-enabled only after the stored waitlist has been cleared.
        activity.mCancelButton.isEnabled = true
    }

    /**
     * An error is handled as a completed cancel: the same logging and cleanup run, but no notice
     * is shown.
     */
    override fun onError(errorMessage: String) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            progressDialog.dismiss()
        }

        activity.logOwlEvent(activity.mVenue, "Cancelled")
        PokerAtlasSingleton.clearWaitlist(PABus.WaitlistRegistrationExpired())
        activity.mCancelButton.isEnabled = true
    }
}
