/*
 * Shared read view of notification fields; only startDateTime may be null.
 */
package com.braridor.pokeratlasmobile.objects

import java.util.Date

interface CommonNotificationInterface {

    val startDateTime: Date?

    val playerNumber: String

    val firstName: String

    val lastName: String

    val tournamentName: String

    val venueName: String

    val body: String
}
