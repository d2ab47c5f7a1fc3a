/*
 * Runs setLateRegCountdownText on the main dispatcher so any coroutine can update the label.
 */
package com.braridor.pokeratlasmobile.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TournamentClockActivity.updateLateRegCountdown(time: Long) = withContext(Dispatchers.Main) {
    setLateRegCountdownText(time)
}
