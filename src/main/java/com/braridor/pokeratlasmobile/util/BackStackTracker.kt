/*
 * Builds a rough back stack by adding each activity's class on creation and removing it on
 * destruction. The list lives in the companion, so every installed tracker shares it.
 */
package com.braridor.pokeratlasmobile.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

import kotlin.reflect.KClass

class BackStackTracker : IntentionallyLeftBlankActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity::class)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // remove drops only the first equal entry, so the oldest of several same-class activities
        // goes first.
        activityStack.remove(activity::class)
    }

    companion object {
        private val activityStack: MutableList<KClass<out Activity>> = mutableListOf()

        @JvmStatic
        fun install(app: Application) {
            app.registerActivityLifecycleCallbacks(BackStackTracker())
        }

        @JvmStatic
        fun getCurrentActivityStack(): List<List<KClass<out Activity>>> {
            // Wraps the live list itself in a one-element list, so later lifecycle events show
            // through it.
            return listOf(activityStack)
        }
    }
}
