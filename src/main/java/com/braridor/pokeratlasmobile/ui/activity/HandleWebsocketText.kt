/*
 * Hides the progress bar, if present, then passes the websocket text to handleMessage.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.view.View

internal fun TournamentClockActivity.handleWebsocketText(text: String) {
    mProgressBar?.setVisibility(View.GONE)
    handleMessage(text)
}
