/*
 * Handles the outcome of an account-deletion request made from EditProfileActivity, dismissing the
 * supplied dialog and showing a toast in both cases. On success it also signs out through
 * PokerAtlasSingleton and restarts at DispatchActivity in a fresh task.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.SuccessResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton

class DeleteAccountRequestListener(private val activity: EditProfileActivity, private val dialog: DialogInterface) : UserManager.RequestListener<SuccessResponse> {
    /**
     * On failure only the dialog closes and a short error toast appears; no sign-out happens and
     * the user stays on the edit screen.
     */
    override fun onError(errorMessage: String?, errorCode: String?) {
        dialog.dismiss()
        Toast.makeText(activity, activity.getString(R.string.could_not_delete_account), Toast.LENGTH_SHORT).show()
    }

    override fun onFinished(responseObject: SuccessResponse?) {
        Toast.makeText(activity, activity.getString(R.string.account_deleted), Toast.LENGTH_LONG).show()
        dialog.dismiss()
        // Sign-out runs before the intent is started, so the stored state is already cleared when
        // DispatchActivity begins.
        PokerAtlasSingleton.getInstance().signOutAndForget()
        val i = Intent(activity, DispatchActivity::class.java)
        // CLEAR_TASK finishes every activity in the task before DispatchActivity starts.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(i)
    }
}
