package com.braridor.pokeratlasmobile.util

import android.os.Handler
import android.os.Looper
import kotlin.jvm.JvmStatic

/**
 * custom Handler wrapper that always uses the main Looper
 */

class Pandler : Handler {

  // Default constructor uses the main Looper
  constructor() : super(Looper.getMainLooper())

  // Optional constructor with callback
  constructor(cb: Handler.Callback) : super(Looper.getMainLooper(), cb)

  /**
   * Each call creates a new main-Looper handler, so the work runs on the main thread whichever
   * thread calls it.
   */
  companion object {
    /**
     * Run a Runnable on the main thread
     */
    @JvmStatic
    fun run(r: Runnable) {
      Pandler().post(r)
    }

    inline fun run(crossinline r: () -> Unit) {
      Pandler().post { r() }
    }

    /**
     * Run a Runnable on the main thread after a delay
     */
    @JvmStatic
    fun runIn(millis: Long, r: Runnable) {
      // The delay is counted from the time of the call.
      Pandler().postDelayed(r, millis)
    }
  }
}
