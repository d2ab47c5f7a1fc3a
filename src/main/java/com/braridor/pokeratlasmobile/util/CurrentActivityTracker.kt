/*
 * Keeps a static reference to the activity that was most recently created, started or resumed.
 * These callbacks only overwrite the reference. Nothing in this class clears it on pause or
 * destroy.
 */
package com.braridor.pokeratlasmobile.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

class CurrentActivityTracker : IntentionallyLeftBlankActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
    }

    companion object {
        /**
         * Shared by every installed tracker because it lives in the companion.
         */
        private var _currentActivity: Activity? = null

        val currentActivity: Activity?
            get() = _currentActivity

        @JvmStatic
        fun install(app: Application) {
            app.registerActivityLifecycleCallbacks(CurrentActivityTracker())
        }

        /**
         * Being internal, this setter can also be called by other code in the module.
         */
        internal fun setCurrentActivity(activity: Activity) {
            _currentActivity = activity
        }
    }
}
