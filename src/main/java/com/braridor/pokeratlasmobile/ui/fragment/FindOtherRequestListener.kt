/*
 * Handles the reply to an area lookup, and closes the progress dialog first in both outcomes. On
 * success it writes the area into the shared PokerAtlasSingleton, turns off current-location use
 * and sets the mode to poker rooms. It then clears the Volley cache and restarts the app at
 * PokerAtlasLoaderActivity. A reply without an area, or any error, makes the fragment show its
 * error instead.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Intent

import com.braridor.pokeratlasmobile.network.AreasManager
import com.braridor.pokeratlasmobile.network.VolleySingleton
import com.braridor.pokeratlasmobile.objects.response.AreaResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasLoaderActivity
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog

class FindOtherRequestListener(
    private val progressDialog: CustomProgressDialog,
    private val fragment: OverviewFragment
) : AreasManager.RequestListener<AreaResponse> {

    override fun onFinished(responseObject: AreaResponse?) {
        progressDialog.dismiss()
        if (responseObject?.area != null) {
            PokerAtlasSingleton.instance.area = responseObject.area
            PokerAtlasSingleton.instance.setUseCurrentLocation(false)
            PokerAtlasSingleton.instance.lastPokerAtlasMode = PokerAtlasActivity.PokerAtlasMode.POKER_ROOMS
            VolleySingleton.clearCache()

            val intent = Intent(fragment.activity, PokerAtlasLoaderActivity::class.java)
            // Combining CLEAR_TASK with NEW_TASK removes the existing back stack, so the loader
            // starts as the only screen with the newly stored area.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        } else {
            fragment.showFindOtherError()
        }
    }

    override fun onError(errorMessage: String?) {
        progressDialog.dismiss()
        fragment.showFindOtherError()
    }
}
