package com.braridor.pokeratlasmobile.ui.util

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/*
 * BrightnessLifecycleObserver manages the brightness of the screen while an activity is in focus by observing the lifecycle of the activity.
 *
 * It implements the DefaultLifecycleObserver interface, which allows it to observe the lifecycle of the activity.
 *
 * The activity is held as a WeakReference to avoid memory leaks, as the observer is a separate class from the activity.
 *
 * The observer increases the screen brightness to 100% when the activity is in focus (onResume), and returns the screen brightness to its original value when the activity loses focus (onPause).
 *
 * The adjustBrightness function changes the screen brightness when the activity gains or loses focus.
 */
class BrightnessLifecycleObserver(
    private val activityRef: WeakReference<AppCompatActivity>,
    private var originalBrightness: Float
) : DefaultLifecycleObserver {

    /**
     * Built this way, onPause sets the window's screenBrightness to BRIGHTNESS_OVERRIDE_NONE.
     */
    constructor(activity: AppCompatActivity) : this(WeakReference(activity), WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)

    override fun onResume(owner: LifecycleOwner) {
        // Increase the screen brightness to 100%
        adjustBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
    }

    /**
     * Pausing writes back the brightness this observer was built with, not a value read from the
     * window.
     */
    override fun onPause(owner: LifecycleOwner) {
        // Return the screen brightness to its original value
        adjustBrightness(originalBrightness)
    }

    private fun adjustBrightness(brightness: Float) {
        // If the activity has been collected, the call does nothing.
        val activity = activityRef.get() ?: return
        val layoutParams = activity.window.attributes
        layoutParams.screenBrightness = brightness
        // Assigning the attributes back to the window is what applies the new brightness. Changing
        // the object alone does not.
        activity.window.attributes = layoutParams
    }
}
