/*
 * Shows a URL in a WebView and picks how to load it from the URL's content type. onCreate sets up
 * the toolbar and the WebView, then asks NetUtil for the type. The listener's callback then loads
 * PDFs through the embedded Google Docs viewer and anything else directly. The progress bar is
 * shown before the lookup, and the WebViewClient hides it when a page finishes. Back presses step
 * through the WebView's history before leaving the activity.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.NetUtil

/**
 * Internal web Browser for serving up the page given by [ARG_URL].
 *
 * PDFs are shown through the Google Docs viewer, other content is loaded directly.
 */
class PokerAtlasWebViewPDF : AppCompatActivity() {

    /**
     * Looked up on every access rather than stored, so it can only be read after setContentView in
     * onCreate.
     */
    private val webView: WebView
        get() = findViewById(R.id.pokeratlas_webView)

    private val progressBar: ProgressBar
        get() = findViewById(R.id.pokeratlas_webView_progressbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pokeratlas_webview_portrait)
        val myToolbar = findViewById<Toolbar>(R.id.pokeratlas_webview_toolbar)
        setSupportActionBar(myToolbar)

        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }


        val settings: WebSettings = webView.getSettings()
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.visibility = View.GONE
            }
        }

        // A missing or empty extra leaves the WebView blank and skips the lookup, so the progress
        // bar is never shown.
        val url = intent.getStringExtra(ARG_URL) ?: ""
        if (url.isEmpty()) return

        progressBar.visibility = View.VISIBLE

        val listener = object : NetUtil.Listener {
            override fun onFinished(type: String) {
                if ("application/pdf" == type) {
                    // Encoding keeps characters such as & in the target URL inside the viewer's
                    // url parameter.
                    webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(url))
                } else {
                    // Wide viewport, overview mode and scale 1 together make the page open zoomed
                    // out to its full width.
                    webView.settings.useWideViewPort = true
                    webView.settings.loadWithOverviewMode = true
                    webView.setInitialScale(1)
                    webView.loadUrl(url)
                }
            }

            override fun onError(responseString: String) {
                // If the type lookup fails, the URL is still loaded directly, without the
                // wide-viewport settings.
                webView.loadUrl(url);
            }
        }

        NetUtil.getContentTypeOf(url, listener)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Returns through earlier pages first and closes the activity only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack()
        }
        else {
            super.onBackPressed()
        }
    }

    companion object {
        const val ARG_URL = "url"
    }
}
