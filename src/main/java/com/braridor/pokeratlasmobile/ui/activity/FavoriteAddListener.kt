/*
 * Handles the reply to an add-to-favorites request: the progress dialog is dismissed first on
 * every path, then the venue is shown as favorited and logged to analytics, or the failure dialog
 * appears.
 */
package com.braridor.pokeratlasmobile.ui.activity

import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.FavoriteResponse
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog

class FavoriteAddListener(private val progressDialog: CustomProgressDialog, private val activity: PokerRoomActivity) : UserManager.RequestListener<FavoriteResponse> {

    override fun onFinished(responseObject: FavoriteResponse?) {
        progressDialog.dismiss()

        // A null reply, or one without a favorite, is treated as a failure.
        if (responseObject?.favorite != null) {
            activity.updateFaveIcon(true)
            activity.mAnalyticsHelper?.logSelectContent(activity.mVenue!!.id!!, "venue_favorite")
        } else {
            activity.failedToAddToFavoritesDialog()
        }
    }

    override fun onError(errorMessage: String?, errorCode: String?) {
        progressDialog.dismiss()
        activity.failedToAddToFavoritesDialog()
    }
}
