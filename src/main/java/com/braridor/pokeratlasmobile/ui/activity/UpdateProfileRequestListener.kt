/*
 * Handles the result of a profile update started from EditProfileActivity. Both outcomes first
 * dismiss the progress dialog. Errors go to the activity's validateErrors, and a reply counts as
 * success only when it contains a user.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.widget.Toast
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog

class UpdateProfileRequestListener(private val progressDialog: CustomProgressDialog,
                                   private val activity: EditProfileActivity) : UserManager.RequestListener<ShowUserResponse> {
    override fun onError(errorMessage: String?, errorCode: String?) {
        progressDialog.dismiss()
        activity.validateErrors(errorMessage)
    }

    override fun onFinished(responseObject: ShowUserResponse?) {
        progressDialog.dismiss()
        // A null response, or a response without a user, is treated as failure and shown as the
        // generic update error.
        if (responseObject?.user != null) {
            Toast.makeText(activity, activity.getString(R.string.profile_updated), Toast.LENGTH_LONG).show()
            // Result code 99 is returned to the launching activity before this screen closes.
            activity.setResult(99)
            activity.finish()
        } else {
            activity.showGenericUpdateError()
        }
    }
}
