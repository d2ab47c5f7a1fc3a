/*
 * Observes the whole process and, on each app resume, refreshes app status and feature flags at
 * most once every five hours. install() adds one instance to ProcessLifecycleOwner.
 */
package com.braridor.pokeratlasmobile.state

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.braridor.pokeratlasmobile.network.AppsManager
import com.braridor.pokeratlasmobile.objects.AppFeatures
import com.braridor.pokeratlasmobile.objects.AppStatus

import kotlin.jvm.JvmStatic

class AppLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Starting at 0 makes the first resume always run a check.
     */
    private var lastCheckedAt = 0L

    override fun onResume(owner: LifecycleOwner) {
        val now = System.currentTimeMillis()
        val elapsedSinceLastCheck = now - lastCheckedAt

        if (elapsedSinceLastCheck < CHECK_EVERY) {
            return
        }

        // This is set before the asynchronous fetches, so a failed fetch still waits the full
        // interval before retrying.
        lastCheckedAt = now

        AppsManager.getStatus { status: AppStatus ->
            PokerAtlasSingleton.resetAppConfig(status)
        }

        // With no auth token, global features are fetched; otherwise user-specific features.
        if (PokerAtlasSingleton.getInstance().authToken.isEmpty()) {
            AppsManager.getFeaturesGlobal { app: AppFeatures ->
                PokerAtlasSingleton.getInstance().setFeatures(app.features)
            }
        } else {
            AppsManager.getFeatures { app: AppFeatures ->
                PokerAtlasSingleton.getInstance().setFeatures(app.features)
            }
        }
    }

    companion object {
        private const val CHECK_EVERY = 1000 * 60 * 60 * 5L  // 5 hrs

        @JvmStatic
        fun install() {
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        }
    }

}
