package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent

import com.braridor.pokeratlasmobile.network.SessionManager
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog

/**
 * Listener that be executed after Sign Out is done at the backend and locally.
 */
internal class SignOutLogoutListener(
        private val mProgressDialog: CustomProgressDialog,
        private val mActivity: PokerAtlasActivity)
    : SessionManager.LogoutListener {

    /**
     * Runs after sign-out finishes, so the dialog is dismissed and local state cleared before
     * navigating.
     */
    override fun onFinished() {
        mProgressDialog.dismiss()
        val singleton = mActivity.mPokerAtlasSingleton
        singleton.signOut()

        val intent = Intent(mActivity, DispatchActivity::class.java)
        // Clears the whole task before DispatchActivity starts so signed-in screens can't be
        // reached with Back.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        mActivity.startActivity(intent)
    }
}
