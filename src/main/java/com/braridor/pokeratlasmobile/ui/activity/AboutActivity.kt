/*
 * Shows an about screen whose tappable text rows either open an in-app web page or start an email
 * chooser. onCreate inflates the view binding, logs a screen view, sets up the toolbar and each
 * row's click listener, and then hides the waitlist bar. Each web row passes its endpoint through
 * getUrl, which builds the address from the singleton's API base URL and preferred language plus
 * "info". The result goes to PokerAtlasWebViewPortrait.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.ActivityAboutBinding
import com.braridor.pokeratlasmobile.service.WaitlistService
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.util.PAUri
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every setup function reads binding, so it must be assigned here first; touching the
        // lateinit property earlier throws.
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseAnalyticsHelper.logScreenView(this, "AboutUs")

        setupToolbar()
        setupMoreAboutUs()
        setupAdvertise()
        setupContactUs()
        setupTerms()
        setupPrivacy()
        WaitlistService.hideWaitListBar(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through the back dispatcher, so it behaves like the system back action.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.aboutToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupMoreAboutUs() {
        // The binding fields are nullable, so a layout without this view skips the listener
        // silently instead of crashing.
        binding.aboutMoreAboutText?.setOnClickListener { startWebview("about-us") }
    }

    private fun setupAdvertise() {
        binding.advertiseText?.setOnClickListener {
            // The subject is URI-encoded so spaces and punctuation in the localized string survive
            // inside the mailto query.
            val uriText = "mailto:partners@mail.example?subject=" +
                    Uri.encode(getString(R.string.advertise))
            // ACTION_SENDTO with mailto data limits the handlers to email apps, and the chooser
            // lets the user pick one.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse(uriText)
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))
        }
    }

    private fun setupContactUs() {
        binding.contactUsText?.setOnClickListener { startWebview("contact") }
    }

    private fun setupTerms() {
        binding.aboutTermsText?.setOnClickListener { startWebview("termsofservice") }
    }

    private fun setupPrivacy() {
        binding.aboutPrivacyText?.setOnClickListener { startWebview("privacy") }
    }

    private fun startWebview(endpoint: String) {
        Intent(this, PokerAtlasWebViewPortrait::class.java).apply {
            // Both extras are keyed by plain strings, so the receiving activity must read these
            // exact keys.
            putExtra("url", getUrl(endpoint))
            putExtra("isPokerAtlasRequest", true)
            startActivity(this)
        }
    }

    private fun getUrl(endpoint: String) : String {
        // The singleton is read on each tap rather than cached, so a changed base URL or language
        // applies to the next page opened.
        return PAUri.withPath(
            PokerAtlasSingleton.getInstance().apiBaseUrl,
            PokerAtlasSingleton.getInstance().preferredLanguage, "info", endpoint).toString()
    }
}
