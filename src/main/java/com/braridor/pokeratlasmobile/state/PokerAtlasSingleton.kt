/*
 * Holds the app's process-wide session and settings state in one lazily created object. It loads
 * that state from a private SharedPreferences file when constructed and writes each later change
 * straight back with apply(). The password and the per-venue player-card PINs go to an encrypted
 * preferences file when the Android keystore allows one; without it the password falls back to the
 * plain file. Setters for the signed-in user, the area and the location also send logins or tags
 * to RevenueCat and Pushwoosh, and sign-out undoes those in a fixed order. The companion owns the
 * single instance, an Otto event bus that announces waitlist changes, and the hooks that apply a
 * server status response and switch API environments.
 */
package com.braridor.pokeratlasmobile.state

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.icu.text.SimpleDateFormat
import android.location.Address
import android.location.Location
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braridor.pokeratlasmobile.async.GeoZipCodeTask
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.AppsManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.AppStatus
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.AreaAutoComplete
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.objects.CityState
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.WaitlistRegistrationObject
import com.braridor.pokeratlasmobile.objects.enums.PushwooshTags
import com.braridor.pokeratlasmobile.objects.enums.StateAbbrev
import com.braridor.pokeratlasmobile.service.WaitlistService
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity
import com.braridor.pokeratlasmobile.ui.util.UpcomingMaintenanceDialog
import com.braridor.pokeratlasmobile.ui.util.UpgradeDialog
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.isProUser
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.logInWith
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import java.io.IOException
import java.net.URI
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.text.ParseException
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Built only through the companion's instance getter. The passed context is used just for the
 * encrypted file, while the plain file is opened from the app-wide context.
 */
class PokerAtlasSingleton private constructor(context: Context) {

    private var useCurrentLocation: Boolean = false
    private var rememberUsername: Boolean = false
    /**
     * Persisted with every user change, and set to an empty string when the user is cleared.
     */
    var usernameForCards: String? = null
        private set
    /**
     * -1 while no user is signed in. It is also part of the birthdate and PIN keys, so those
     * values are kept per user.
     */
    var userId: Int = 0
        private set
    /**
     * Exposed through authToken, which turns null into an empty string.
     */
    private var mAuthToken: String? = null
    private var firstTimeScheduling: Boolean = false
    private var launchedFromPush: Boolean = false
    private val mSettings: SharedPreferences
    /**
     * Null when the keystore or the encrypted file cannot be set up. Every reader checks for null
     * and then either falls back to the plain file or does nothing.
     */
    private val encryptedSettings: SharedPreferences?
    private var mUsername: String? = null
    private var mPassword: String? = null
    private var mLocation: Location? = null
    private var mArea: Area? = null
    private var mRecentSearches: MutableList<String>
    private var mRecentCityStates: MutableList<CityState>
    private var mRecentAreas: MutableList<AreaAutoComplete>
    private var mWaitlistRegistrationObject: WaitlistRegistrationObject? = null
    /**
     * Location taken from a chosen address and persisted as "latitude;longitude"; null when none
     * is chosen.
     */
    var selectedLocation: Location? = null
        private set

    /**
     * Character limits for reviews. They hold the companion defaults (body 20 to 5000, header 4 to
     * 75) until a server status replaces them.
     */
    var reviewBodyMin: Int = 0
        private set
    var reviewBodyMax: Int = 0
        private set
    var reviewHeaderMin: Int = 0
        private set
    var reviewHeaderMax: Int = 0
        private set

    /**
     * Set from the app status and read through dfpEnabled.
     */
    private var dfp: Boolean = false

    private var digitalPlayerCardWallet: DigitalPlayerCardWallet

    /**
     * Prompt times from the server, persisted as "yyyy-MM-dd HH:mm:ss" text. The local pair holds
     * copies written by saveLocalPromptNameAt and saveLocalPromptPhoneAt.
     */
    var promptNameAt: Date? = null
        private set
    var promptPhoneAt: Date? = null
        private set
    var localPromptNameAt: Date? = null
        private set
    var localPromptPhoneAt: Date? = null
        private set

    /**
     * Not persisted, so these start over with each new process.
     */
    var lastSplashAd: Long = 0
    var preferredLanguage: String = "en"
    var lastPokerAtlasMode: PokerAtlasActivity.PokerAtlasMode = PokerAtlasActivity.PokerAtlasMode.HOME
    var venues: List<Venue> = ArrayList()
    // The day the schedule calendar last opened, read by its day view
    var calendarTournaments: List<Tournament> = ArrayList()
    var calendarSeries: List<Series> = ArrayList()
    /**
     * Kept in memory only, replaced by setFeatures and matched by hasFeature.
     */
    private var features: List<String> = ArrayList()

