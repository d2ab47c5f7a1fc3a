/*
 * Handles the reply to a remove-from-favorites request: the progress dialog is dismissed on every
 * path, then the activity's favorite icon is updated or its removal-failure dialog is shown.
 */
package com.braridor.pokeratlasmobile.ui.activity

import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.Favorite
import com.braridor.pokeratlasmobile.objects.response.FavoriteResponse
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog

class FavoriteRemoveListener(private val progressDialog: CustomProgressDialog, private val activity: PokerRoomActivity) : UserManager.RequestListener<FavoriteResponse> {

    override fun onFinished(responseObject: FavoriteResponse?) {
        progressDialog.dismiss()

        val favorite: Favorite? = responseObject?.favorite
        // Success needs a returned favorite whose destroyed flag is true; anything else shows the
        // failure dialog.
        if (favorite != null && favorite.destroyed!!) {
            activity.updateFaveIcon(true)
        } else {
            activity.failedToRemoveFromFavoritesDialog()
        }
    }

    override fun onError(errorMessage: String?, errorCode: String?) {
        progressDialog.dismiss()
        activity.failedToRemoveFromFavoritesDialog()
    }
}
