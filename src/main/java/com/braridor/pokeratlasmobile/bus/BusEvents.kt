/*
 * Groups the event classes in this package. Most carry no data and signal by their type alone,
 * while UpdateMyReview and UpdateUser each carry one nullable Review or User.
 */
package com.braridor.pokeratlasmobile.bus

import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.User

class BusEvents {
    class UpdateTableTalk
    class UpdateTableTalkList

    class UpdateMyReview {
        @JvmField
        var review: Review? = null
    }

    class UpdateUser {
        @JvmField
        var user: User? = null
    }

    class WaitListRegistrationUpdated
    class WaitListRegistrationCancelled
    class WaitListRegistrationExitSite
    class WaitListRegistrationArrived
    class WaitListRegistrationOnsite
    class WaitListRegistrationExpired
    class WaitListRegistrationStarted
    class WaitListRegistrationStopped
    class WaitListStopRefresh
}
