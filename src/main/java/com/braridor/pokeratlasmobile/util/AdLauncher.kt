/*
 * Routes an ad's link to a screen. A link that ShareReceiverActivity recognizes opens in the app.
 * A link containing the app host's "/go" path is resolved to its redirect target, which is then
 * routed again. Other web URLs open in the external browser, and anything else opens in the in-app
 * web view. handleAdClick logs the click before routing.
 */
package com.braridor.pokeratlasmobile.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.braridor.pokeratlasmobile.network.NetUtil
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebViewPortrait
import com.braridor.pokeratlasmobile.ui.activity.ShareReceiverActivity
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

object AdLauncher {

    /**
     * The redirect target goes back through followLink, so it may be resolved again if it is
     * itself a "/go" link. If resolving fails, the original link opens in the web view.
     */
    private fun handleGoLink(linkUrl: String, context: Context) {
        NetUtil.getRedirectTargetFor(linkUrl, object : NetUtil.Listener {
            override fun onFinished(redirectLink: String) {
                followLink(redirectLink, context)
            }

            override fun onError(errorMessage: String) {
                handleWithWebViewActivity(linkUrl, context)
            }
        })
    }

    private fun handleInAppLink(linkUrl: String, context: Context): Boolean {
        if (!ShareReceiverActivity.isRecognizableLink(linkUrl)) {
            return false
        }

        val intent = Intent(context, ShareReceiverActivity::class.java)
        intent.data = Uri.parse(linkUrl)
        context.startActivity(intent)

        return true
    }

    private fun followLink(linkUrl: String, context: Context) {
        if (handleInAppLink(linkUrl, context)) {
            return
        }

        // The check uses contains, so the host plus "/go" matches anywhere in the link, including
        // inside query text.
        val goLink = PokerAtlasSingleton.getInstance().pokerAtlasHost + "/go"

        if (linkUrl.contains(goLink)) {
            handleGoLink(linkUrl, context)
        } else if (Util.isWebUrl(linkUrl)) {
            handleWithExternalBrowser(linkUrl, context)
        } else {
            handleWithWebViewActivity(linkUrl, context)
        }
    }

    @JvmStatic
    fun handleAdClick(linkUrl: String, context: Context) {
        FirebaseAnalyticsHelper(context).logAdClick(linkUrl)
        followLink(linkUrl, context)
    }

    @JvmStatic
    fun handleWithWebViewActivity(linkUrl: String, context: Context) {
        val webViewIntent = Intent(context, PokerAtlasWebViewPortrait::class.java)
        // The target activity receives the link under the extra key "url".
        webViewIntent.putExtra("url", linkUrl)
        context.startActivity(webViewIntent)
    }

    @JvmStatic
    fun handleWithExternalBrowser(linkUrl: String?, context: Context) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
        context.startActivity(browserIntent)
    }
}