    init {

        // Built first so that the password read below can look in the encrypted file.
        encryptedSettings = encryptedSharedPreferences(context)

        mRecentSearches = ArrayList()
        mRecentCityStates = ArrayList()
        mRecentAreas = ArrayList()

        mSettings     = PokerAtlasApp.context.getSharedPreferences(
                Settings.PREFS_NAME,
                Context.MODE_PRIVATE
        )

        // On a fresh install the defaults apply: remember-username is on, first-time scheduling is
        // on, userId is -1, and the name and token are empty strings.
        useCurrentLocation = mSettings.getBoolean(Settings.CURRENT_LOCATION, false)
        rememberUsername = mSettings.getBoolean(Settings.REMEMBER_USERNAME, true)
        usernameForCards = mSettings.getString(Settings.USERNAME_FOR_CARDS, "")
        userId = mSettings.getInt(Settings.USER_ID, -1)
        mAuthToken = mSettings.getString(Settings.AUTH_TOKEN, "")
        firstTimeScheduling = mSettings.getBoolean(Settings.FIRST_TIME_SCHEDULING, true)
        launchedFromPush = mSettings.getBoolean(Settings.LAUNCHED_FROM_PUSH, false)
        mUsername = mSettings.getString(Settings.USERNAME, "")
        // Password migration. An encrypted value wins, and the plain value is used only when there
        // is no encrypted file or no encrypted entry. If an encrypted file exists and the plain
        // key is still present, savePassword copies the chosen value across and deletes the plain
        // key. After one such start, the password lives only in the encrypted file.
        val storedPassword = mSettings.getString(Settings.PASSWORD, "")
        mPassword = encryptedSettings?.getString(Settings.PASSWORD, null) ?: storedPassword
        if (encryptedSettings != null && mSettings.contains(Settings.PASSWORD)) {
            savePassword(mPassword)
        }

        // Each stored JSON value is parsed in its own try block, so one corrupt value does not
        // stop the rest from loading. A failure blanks just that key, and the next start skips it.
        try {
            val areaJson = mSettings.getString(Settings.AREA, "")
            if (Util.isPresent(areaJson!!)) {
                val gson = Gson()
                mArea = gson.fromJson(areaJson, Area::class.java)
                // Sends the stored area to Pushwoosh again on every start.
                setAreaTag()
            }
        } catch (e: Exception) {
            mSettings.edit().putString(Settings.AREA, "").apply()
        }

        try {
            val json = mSettings.getString(Settings.WAIT_LIST_REGISTRATION_OBJECT, "")
            if (Util.isPresent(json!!)) {
                val gson = Gson()
                mWaitlistRegistrationObject = gson.fromJson(json, WaitlistRegistrationObject::class.java)
            }
        } catch (e: Exception) {
            mSettings.edit().putString(Settings.WAIT_LIST_REGISTRATION_OBJECT, "").apply()
        }

        try {
            val json = mSettings.getString(Settings.RECENT_CITY_STATES, "")
            if (Util.isPresent(json!!)) {
                // The TypeToken keeps the generic element type for Gson; without it the list
                // elements would not be built as CityState objects.
                mRecentCityStates =
                    Gson().fromJson(json, object : TypeToken<List<CityState>>() {}.type)
            }
        } catch (e: Exception) {
            mSettings.edit().putString(Settings.RECENT_CITY_STATES, "").apply()
        }

        try {
            val json = mSettings.getString(Settings.RECENT_AREAS, "")
            if (Util.isPresent(json!!)) {
                mRecentAreas =
                    Gson().fromJson(json, object : TypeToken<List<AreaAutoComplete>>() {}.type)
            }
        } catch (e: Exception) {
            mSettings.edit().putString(Settings.RECENT_AREAS, "").apply()
        }

        try {
            val json = mSettings.getString(Settings.RECENT_SEARCHES, "")
            if (Util.isPresent(json!!)) {
                mRecentSearches =
                    Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
            }
        } catch (e: Exception) {
            mSettings.edit().putString(Settings.RECENT_SEARCHES, "").apply()
        }

        // Stored as "latitude;longitude", for example "12.5;-3.25". A value that does not split
        // into exactly two parts is ignored, and a part that is not a number blanks the key.
        val selected = mSettings.getString(Settings.SELECTED_LOCATION, "")!!
        if (Util.isPresent(selected)) {
            val coords = selected.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (coords.size == 2) {
                try {
                    val location = Location("")
                    location.latitude  = coords[0].toDouble()
                    location.longitude = coords[1].toDouble()
                    this.selectedLocation = location
                } catch (e: Exception) {
                    e.printStackTrace()
                    mSettings.edit().putString(Settings.SELECTED_LOCATION, "").apply()
                }
            }
        }

        reviewBodyMin =
            mSettings.getInt(Settings.REVIEW_BODY_MIN, PokerAtlasSingleton.DEFAULT_REVIEW_BODY_MIN)
        reviewBodyMax =
            mSettings.getInt(Settings.REVIEW_BODY_MAX, PokerAtlasSingleton.DEFAULT_REVIEW_BODY_MAX)
        reviewHeaderMin = mSettings.getInt(
            Settings.REVIEW_HEADER_MIN,
            PokerAtlasSingleton.DEFAULT_REVIEW_HEADER_MIN
        )
        reviewHeaderMax = mSettings.getInt(
            Settings.REVIEW_HEADER_MAX,
            PokerAtlasSingleton.DEFAULT_REVIEW_HEADER_MAX
        )

        dfp = mSettings.getBoolean(Settings.DFP, false)
        digitalPlayerCardWallet = DigitalPlayerCardWallet()

        // All four prompt timestamps are parsed the same way. A missing, empty or unparseable
        // value leaves the field null.
        val promptNameAt = mSettings.getString(Settings.PROMPT_NAME_AT, null)
        if (promptNameAt != null && !promptNameAt.isEmpty()) {
            try {
                this.promptNameAt = DATE_FORMAT.parse(promptNameAt)
            } catch (e: ParseException) {
                this.promptNameAt = null
            }

        } else {
            this.promptNameAt = null
        }

        val promptPhoneAt = mSettings.getString(Settings.PROMPT_PHONE_AT, null)
        if (promptPhoneAt != null && !promptPhoneAt.isEmpty()) {
            try {
                this.promptPhoneAt = DATE_FORMAT.parse(promptPhoneAt)
            } catch (e: ParseException) {
                this.promptPhoneAt = null
            }

        } else {
            this.promptPhoneAt = null
        }

        val localPromptNameAt = mSettings.getString(Settings.LOCAL_PROMPT_NAME_AT, null)
        if (localPromptNameAt != null && !localPromptNameAt.isEmpty()) {
            try {
                this.localPromptNameAt = DATE_FORMAT.parse(localPromptNameAt)
            } catch (e: ParseException) {
                this.localPromptNameAt = null
            }

        } else {
            this.localPromptNameAt = null
        }

        val localPromptPhoneAt = mSettings.getString(Settings.LOCAL_PROMPT_PHONE_AT, null)
        if (localPromptPhoneAt != null && !localPromptPhoneAt.isEmpty()) {
            try {
                this.localPromptPhoneAt = DATE_FORMAT.parse(localPromptPhoneAt)
            } catch (e: ParseException) {
                this.localPromptPhoneAt = null
            }

        } else {
            this.localPromptPhoneAt = null
        }
    }

