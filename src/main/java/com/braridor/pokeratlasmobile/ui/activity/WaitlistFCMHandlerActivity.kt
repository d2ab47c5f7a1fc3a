/*
 * Handles an intent that carries an action and a venue id. For cancelled or arrived it first
 * clears the stored waitlist with the matching bus event and shows a non-cancelable notice; any
 * other action dispatches at once. Dispatch opens DispatchActivity when this activity is the task
 * root, otherwise the venue's PokerRoomActivity, and then always finishes.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton

class WaitlistFCMHandlerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_receiver)

        val action = intent.getStringExtra(ARG_ACTION)
        // A missing venue id defaults to 0 and is still passed on.
        val venueId = intent.getIntExtra(ARG_VENUE_ID, 0)
        if ("cancelled" == action) {
            PokerAtlasSingleton.clearWaitlist(PABus.WaitlistRegistrationCancelled())
            notifyAndDispatch(venueId, R.string.reg_cancelled_title, R.string.reg_cancelled_msg)
        } else if ("arrived" == action) {
            PokerAtlasSingleton.clearWaitlist(PABus.WaitlistRegistrationArrived())
            notifyAndDispatch(venueId, R.string.arrived_title, R.string.arrived_msg2)
        } else {
            startDispatchActivity(venueId)
        }
    }

    private fun notifyAndDispatch(venueId: Int, title: Int, msg: Int) {
        AlertDialog.Builder(this)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                closeAndDispatch(dialog, venueId)
            }
            .setCancelable(false)
            .setTitle(title)
            .setMessage(msg)
            .create()
            .show()
    }

    private fun closeAndDispatch(dialog: DialogInterface, venueId: Int) {
        dialog.dismiss()
        startDispatchActivity(venueId)
    }

    private fun startDispatchActivity(venueId: Int) {
        // As task root there is no screen beneath this one, so the app is started through
        // DispatchActivity with the venue id.
        if (isTaskRoot) {
            val intent = Intent(this, DispatchActivity::class.java)
            intent.putExtra(ARG_VENUE_ID, venueId)
            startActivity(intent)
        } else {
            PokerRoomActivity.startFor(venueId, this)
        }
        // This activity never stays in the back stack after dispatching.
        finish()
    }

    companion object {
        const val ARG_ACTION = "action"
        const val ARG_VENUE_ID = "venueId"
    }
}
