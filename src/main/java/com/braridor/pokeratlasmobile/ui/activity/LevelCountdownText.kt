/*
 * Shows the formatted remaining time in mTimeTextView.
 */
package com.braridor.pokeratlasmobile.ui.activity

internal fun TournamentClockActivity.setLevelCountdownText(time: Long) = mTimeTextView.setText(formatTime(time))
