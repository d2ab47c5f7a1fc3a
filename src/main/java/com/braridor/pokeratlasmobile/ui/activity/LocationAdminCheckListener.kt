/*
 * Chooses from a user lookup whether WaitlistActivity must check the user's distance from the
 * venue. A positive admin role loads the live cash games, enables registration and schedules a
 * refresh. Otherwise, or if the lookup fails, validateDistance receives the venue position and the
 * device location, which may be null.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse

internal class LocationAdminCheckListener(private val activity: WaitlistActivity, private val venueLatLng: LatLng, private val location: Location?) : UserManager.RequestListener<ShowUserResponse> {
    override fun onFinished(responseObject: ShowUserResponse?) {
        val adminRoleCd = responseObject?.user?.adminRoleCd
        // A null role and a role of zero or below both count as not admin.
        if (adminRoleCd != null && adminRoleCd > 0) {
            activity.makeLiveCashGamesRequest()
            activity.mRegisterButton.isEnabled = true
            // Admins skip the distance check; refresh the games every two minutes
            activity.refreshHandler.postDelayed(activity.refreshRunnable, 120000L)
        } else {
            activity.validateDistance(venueLatLng, location)
        }
    }

    override fun onError(errorMessage: String, errorCode: String) {
        activity.validateDistance(venueLatLng, location)
    }

}
