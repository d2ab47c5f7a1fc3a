/*
 * Keeps the running Application in a static field during onCreate, so the companion can hand out
 * the application context, resource strings and Glide requests from any class. onCreate also
 * installs the activity, back-stack and lifecycle trackers and creates the notification channel.
 * The feature flags ask PokerAtlasSingleton again on every read and are never cached. Every
 * companion member that reaches context needs onCreate to have run first, or the lateinit app
 * throws.
 */
package com.braridor.pokeratlasmobile.state

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.braridor.pokeratlasmobile.BuildConfig
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.util.BackStackTracker
import com.braridor.pokeratlasmobile.util.CurrentActivityTracker

class PokerAtlasApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, because context and every helper built on it throw until
        // app is set.
        app = this

        CurrentActivityTracker.install(this)
        BackStackTracker.install(this)
        AppLifecycleObserver.install()

        // The channel that push notifications are posted on (Android 8+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists keeps the existing channel, so running
            // this on every launch is harmless.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "pokeratlas"
        const val STRIPE_PUBLISHABLE_KEY = "pk_test_YOUR_STRIPE_PUBLISHABLE_KEY"

        private lateinit var app: PokerAtlasApp

        /**
         * Kotlin callers read context, while Java sees appContext() here. Without the rename, this
         * getter and getContext() below would share one JVM name.
         */
        @get:JvmName("appContext")
        val context: Context
            get() = app.applicationContext

        @JvmStatic
        fun getContext(): Context = context

        val currentVersion: String
            get() = BuildConfig.VERSION_NAME

        @JvmStatic
        fun getPkgName(): String = context.packageName

        @JvmStatic
        fun getMsg(@StringRes resId: Int, vararg args: Any?): String =
            if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)

        @JvmStatic
        fun getPluralMsg(@PluralsRes resId: Int, quantity: Int, vararg args: Any?): String =
            context.resources.getQuantityString(resId, quantity, *args)

        @JvmStatic
        fun glide(url: String?): RequestBuilder<Drawable> = Glide.with(context).load(url)

        /**
         * Each flag looks up the singleton's feature set on every access, so a change there shows
         * at once.
         */
        val hasOTRMode: Boolean
            get() = PokerAtlasSingleton.instance.hasFeature(Features.OTR.rawValue)

        val hasI18NMode: Boolean
            get() = PokerAtlasSingleton.instance.hasFeature(Features.I18N.rawValue)

        val hasWithdrawalMode: Boolean
            get() = PokerAtlasSingleton.instance.hasFeature(Features.WITHDRAWAL.rawValue)

        val hasValueTown: Boolean
            get() = PokerAtlasSingleton.instance.hasFeature(Features.VALUE_TOWN.rawValue)

        val showCCInOTP: Boolean
            get() = PokerAtlasSingleton.instance.hasFeature(Features.OTP_CC.rawValue)
    }
}