    /**
     * Recomputed on every read. It is true when the user is not pro and no loaded venue has
     * alwaysShowLiveInfo set to true, so with an empty venue list a non-pro user is always walled.
     */
    var liveInfoProWalled: Boolean = true
        get() = !isProUser() && !venues.any { it.alwaysShowLiveInfo == true }
        private set

    /**
     * Copies the server prompt time into the local key, so both hold the same value until the next
     * status response changes the server one.
     */
    fun saveLocalPromptNameAt() {
        setLocalPromptNameAt(instance.promptNameAt)
    }

    fun saveLocalPromptPhoneAt() {
        setLocalPromptPhoneAt(instance.promptPhoneAt)
    }

    /**
     * Each prompt setter updates the field and the preference together. Null removes the key
     * instead of storing an empty string, and the constructor also reads a missing key as null.
     */
    private fun setLocalPromptNameAt(localPromptNameAt: Date?) {
        this.localPromptNameAt = localPromptNameAt
        val editor = mSettings.edit()
        if (localPromptNameAt != null) {
            editor.putString(Settings.LOCAL_PROMPT_NAME_AT,
                    DATE_FORMAT.format(localPromptNameAt))
        } else {
            editor.remove(Settings.LOCAL_PROMPT_NAME_AT)
        }
        editor.apply()
    }

    fun setLocalPromptPhoneAt(localPromptPhoneAt: Date?) {
        this.localPromptPhoneAt = localPromptPhoneAt
        val editor = mSettings.edit()
        if (localPromptPhoneAt != null) {
            editor.putString(Settings.LOCAL_PROMPT_PHONE_AT,
                    DATE_FORMAT.format(localPromptPhoneAt))
        } else {
            editor.remove(Settings.LOCAL_PROMPT_PHONE_AT)
        }
        editor.apply()
    }

    fun setPromptNameAt(promptNameAt: Date?) {
        this.promptNameAt = promptNameAt
        val editor = mSettings.edit()
        if (promptNameAt != null) {
            editor.putString(Settings.PROMPT_NAME_AT, DATE_FORMAT.format(promptNameAt))
        } else {
            editor.remove(Settings.PROMPT_NAME_AT)
        }
        editor.apply()
    }

    fun setPromptPhoneAt(promptPhoneAt: Date?) {
        this.promptPhoneAt = promptPhoneAt
        val editor = mSettings.edit()
        if (promptPhoneAt != null) {
            editor.putString(Settings.PROMPT_PHONE_AT, DATE_FORMAT.format(promptPhoneAt))
        } else {
            editor.remove(Settings.PROMPT_PHONE_AT)
        }
        editor.apply()
    }

