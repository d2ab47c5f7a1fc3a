/*
 * Hides the late registration layout and sets prize pool visibility from the clock data.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.view.View

internal fun TournamentClockActivity.updateLateRegLayouts() {
    mLateRegLayout?.visibility = View.GONE
    // A null clockData or flag falls to else, so the prize pool shows.
    when (clockData?.hidePayoutsOnClock) {
        true -> mPrizePoolLayout?.visibility = View.GONE
        else -> mPrizePoolLayout?.visibility = View.VISIBLE
    }
}
