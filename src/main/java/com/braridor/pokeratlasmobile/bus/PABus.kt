/*
 * Defines the app's event types in one object; each class implements the Event marker interface,
 * and only UpdateMyReview and UpdateUser carry data, while the rest signal by their type alone.
 */
package com.braridor.pokeratlasmobile.bus

import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.User

object PABus {
    interface Event

    class UpdateMyReview(val review: Review?) : Event
    class UpdateUser(val user: User) : Event

    class UpdateTableTalk : Event
    class UpdateTableTalkList : Event

    class WaitlistRegistrationStarted : Event
    class WaitlistRegistrationStopped : Event
    class WaitlistRegistrationExpired : Event
    class WaitlistRegistrationUpdated : Event
    class WaitlistRegistrationArrived : Event
    class WaitlistRegistrationCancelled : Event
    class WaitlistStopRefresh : Event
}
