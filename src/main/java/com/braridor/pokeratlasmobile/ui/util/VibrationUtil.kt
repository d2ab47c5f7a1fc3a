package com.braridor.pokeratlasmobile.ui.util

import android.content.Context
import android.os.Vibrator

import com.braridor.pokeratlasmobile.util.Pandler

object VibrationUtil {
    const val SHORT_BUZZ = 30L
    const val SINGLE_BUZZ = 80L
    const val DOUBLE_BUZZ = 150L
    private var vibrator: Vibrator? = null

    /**
     * Vibrates the device for a specified duration.
     * @param context The context to get the Vibrator service.
     * @param duration The duration in milliseconds to vibrate.
     */
    fun vibrate(context: Context, duration: Long) {
        // The Vibrator is cached on the first call, so later contexts are ignored.
        if (vibrator == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // DOUBLE_BUZZ is a marker, not a length. It gives two SHORT_BUZZ pulses, the second
        // scheduled with Pandler.runIn(100), and never one 150 ms buzz.
        if (duration == DOUBLE_BUZZ) {
            // Double buzz: vibrate, pause, vibrate
            vibrator?.vibrate(SHORT_BUZZ)
            Pandler.runIn(100) {
                vibrator?.vibrate(SHORT_BUZZ)
            }
        } else {
            vibrator?.vibrate(duration)
        }
    }
}
