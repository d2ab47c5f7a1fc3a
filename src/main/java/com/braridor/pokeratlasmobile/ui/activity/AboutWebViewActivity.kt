package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.widget.DaxlineTextView

/**
 * Abstract class for displaying the various "about" pages within the app as local web pages.
 */
abstract class AboutWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about_web_view)

        val toolbar = findViewById<Toolbar>(R.id.about_web_view_toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // getPageTitle() must return a valid string resource id, or getString throws.
        findViewById<DaxlineTextView>(R.id.about_web_view_title).text = getString(getPageTitle())

        findViewById<WebView>(R.id.about_web_view).loadUrl("file:///android_asset/${getHtmlFile()}")
    }

    /**
     * Up acts like Back; returning true marks the navigation handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Return the name of the page to load.
     *
     * @return the filename (including extension) of the web page associated with this web view implementation.
     * The file must exist within the app assets directory.
     */
    protected abstract fun getHtmlFile(): String

    /**
     * Return the string resource ID for the page's corresponding title.
     *
     * @return The page's string resource title ID.
     *
     */
    protected abstract fun getPageTitle(): Int
}
