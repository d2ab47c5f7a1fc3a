/*
 * Handles the reply to a venue check-in request: the check-in progress dialog is dismissed on
 * every path, and a returned check-in shows the confirmation and logs an analytics event.
 */
package com.braridor.pokeratlasmobile.ui.activity

import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.CheckInResponse

class PokerRoomCheckInListener(private val activity: PokerRoomActivity) : UserManager.RequestListener<CheckInResponse> {

    override fun onFinished(responseObject: CheckInResponse?) {
        activity.dismissCheckInProgressDialog()

        // A null reply, or one without a check-in, shows the failure dialog.
        if (responseObject?.checkIn != null) {
            activity.checkedInDialog()
            activity.mAnalyticsHelper?.logSelectContent(activity.mVenue!!.id!!, "venue_check_in")
        } else {
            activity.couldNotCheckInDialog()
        }
    }

    override fun onError(errorMessage: String?, errorCode: String?) {
        activity.couldNotCheckInDialog()
        activity.dismissCheckInProgressDialog()
    }
}