    fun setStartingVenueId(id: Int) {
        mSettings.edit().putInt(Settings.STARTING_VENUE_ID, id).apply()
    }

    /**
     * Read-and-clear: it returns the stored id once and leaves 0 behind. A second call returns 0
     * until setStartingVenueId runs again.
     */
    fun resetStartingVenueId(): Int {
        val id = mSettings.getInt(Settings.STARTING_VENUE_ID, 0)
        mSettings.edit().putInt(Settings.STARTING_VENUE_ID, 0).apply()
        return id
    }

    val isBirthdateUpdated: Boolean
        get() {
            // The key is per user: userId 42 gives "birthdateUpdated42", and with no user it is
            // "birthdateUpdated-1".
            val key = String.format("%s%s", Settings.BIRTHDATE_UPDATED, userId)
            return mSettings.getBoolean(key, false)
        }

    fun setBirthdateUpdated(birthdateUpdated: Boolean) {
        val key = String.format("%s%s", Settings.BIRTHDATE_UPDATED, userId)
        mSettings.edit().putBoolean(key, birthdateUpdated).apply()
    }

    fun wasLaunchedFromPush(): Boolean =
        launchedFromPush

    fun setLaunchedFromPush(launchedFromPush: Boolean) {
        this.launchedFromPush = launchedFromPush
        mSettings.edit().putBoolean(Settings.LAUNCHED_FROM_PUSH, launchedFromPush).apply()
    }

    fun useCurrentLocation(): Boolean =
        useCurrentLocation

    fun setUseCurrentLocation(useCurrentLocation: Boolean) {
        this.useCurrentLocation = useCurrentLocation
        mSettings.edit().putBoolean(Settings.CURRENT_LOCATION, useCurrentLocation).apply()
    }

    fun rememberUsername(): Boolean =
        rememberUsername

    fun setRememberUsername(rememberUsername: Boolean) {
        this.rememberUsername = rememberUsername
        mSettings.edit().putBoolean(Settings.REMEMBER_USERNAME, rememberUsername).apply()
    }

    val username: String?
        get() = mUsername

    /**
     * Passing null to putString removes the key, so the next start reads the empty default.
     */
    fun setUsername(username: String?) {
        this.mUsername = username
        mSettings.edit().putString(Settings.USERNAME, username).apply()
    }

    private fun setUsernameForCards(username: String) {
        this.usernameForCards = username
        mSettings.edit().putString(Settings.USERNAME_FOR_CARDS, username).apply()
    }

    val password: String?
        get() = mPassword

    fun setPassword(password: String?) {
        this.mPassword = password
        savePassword(password)
    }

    /**
     * With an encrypted file, the password is written there and any plain copy is removed; without
     * one, it stays in the plain file. A null password clears the entry in either file.
     */
    private fun savePassword(password: String?) {
        if (encryptedSettings != null) {
            encryptedSettings.edit().putString(Settings.PASSWORD, password).apply()
            mSettings.edit().remove(Settings.PASSWORD).apply()
        } else {
            mSettings.edit().putString(Settings.PASSWORD, password).apply()
        }
    }

    /**
     * There are three cases. If the SDK is not yet configured, it is configured with this user ID
     * and the email is set. If it is configured for another ID, it logs in as this user and sets
     * the email only on success. If it already has this user, nothing happens.
     */
    fun revenueCatLogin(userId: String, email: String) {
        if (!Purchases.isConfigured){
            val apiKey = "YOUR_REVENUECAT_API_KEY"
            val builder = PurchasesConfiguration.Builder(PokerAtlasApp.context, apiKey)
            builder.appUserID(userId)
            Purchases.logLevel = LogLevel.DEBUG
            Purchases.configure(builder.build())
            Purchases.sharedInstance.setEmail(email)
        } else if (Purchases.sharedInstance.appUserID != userId){
            Purchases.sharedInstance.logInWith(userId,
                onError = { error ->
                    Log.e("RevenueCat", "Error logging in: ${error.message}")
                },
                onSuccess = { customerInfo, created ->
                    Purchases.sharedInstance.setEmail(email)
                }
            )
        }
    }

    /**
     * A positive id triggers the RevenueCat login. The id (or -1 when the user or id is null) and
     * the username (or an empty string) are persisted, so the next start sees the same identity.
     */
    var user: User? = null
        set(user) {
            field = user
            val id = user?.id ?: -1
            val username = user?.username ?: ""
            val email = user?.email ?: ""

            if (id > 0) {
                revenueCatLogin(id.toString(), email)
            }

            userId = id
            mSettings.edit().putInt(Settings.USER_ID, userId).apply()
            setUsernameForCards(username)
        }

