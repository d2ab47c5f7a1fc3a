/*
 * Hides the websocket progress bar, doing nothing when it is null.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.view.View

internal fun TournamentClockActivity.hideWebsocketProgress() = mProgressBar?.setVisibility(View.GONE)
