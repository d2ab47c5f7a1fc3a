/*
 * Shows the waiting-list dialog for a game after a user lookup; a failed lookup passes no user,
 * and a null game shows nothing.
 */
package com.braridor.pokeratlasmobile.ui.activity

import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.LiveCashGame
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse

internal class WaitingListClickListener(private val liveCashGame: LiveCashGame?, private val activity: WaitlistActivity) : UserManager.RequestListener<ShowUserResponse> {
    override fun onFinished(responseObject: ShowUserResponse?) {
        liveCashGame?.let {
            // Even on success the user can be null, when the response or its user is null.
            activity.showWaitingListDialog(responseObject?.user, liveCashGame)
        }
    }

    override fun onError(errorMessage: String, errorCode: String) {
        liveCashGame?.let {
            activity.showWaitingListDialog(null, liveCashGame)
        }
    }
}