    /**
     * Order of steps: the token is cleared, then the user is cleared so userId becomes -1, the
     * mode returns to HOME, and the area is cleared (stored as JSON null). Then location use is
     * turned off, the waitlist is cleared with an expired event, the user name tag is blanked and
     * the user manager cache is cleared.
     */
    fun signOut() {
        setAuthToken("")
        user = null
        lastPokerAtlasMode = PokerAtlasActivity.PokerAtlasMode.HOME
        area = null
        setUseCurrentLocation(false)
        // Points the push user id back at the device's own hwid.
        Pushwoosh.getInstance().setUserId(Pushwoosh.getInstance().hwid)
        // Unbind any waitlist reg we've got
        clearWaitlist(PABus.WaitlistRegistrationExpired())
        // clear out pushwoosh tags
        val bundle = TagsBundle.Builder().putString(PushwooshTags.USER_NAME.toString(), "").build()
        // Only the user name tag is blanked; the area and state tags set earlier are left as they
        // were.
        Pushwoosh.getInstance().setTags(bundle)
        UserManager.clearShowCache()
    }

    /**
     * Also drops the remembered credentials. The password is removed through savePassword, and the
     * username fields are written as null, which removes their keys. Remember-username is stored
     * as false.
     */
    fun signOutAndForget() {
        signOut()
        mPassword = null
        mUsername = null
        rememberUsername = false
        usernameForCards = null
        savePassword(mPassword)
        val editor = mSettings.edit()
        editor.putString(Settings.USERNAME, mUsername)
        editor.putBoolean(Settings.REMEMBER_USERNAME, rememberUsername)
        editor.putString(Settings.USERNAME_FOR_CARDS, usernameForCards).apply()
        editor.apply()
    }

    /**
     * Never null: an empty string means no token.
     */
    val authToken: String
        get() = mAuthToken ?: ""

    fun setAuthToken(token: String) {
        this.mAuthToken = token
        mSettings.edit().putString(Settings.AUTH_TOKEN, token).apply()
    }

    var area: Area?
        get() = mArea
        set(area) {
            mArea = area
            // A null area is serialized as JSON null and read back as null on the next start. The
            // push tag is left as it was in that case, because setAreaTag only sends when an area
            // with a short name exists.
            val json = Gson().toJson(area, Area::class.java)
            mSettings.edit().putString(Settings.AREA, json).apply()
            setAreaTag()
        }

    private fun setAreaTag() {
        if (mArea != null) {
            if (Util.isPresent(mArea!!.shortName)) {
                val bundle = TagsBundle.Builder()
                        .putString(PushwooshTags.AREA.toString(), mArea!!.shortName)
                        .build()
                Pushwoosh.getInstance().setTags(bundle)
            }
        }
    }

    val location: Location?
        get() = mLocation

    /**
     * The location is kept in memory only. A null location stops here, while a non-null one starts
     * a geocoding task whose callback sends a state tag.
     */
    fun setLocation(location: Location?) {
        mLocation = location
        if (mLocation == null) {
            return
        }
        // Tags the push user with the state (or country) of the new location
        GeoZipCodeTask(mLocation, PokerAtlasApp.context,
                object : GeoZipCodeTask.GeoZipCodeTaskListener {
            override fun onTaskComplete(address: Address?) {
                if (address == null) {
                    return
                }
                // The state name is replaced by its abbreviation when StateAbbrev finds one. When
                // there is no state, the country name is sent instead.
                var state = address.adminArea
                val abbrev = StateAbbrev.find(state)
                if (abbrev != null) {
                    state = abbrev.stateAbbrev
                }
                if (!Util.isPresent(state)) {
                    state = address.countryName
                }
                val bundle = TagsBundle.Builder()
                        .putString(PushwooshTags.STATE.toString(), state)
                        .build()
                Pushwoosh.getInstance().setTags(bundle)
            }
        }).execute()
    }

    /**
     * Only latitude and longitude are kept, written as "lat;lng" for the constructor to parse.
     * Null clears both the field and the key.
     */
    fun setSelectedLocation(address: Address?) {
        if (address != null){
            selectedLocation = Location("").apply {
                latitude = address.latitude
                longitude = address.longitude
            }
            mSettings.edit()
                .putString(Settings.SELECTED_LOCATION, "${selectedLocation!!.latitude};${selectedLocation!!.longitude}")
                .apply()
        } else {
            selectedLocation = null
            mSettings.edit().putString(Settings.SELECTED_LOCATION, "").apply()
        }
    }

    /**
     * The key is per user and venue: userId 7 and venue 12 give "DPC-PIN-7-12". A PIN saved under
     * one user is therefore not found under another.
     */
    private fun pinKeyFor(venueId: Int): String {
        return "DPC-PIN-$userId-$venueId"
    }

    /**
     * Returns null both when there is no encrypted file and when no PIN is stored, because an
     * empty stored value is treated as absent.
     */
    private fun internalGetPinFor(venueId: Int): String? {
        val key = pinKeyFor(venueId)
        if (encryptedSettings == null) return null

        val result = encryptedSettings.getString(key, "")!!
        return if (result != "") result else null
    }

