/*
 * Shows one URL, passed in the launching intent, in a WebView inside a portrait activity, and
 * decides for each navigation whether it stays in the view, goes to an external browser or closes
 * the screen. onCreate reads the intent extras and returns early when no URL was given; otherwise
 * setupWebView installs the chrome and page clients and then starts the first load. The
 * isPokerAtlasRequest flag, set once from the intent, switches the whole flow: when set,
 * navigations stay in the view, get app headers if they share the start URL's origin, get basic
 * auth from that host, and all web data is wiped on destroy. Any URL containing the close path
 * ends the activity with the rest of that URL as its result.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.NetUtil
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.PAUri
import com.braridor.pokeratlasmobile.util.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PokerAtlasWebViewPortrait : AppCompatActivity() {
    companion object {
        const val BASIC_AUTH_USER = "PokerAtlas"
        const val BASIC_AUTH_PASS = "YOUR_BASIC_AUTH_PASSWORD"
        const val ARG_INPUT_MODE = "pan"
        const val ARG_SHOW_OPEN_IN_BROWSER = "showOpenInBrowser"
        const val ARG_URL = "url"
        const val ARG_IS_POKER_ATLAS_REQUEST = "isPokerAtlasRequest"
        const val CLOSE_WEBVIEW_PATH = "/close-webview"
        const val URL_RESULT = "urlResult"

        /**
         * Builds the wallet page URL from the API base plus the wallets segment, the processor
         * UUID and a layout=webview query, and flags it as an app request so headers and basic
         * auth apply.
         */
        fun startWalletWebview(context: Context, processorUuid: String) {
            val apiBaseUrl = PokerAtlasSingleton.getInstance().apiBaseUrl
            val url = PAUri.withPath(apiBaseUrl, "wallets", processorUuid).addParam("layout", "webview").toString()
            val intent = Intent(context, PokerAtlasWebViewPortrait::class.java)
            intent.putExtra(ARG_URL, url)
            intent.putExtra(ARG_IS_POKER_ATLAS_REQUEST, true)
            context.startActivity(intent)
        }
    }

    /**
     * Stays true until the first onPageStarted of a non-app request, so the PDF check in
     * shouldOverrideUrlLoading skips navigation before any page has started.
     */
    private var firstLoad = true
    /**
     * Set before every external-browser handoff so that onPageFinished, which may still fire
     * before the activity is gone, does not open the browser a second time.
     */
    private var handledExternally = false

    private lateinit var progressBar: ProgressBar
    lateinit var webView: WebView
    private lateinit var closeButton: ImageView
    private lateinit var openInBrowserButton: ImageView
    private var url: String? = null
    private var currentUrl: String? = null
    private var isPokerAtlasRequest: Boolean = false
    /**
     * Only compared against in onRequestPermissionsResult to pick out the camera request.
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 100

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pokeratlas_webview_portrait)
        webView = findViewById(R.id.pokeratlas_webView)
        progressBar = findViewById(R.id.pokeratlas_webView_progressbar)
        closeButton = findViewById(R.id.poker_atlas_toolbar_close_button)
        openInBrowserButton = findViewById(R.id.poker_atlas_toolbar_open_in_browser_button)
        closeButton.setOnClickListener {
            finish()
        }

        // The extra's key and the value it must equal are the same constant, so pan mode is used
        // only when that extra holds exactly that string; a missing or different value gives
        // resize.
        if (this.intent.getStringExtra(ARG_INPUT_MODE) == ARG_INPUT_MODE) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
        url = this.intent.getStringExtra(ARG_URL)
        isPokerAtlasRequest = this.intent.getBooleanExtra(ARG_IS_POKER_ATLAS_REQUEST, false)

        // With no URL, setupWebView never runs, so the view has no clients and loads nothing, and
        // the open-in-browser button keeps its layout visibility with no click listener.
        if (url.isNullOrEmpty())
            return

        val showOpenInBrowser = this.intent.getBooleanExtra(ARG_SHOW_OPEN_IN_BROWSER, false)
        openInBrowserButton.visibility = if (!showOpenInBrowser) View.GONE else View.VISIBLE
        openInBrowserButton.setOnClickListener {
            // Hands off the URL from the intent, not the page currently shown.
            AdLauncher.handleWithExternalBrowser(url, this)
            handledExternally = true
            finish()
        }

        setupWebView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is read; a denial just shows a toast and nothing is retried.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.required_camera_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupWebView() {
        val webSettings: WebSettings = webView.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true

        webView.webChromeClient = object : WebChromeClient(){
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("JavaScript", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId())
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Hops to the main thread before answering, and grants only video capture, and
                // only when the request's origin matches the start URL; a request for video plus
                // audio from that origin gets video alone, anything else is denied.
                val mCoroutineScope = CoroutineScope(Dispatchers.Default)
                mCoroutineScope.launch {
                    withContext(Dispatchers.Main) {
                        if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) &&
                            isSameOrigin(request.origin.toString(), this@PokerAtlasWebViewPortrait.url)) {
                            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                        } else {
                            request.deny()
                        }
                    }
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The close check runs first, so a close URL ends the activity even for app
                // requests.
                if (shouldCloseActivity(request?.url?.toString())) {
                    setResultAndClose(request?.url?.toString())
                    return true
                }
                if (isPokerAtlasRequest) {
                    // App requests never leave the view; returning true means the load goes
                    // through loadUrlInto, which adds headers for same-origin targets.
                    loadUrlInto(view, request?.url.toString())
                    return true
                }
                request?.url.toString().let { nonNullString ->
                    if (Util.isWebUrl(nonNullString)) {
                        AdLauncher.handleWithExternalBrowser(nonNullString, this@PokerAtlasWebViewPortrait)
                        handledExternally = true
                        finish()
                        return true
                    }

                    // PDFs are shown through the Google Docs viewer
                    if (!firstLoad && !nonNullString.contains("https://docs.google.com/") ) {
                        val listener: NetUtil.Listener = object : NetUtil.Listener {
                            override fun onFinished(contentType: String) {
                                if (contentType.equals("application/pdf")) {
                                    webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=$nonNullString")
                                }
                            }
                        }
                        NetUtil.getContentTypeOf(nonNullString, listener)
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // This does not return, so the progress bar and flag updates below still run on a
                // finishing activity.
                if (shouldCloseActivity(url)) {
                    setResultAndClose(url)
                }

                progressBar.visibility = View.VISIBLE
                // App requests never clear firstLoad, so they never take the PDF branch, which
                // they could not reach anyway.
                if (isPokerAtlasRequest) return
                firstLoad = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                currentUrl = url

                if (shouldCloseActivity(url)) {
                    setResultAndClose(url)
                }

                progressBar.visibility = View.GONE
                if (isPokerAtlasRequest) return
                // Outside app requests, a finished page whose URL Util.isWebUrl accepts is sent to
                // the external browser, so only pages that fail that check stay shown in the view.
                if (!handledExternally && Util.isWebUrl(url)) {
                    AdLauncher.handleWithExternalBrowser(url, this@PokerAtlasWebViewPortrait)
                    finish()
                }
            }

            // Answers HTTP auth challenges from the requested app host with the app's basic auth credentials.
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                // With no start URL, the parsed host is null and the comparison below fails, so
                // the challenge falls back to the default handling.
                val appHost = Uri.parse(this@PokerAtlasWebViewPortrait.url ?: "").host
                if (isPokerAtlasRequest && host != null && host.equals(appHost, ignoreCase = true)) {
                    handler?.proceed(BASIC_AUTH_USER, BASIC_AUTH_PASS)
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }
        }
        loadUrlInto(webView, url)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Matches the path anywhere in the URL string, query included, not only as the path.
     */
    private fun shouldCloseActivity(url: String?): Boolean = url != null && url.contains(CLOSE_WEBVIEW_PATH)

    /**
     * A null URL loads nothing; when the request is not an app request or the target has another
     * origin, the header map stays empty and the load carries no extra headers.
     */
    private fun loadUrlInto(webView: WebView?, url: String?) {
        url?.let {
            val pokerAtlasRequestHeaders = HashMap<String, String>()
            if (isPokerAtlasRequest && isSameOrigin(it, this.url)) {
                pokerAtlasRequestHeaders["User-Agent"] = "PokerAtlas/Android/" + PokerAtlasApp.currentVersion
                pokerAtlasRequestHeaders["X-App-Key"] = PokerAtlasSingleton.getInstance().authToken
                pokerAtlasRequestHeaders["X-App-Language"] = PokerAtlasSingleton.getInstance().preferredLanguage
            }
            webView?.loadUrl(it, pokerAtlasRequestHeaders)
        }
    }

    /**
     * Origin means scheme, host and port, with scheme and host compared case-insensitively; a URL
     * without a port gives -1, so an explicit 443 does not match an implicit default port, and a
     * target without a host or an empty base is never same-origin.
     */
    private fun isSameOrigin(target: String, base: String?): Boolean {
        if (base.isNullOrEmpty()) return false
        val targetUri = Uri.parse(target)
        val baseUri = Uri.parse(base)
        val targetHost = targetUri.host ?: return false
        return targetUri.scheme.equals(baseUri.scheme, ignoreCase = true) &&
                targetHost.equals(baseUri.host, ignoreCase = true) &&
                targetUri.port == baseUri.port
    }

    private fun setResultAndClose(url: String?) {
        // Takes the text after the first occurrence of the path, so a URL ending in
        // /close-webview?status=ok returns ?status=ok, and one ending exactly at the path returns
        // an empty string.
        val urlResult: String? = url?.substringAfter(CLOSE_WEBVIEW_PATH)
        val intent = Intent()
        intent.putExtra(URL_RESULT, urlResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first walks the WebView history and only closes the activity once there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // WebStorage and CookieManager are process-wide, so this wipe also clears storage and
        // cookies for any other WebView in the app.
        if (isPokerAtlasRequest) {
            clearWebViewData()
            clearCookies()
        }
        super.onDestroy()
    }

    private fun clearWebViewData() {
        val webView = webView
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        WebStorage.getInstance().deleteAllData()
    }

    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        // flush writes the cookie removal to persistent storage at once instead of waiting for the
        // next automatic sync.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

}
