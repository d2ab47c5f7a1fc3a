/*
 * Runs updateLateRegLayouts on the main dispatcher, so any coroutine can call it.
 */
package com.braridor.pokeratlasmobile.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TournamentClockActivity.onLateRegError() = withContext(Dispatchers.Main) {
    updateLateRegLayouts()
}