    /**
     * Does nothing without an encrypted file; a null pin removes the entry.
     */
    private fun internalSetPinFor(venueId: Int, pin: String?) {
        val key = pinKeyFor(venueId)
        if (encryptedSettings == null) return

        if (pin == null) {
            encryptedSettings.edit().remove(key).apply()
        } else {
            encryptedSettings.edit().putString(key, pin).apply()
        }
    }

    val recentCityStates: List<CityState>
        get() = mRecentCityStates

    /**
     * Keeps the list newest first with no duplicates, capped at MAX_RECENT. An equal existing
     * entry is moved to the front. For example, with A to E stored, adding F gives F,A,B,C,D,E,
     * which is then cut to F,A,B,C,D.
     */
    fun addRecentCityState(recentCityState: CityState) {
        mRecentCityStates.remove(recentCityState)
        mRecentCityStates.add(0, recentCityState)
        if (mRecentCityStates.size > MAX_RECENT) {
            mRecentCityStates = mRecentCityStates.subList(0, MAX_RECENT)
        }
        val json = Gson().toJson(mRecentCityStates,
                object : TypeToken<List<CityState>>() {

                }.type)
        mSettings.edit().putString(Settings.RECENT_CITY_STATES, json).apply()
    }

    val recentAreas: List<AreaAutoComplete>
        get() = mRecentAreas

    /**
     * Same newest-first, no-duplicate, five-entry rule as the city-state list.
     */
    fun addRecentArea(recentArea: AreaAutoComplete) {
        mRecentAreas.remove(recentArea)
        mRecentAreas.add(0, recentArea)
        if (mRecentAreas.size > MAX_RECENT) {
            mRecentAreas = mRecentAreas.subList(0, MAX_RECENT)
        }
        val json = Gson().toJson(mRecentAreas,
                object : TypeToken<List<AreaAutoComplete>>() {

                }.type)
        mSettings.edit().putString(Settings.RECENT_AREAS, json).apply()
    }

    /**
     * Reading has a side effect: an expired registration is cleared through the setter, which also
     * persists the null. Callers therefore never get an expired registration back.
     */
    var waitlistRegistrationObject: WaitlistRegistrationObject?
        get() {
            if (mWaitlistRegistrationObject != null) {
                if (mWaitlistRegistrationObject!!.shouldBeExpired()) {
                    waitlistRegistrationObject = null
                }
            }
            return mWaitlistRegistrationObject
        }
        set(waitlistRegistrationObject) {
            mWaitlistRegistrationObject = waitlistRegistrationObject
            val json = Gson().toJson(waitlistRegistrationObject, WaitlistRegistrationObject::class.java)
            mSettings.edit().putString(Settings.WAIT_LIST_REGISTRATION_OBJECT, json).apply()
        }

    object FcmClickAction {
        const val FCM_ACTION_WAIT_LIST = "FCM_ACTION_WAITLIST"
    }

    /**
     * Both bounds are stored as given; nothing checks that min is at most max.
     */
    fun setReviewBodyLimits(min: Int, max: Int) {
        reviewBodyMin = min
        reviewBodyMax = max

        mSettings.edit()
                .putInt(Settings.REVIEW_BODY_MIN, reviewBodyMin)
                .putInt(Settings.REVIEW_BODY_MAX, reviewBodyMax).apply()
    }

    fun setReviewHeaderLimits(min: Int, max: Int) {
        reviewHeaderMin = min
        reviewHeaderMax = max

        mSettings.edit()
                .putInt(Settings.REVIEW_HEADER_MIN, reviewHeaderMin)
                .putInt(Settings.REVIEW_HEADER_MAX, reviewHeaderMax).apply()
    }

    fun dfpEnabled(): Boolean {
        return dfp
    }

    fun setDfp(enabled: Boolean) {
        dfp = enabled
        mSettings.edit().putBoolean(Settings.DFP, dfp).apply()
    }

    /**
     * Read from and written to preferences directly, with no copy kept in memory.
     */
    var oldWalletHasBeenSynchronized: Boolean
        get() = mSettings.getBoolean(Settings.OLD_WALLET_SYNCED, false)
        set(isSynced) {
            mSettings.edit().putBoolean(Settings.OLD_WALLET_SYNCED, isSynced).apply()
        }

    // Card users stored by the old wallet, or null if none can be read
    val oldWallet: List<CardUser>?
        get() {
            // Any parse failure is swallowed and reported as null, the same as an empty value.
            try {
                val cardUsersListJson = mSettings.getString(Settings.CARD_USERS_LIST, "")
                if (Util.isPresent(cardUsersListJson!!)) {
                    val cardUsersType = object : TypeToken<List<CardUser>>() {

                    }.type
                    return Gson().fromJson(cardUsersListJson, cardUsersType)
                }
            } catch (e: Exception) { }
            return null
        }

    fun setFeatures(features: List<String>) {
        this.features = features
    }

    /**
     * The argument is lowercased with the default locale, but the stored names are not. Stored
     * "live" matches "LIVE", while stored "Live" never matches anything.
     */
    fun hasFeature(feature: String): Boolean {
        return features.contains(feature.lowercase(Locale.getDefault()))
    }

