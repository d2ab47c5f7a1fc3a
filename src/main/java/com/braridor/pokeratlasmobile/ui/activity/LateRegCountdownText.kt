/*
 * Shows the formatted remaining time in the late registration countdown label.
 */
package com.braridor.pokeratlasmobile.ui.activity

internal fun TournamentClockActivity.setLateRegCountdownText(time: Long) = 
    mRegCountdownTextView.setText(formatTime(time))
