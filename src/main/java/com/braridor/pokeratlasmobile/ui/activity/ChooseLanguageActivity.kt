/*
 * Lets the user pick an app language from a single-choice list and applies it. The list shows
 * LanguageManager's labels, with the entry for the current locale's language checked. A tap sends
 * that language code to the server as preferred_locale through UserManager.updateUser. The local
 * locale changes only if the request succeeds, and either outcome restarts the app at
 * DispatchActivity.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.LanguageManager
import java.util.Locale
import org.json.JSONObject

class ChooseLanguageActivity : AppCompatActivity() {
    private lateinit var toolbar: Toolbar
    private lateinit var languageListView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)

        setupUI()
        setupToolbar()
        setupListLanguages()
    }

    /**
     * Makes the toolbar's up arrow act like the system back action, closing this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupUI() {
        this.toolbar = findViewById(R.id.choose_language_toolbar)
        this.languageListView = findViewById(R.id.choose_language_recycler_view)
    }

    private fun setupToolbar() {
        setSupportActionBar(this.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this,R.color.white))
    }

    private fun setupListLanguages() {
        val languages = LanguageManager.supportedLanguageLabels
        val locales = LanguageManager.supportedLocales
        // Only language codes are compared, so a current locale with a region still matches its
        // plain-language entry.
        val currentLanguageIndex = LanguageManager.supportedLocales.indexOfFirst { it.language.equals(LanguageManager.currentLocale.language) }
        val listAdapter = ArrayAdapter<String>(this, R.layout.simple_single_selection_item, languages)
        this.languageListView.adapter = listAdapter
        this.languageListView.choiceMode = ListView.CHOICE_MODE_SINGLE
        languageListView.setItemChecked(currentLanguageIndex, true)
        // The clicked position indexes supportedLocales directly, so the labels and locales lists
        // must stay in the same order.
        languageListView.setOnItemClickListener { _, _, position: Int, _ ->
            val locale = locales.getOrElse(position) { Locale.ENGLISH }.language

            // Save the chosen language, falling back to English for an unknown position
            setPreferredLanguage(languageCode = locale)
        }
    }
    private fun setPreferredLanguage(languageCode: String) {
        UserManager.updateUser(
            JSONObject(mapOf("preferred_locale" to languageCode)),
            object : UserManager.RequestListener<ShowUserResponse>{
                override fun onFinished(responseObject: ShowUserResponse) {
                    // The code is mapped back to a Locale, falling back to English if no supported
                    // locale has that language.
                    val locale = LanguageManager.supportedLocales.find { it.language == languageCode } ?: Locale.ENGLISH
                    LanguageManager.updateLocale(locale, this@ChooseLanguageActivity)
                    launchDispatchActivity()
                }

                override fun onError(errorMessage: String?, errorCode: String?) {
                    // On failure the local locale is left unchanged, but the app is still
                    // restarted.
                    launchDispatchActivity()
                }

            }
        )
    }

    private fun launchDispatchActivity() {
        val intent = Intent(this, DispatchActivity::class.java)
        // Clearing the task finishes every existing activity, so the app starts over from
        // DispatchActivity and back does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