    // ------ environment currently in use; used to switch between stage and prod

    fun getApiEnvironment(): String {
        // Any value other than "staging" selects the production hosts in the getters below.
        return mSettings.getString(Settings.API_ENVIRONMENT, "production") ?: "production"
    }

    fun setApiEnvironment(value: String) {
        mSettings.edit().putString(Settings.API_ENVIRONMENT, value).apply()
    }

    // Stand-in server for local runs and tests, e.g. "http://127.0.0.1:8080" (its clock socket on the next
    // port); unset keeps the hosts below
    val server: String?
        get() = System.getProperty("pokeratlas.server")

    /**
     * Each host getter is recomputed on every read, so an environment change takes effect at once.
     * The server property is checked first, then "staging" against any other value.
     */
    var apiBaseUrl: String = "https://www.venues.example"
        get() = server ?: if (getApiEnvironment() == "staging") {
            "https://stage.venues.example"
        } else {
            "https://www.venues.example"
        }
        private set

    /**
     * With the server property set, the socket uses plain ws on the same host and the next port,
     * so port 8080 gives 8081.
     */
    var clockSocketUrl: String = "wss://tourn-clock.venues.example"
        get() = server?.let { URI(it).run { "ws://$host:${port + 1}" } } ?: if (getApiEnvironment() == "staging") {
            "wss://tourn-clock-stage.venues.example"
        } else {
            "wss://tourn-clock.venues.example"
        }
        private set

    /**
     * The authority keeps any port, so a server on port 8080 yields "host:8080" here.
     */
    var pokerAtlasHost: String = "venues.example"
        get() = server?.let { URI(it).authority } ?: if (getApiEnvironment() == "staging") {
            "stage.venues.example"
        } else {
           "venues.example"
        }

    var pokerAtlasWebHost: String = "www.venues.example"
        get() = server?.let { URI(it).authority } ?: if (getApiEnvironment() == "staging") {
            "stage.venues.example"
        } else {
            "www.venues.example"
        }

    /**
     * Preference key names. Renaming one orphans any data already stored under the old name.
     */
    object Settings {
        const val AREA = "areaId"
        const val AUTH_TOKEN = "authToken"
        const val BIRTHDATE_UPDATED = "birthdateUpdated"
        const val CARD_USERS_LIST = "cardUsersList"
        const val CURRENT_LOCATION = "useCurrentLocation"
        const val DFP = "dfp"
        const val FIRST_TIME_SCHEDULING = "firstTimeScheduling"
        const val LAUNCHED_FROM_PUSH = "launchedFromPush"
        const val OLD_WALLET_SYNCED = "oldWalletSynced"
        const val PASSWORD = "password"
        const val PREFS_NAME = "PokerAtlasPrefs"
        const val RECENT_AREAS = "recentAreas"
        const val RECENT_CITY_STATES = "recentCityStates"
        const val RECENT_SEARCHES = "recentSearches"
        const val REMEMBER_USERNAME = "rememberUsername"
        const val REVIEW_BODY_MAX = "reviewBodyMax"
        const val REVIEW_BODY_MIN = "reviewBodyMin"
        const val REVIEW_HEADER_MAX = "reviewHeaderMax"
        const val REVIEW_HEADER_MIN = "reviewHeaderMin"
        const val SELECTED_LOCATION = "selectedLocation"
        const val USERNAME = "username"
        const val USERNAME_FOR_CARDS = "usernameForCards"
        const val USER_ID = "userId"
        const val WAIT_LIST_REGISTRATION_OBJECT = "waitlistRegistrationObject"
        const val STARTING_VENUE_ID = "startingVenueId"
        const val PROMPT_NAME_AT = "promptNameAt"
        const val PROMPT_PHONE_AT = "promptPhoneAt"
        const val LOCAL_PROMPT_NAME_AT = "local_promptNameAt"
        const val LOCAL_PROMPT_PHONE_AT = "local_promptPhoneAt"
        const val API_ENVIRONMENT = "apiEnvironment"
    }

