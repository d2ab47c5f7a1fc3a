/*
 * Shows one web page inside the app. onCreate reads the URL from the ARG_URL extra and loads it in
 * a WebView with JavaScript enabled, and the toolbar's up action behaves like the back button.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.braridor.pokeratlasmobile.R

/**
 * Internal web Browser for serving up the page given by [ARG_URL].
 */
class PokerAtlasWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pokeratlas_webview)

        val webView = findViewById<WebView>(R.id.pokeratlas_webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.webViewClient = WebViewClient()

        // The caller must supply ARG_URL, because a missing extra makes this line throw.
        val url = intent.getStringExtra(ARG_URL)!!
        webView.loadUrl(url)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val ARG_URL = "url"
    }
}
