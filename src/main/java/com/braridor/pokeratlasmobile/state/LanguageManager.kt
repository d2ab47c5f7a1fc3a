package com.braridor.pokeratlasmobile.state

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton.Companion.instance
import java.util.Locale
import kotlin.jvm.JvmStatic

object LanguageManager {
    private const val PREF_LOCALE_KEY = "app_locale"
    private const val PREF_NAME = "language_prefs"

    /**
     * Stays at the JVM default until initialize or updateLocale applies a locale;
     * resetToSystemDefault leaves it unchanged.
     */
    var currentLocale: Locale = Locale.getDefault()
        private set

    /**
     * Only language codes are compared against these, so region variants are ignored.
     */
    val supportedLocales = listOf(Locale.ENGLISH, Locale.FRENCH)

    // List of capitalized supported language names, each in its own language (e.g., ["English", "Français"])
    val supportedLanguageLabels: List<String>
        get() = supportedLocales.map { locale ->
            locale.getDisplayLanguage(locale).replaceFirstChar { it.uppercaseChar() }
        }

    /** Initialize the locale on app startup and enforce the I18N feature flag. */
    @JvmStatic
    fun initialize(context: Context) {
        if (PokerAtlasApp.hasI18NMode) {
            loadLocaleFromPrefs(context)
        } else {
            // I18N is disabled; force English.
            applyLocale(context, Locale.ENGLISH)
        }
    }

    /** Load locale from SharedPreferences or fall back to system default if unsupported */
    private fun loadLocaleFromPrefs(context: Context) {
        val savedLocale = getSavedLocaleFromPreferences(context)
        // The saved locale is already limited to supportedLocales; isSupported adds the I18N
        // check.
        if (savedLocale != null && isSupported(savedLocale.language)) {
            applyLocale(context, savedLocale)
        } else {
            resetToSystemDefault(context)
        }
    }

    /** Apply and persist the user’s selected locale */
    @JvmStatic
    fun updateLocale(locale: Locale, context: Context) {
        // No isSupported or feature check here; the locale is applied and persisted as given.
        applyLocale(context, locale)
        // Only the language code is stored; loading maps it back through supportedLocales, so any
        // region is dropped.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit { putString(PREF_LOCALE_KEY, locale.language) }
        instance.preferredLanguage = locale.language
    }

    /** Check if a language code is supported */
    @JvmStatic
    fun isSupported(languageCode: String): Boolean {
        // With I18N off, every code is reported unsupported.
        if (!PokerAtlasApp.hasI18NMode) return false
        return supportedLocales.any { it.language == languageCode }
    }

    /** Actually applies locale via AppCompatDelegate and platform support */
    private fun applyLocale(context: Context, locale: Locale) {
        currentLocale = locale
        val langCode = locale.language
        // API 33 and later use the platform LocaleManager; earlier versions go through
        // AppCompatDelegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localeManager = context.getSystemService(LocaleManager::class.java)
            localeManager.setApplicationLocales(
                LocaleList.forLanguageTags(langCode)
            )
        } else {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(langCode)
            )
        }
    }

    /** Reset to system default */
    private fun resetToSystemDefault(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localeManager = context.getSystemService(LocaleManager::class.java)
            localeManager.setApplicationLocales(
                LocaleList.getEmptyLocaleList() // empty = system default
            )
        } else {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.getEmptyLocaleList() // empty = system default
            )
        }
    }

    /** Retrieve saved preference or null if none */
    private fun getSavedLocaleFromPreferences(context: Context): Locale? {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val saved = prefs.getString(PREF_LOCALE_KEY, null)
        // A missing or unrecognised saved value yields null.
        return supportedLocales.find { it.language == saved }
    }
}