    companion object {
        /**
         * Cap for the recent city-state and area lists.
         */
        private const val MAX_RECENT = 5
        private const val DEFAULT_REVIEW_BODY_MIN = 20
        private const val DEFAULT_REVIEW_BODY_MAX = 5000
        private const val DEFAULT_REVIEW_HEADER_MIN = 4
        private const val DEFAULT_REVIEW_HEADER_MAX = 75
        /**
         * Shared by all four prompt timestamps. The US locale keeps the digits and field layout
         * the same whatever the device language.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        /**
         * SIV encrypts key names the same way every time, so lookups by name still work; values
         * use GCM.
         */
        private val AES256_KEYS = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        private val AES256_VALS = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        /**
         * Milliseconds to wait before the upgrade or maintenance dialog appears.
         */
        private const val NOTIFICATION_DELAY = 5000L

        @SuppressLint("StaticFieldLeak")
        private var sInstance: PokerAtlasSingleton? = null

        /**
         * Created on first access with the app-wide context and reused afterwards; getInstance
         * returns the same object.
         */
        @JvmStatic
        @get:JvmName("instance")
        val instance: PokerAtlasSingleton
            get() {
                if (sInstance == null) {
                    sInstance = PokerAtlasSingleton(PokerAtlasApp.context)
                }
                return sInstance!!
            }

        @JvmStatic
        fun getInstance(): PokerAtlasSingleton = instance

        @JvmStatic
        fun clearWaitlist(event: PABus.Event) {
            val state = instance
            val context = PokerAtlasApp.context

            state.waitlistRegistrationObject = null
            postEvent(event)
            // This should also kill the waitlist service!
            if (Util.isServiceRunning(WaitlistService::class.java, context)) {
                context.stopService(Intent(context, WaitlistService::class.java))
            }
        }

        @JvmStatic
        fun onWaitlistFor(venue: Venue?): Boolean {
            if (venue == null) { return false }
            val reg = instance.waitlistRegistrationObject ?: return false
            val waitVenue = reg.venue ?: return false
            return waitVenue.id == venue.id
        }

        // EVENT BUS
        // ---------------------------------------------------------------------------------------------------------------------
        private var sEventBus : Bus? = null

        @JvmStatic
        fun getEventBus(): Bus {
            // Created lazily. ThreadEnforcer.ANY allows posting and registering from any thread,
            // and Otto runs handlers on the thread that posts.
            if (sEventBus == null) {
                sEventBus = Bus(ThreadEnforcer.ANY)
            }
            return sEventBus!!
        }

        @JvmStatic
        fun postEvent(event: PABus.Event?) {
            // Null events are dropped, so callers can pass an optional event.
            if (event == null) {
                return
            }
            getEventBus().post(event)
        }

        @JvmStatic
        fun registerForEvents(`object`: Any) {
            // A failed register or unregister is printed and otherwise ignored, so the caller
            // continues.
            try {
                getEventBus().register(`object`)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun unregisterForEvents(`object`: Any) {
            try {
                getEventBus().unregister(`object`)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Called from the constructor. It loads the Android keystore, gets or creates the master
         * key through MasterKeys, and builds the "main_storage" file only when that alias exists
         * in the keystore. Keystore, crypto and I/O failures all return null, which keeps the
         * password in the plain file and makes PINs unavailable.
         */
        private fun encryptedSharedPreferences(context: Context): SharedPreferences? {
            try {
                val keyStore            = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)

                val mainKeyAlias        = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

                if (mainKeyAlias.isNotBlank() && keyStore.containsAlias(mainKeyAlias)) {
                    //Construct the encrypted preference file.

                    return EncryptedSharedPreferences.create("main_storage",
                        mainKeyAlias,
                        context,
                        AES256_KEYS,
                        AES256_VALS)
                } else {
                    Log.e("EncryptedPrefs", "Invalid master key alias: $mainKeyAlias")
                    return null
                }
            } catch (e: KeyStoreException) {
                e.printStackTrace()
            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * The wallet is created once per instance, in the constructor.
         */
        @JvmStatic
        val digitalPlayerCardWallet: DigitalPlayerCardWallet
            get() = instance.digitalPlayerCardWallet

        @JvmStatic
        fun getPinFor(venueId: Int): String? = instance.internalGetPinFor(venueId)

        fun setPinFor(venueId: Int, pin: String?) = instance.internalSetPinFor(venueId, pin)

        /**
         * Applies a server status in order: dfp, review limits, then prompt times. reviewBody and
         * reviewHead must each hold at least two entries, min then max. forceUpdate wins over a
         * maintenance message, so at most one dialog is scheduled, 5000 ms later.
         */
        fun resetAppConfig(status: AppStatus) {
            val state = PokerAtlasSingleton.instance

            state.setDfp(status.dfp)

            val body = status.reviewBody
            state.setReviewBodyLimits(body[0], body[1])
            val header = status.reviewHead
            state.setReviewHeaderLimits(header[0], header[1])

            val nameAt = status.promptNameAt
            state.setPromptNameAt(nameAt)

            val phoneAt = status.promptPhoneAt
            state.setPromptPhoneAt(phoneAt)

            if (status.forceUpdate) {
                Pandler.runIn(NOTIFICATION_DELAY) {
                    UpgradeDialog.display(status)
                }
            } else if (status.maintenanceMessage != null) {
                Pandler.runIn(NOTIFICATION_DELAY) {
                    UpcomingMaintenanceDialog.display(status)
                }
            }
        }

        /**
         * The environment is saved before the status request, so the host getters report the new
         * environment from then on. The status callback then applies the server config again
         * through resetAppConfig.
         */
        fun changeEnvironmentTo(env: String) {
            val sing = instance
            sing.setApiEnvironment(env)
            AppsManager.getStatus { status ->
                PokerAtlasSingleton.resetAppConfig(status)
            }
        }
    }
}
