/*
 * Sets the break label to the prefix, a space, then the formatted time.
 */
package com.braridor.pokeratlasmobile.ui.activity

internal fun TournamentClockActivity.setBreakCountdownText(countdownPrefix: String, time: Long) =
    mBreakTextView.setText("$countdownPrefix ${formatTime(time)}")
