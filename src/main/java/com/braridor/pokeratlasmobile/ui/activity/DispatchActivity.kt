/*
 * Launch router: it reads the optional venue id and push marker from the extras, logs an app-open
 * event, then picks the next screen. With no auth token it goes to sign-in. A signed-in user goes
 * to the loader if a location source or area is set, or to area selection otherwise. Each branch
 * first requests feature flags and runs the same navigation whether that request succeeds or
 * fails.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.AppsManager
import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.braridor.pokeratlasmobile.state.LanguageManager
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton

class DispatchActivity : Activity() {

  companion object {
    const val ARG_VENUE_ID = "venueId"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_share_receiver)
    val bundle = intent?.extras
    // 0 means no venue; only a positive id is stored as the starting venue.
    var venueId: Int = 0

    bundle?.let {
      venueId = it.getInt(ARG_VENUE_ID, 0)
      for (key in it.keySet()) {
        // Any extra key matching "PUSH_RECEIVE_EVENT", ignoring case, marks this launch as coming
        // from a push.
        if (key.equals("PUSH_RECEIVE_EVENT", ignoreCase = true)) {
          PokerAtlasSingleton.instance.setLaunchedFromPush(true)
          break
        }
      }
    }

    PushwooshManager.postEvent(PushwooshEvents.OPEN_POKER_ATLAS)
    dispatch(venueId)
  }

  private fun dispatch(venueId: Int) {
    val apiClient = PokerAtlasSingleton.instance
    var intent: Intent? = null
    val transitionAnimation: Boolean
    if (venueId > 0) {
      apiClient.setStartingVenueId(venueId)
    }

    // An empty token is treated as signed out, so the signed-out feature request is used.
    if (apiClient.authToken.isEmpty()) {
      val openSignIn = {
        LanguageManager.initialize(this@DispatchActivity)
        intent = Intent(this@DispatchActivity, SignInActivity::class.java)
        startActivity(intent)
        finish()
      }
      // Without an answer the stored features stay and the app goes on.
      AppsManager.getFeaturesGlobal(onError = openSignIn) { data ->
        PokerAtlasSingleton.instance.setFeatures(data.features)
        openSignIn()
      }

    } else {
      // The target is chosen before the request so that both callbacks open the same screen; only
      // the loader gets the fade transition.
      if (apiClient.useCurrentLocation() || apiClient.area != null) {
        intent = Intent(this, PokerAtlasLoaderActivity::class.java)
        transitionAnimation = true
      } else {
        intent = Intent(this, WelcomeAreaActivity::class.java)
        transitionAnimation = false
      }
      val openNext = {
        LanguageManager.initialize(this@DispatchActivity)
        startActivity(intent)
        if (transitionAnimation) {
          overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        finish()
      }
      AppsManager.getFeatures(onError = openNext) { data ->
        PokerAtlasSingleton.instance.setFeatures(data.features)
        openNext()
      }
    }
  }
}
