/*
 * Shows a banner ad with its drop-shadow view, or hides both when dfpEnabled() returns false.
 * setupBannerAd first checks that the host activity is still alive. It then loads the ad right
 * away if the AdView is attached and laid out, or else waits on a global layout listener. Listener
 * shows both views once an ad arrives and tints the background from one pixel of the rendered ad.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.util.Pandler

object AdUtil {
    @JvmStatic
    fun setupBannerAd(adView: AdView, dropShadow: View) {
        // Guard against invalid context
        val context = adView.context
        // Returns without touching visibility or loading anything when the view's context is not
        // an Activity, or the activity is finishing or destroyed.
        if (context !is Activity || context.isFinishing || context.isDestroyed) return

        if (!PokerAtlasSingleton.instance.dfpEnabled()) {
            hideAdViews(adView, dropShadow)
            return
        }

        // Defer ad loading until AdView is laid out on screen
        if (adView.isAttachedToWindow && adView.isLaidOut) {
            loadAd(adView, dropShadow)
        } else {
            observeLayoutAndLoadAd(adView, dropShadow)
        }
    }

    private fun hideAdViews(adView: AdView, dropShadow: View) {
        adView.visibility = View.GONE
        dropShadow.visibility = View.GONE
    }

    fun loadAd(adView: AdView, dropShadow: View) {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = Listener(adView, dropShadow)
    }

    private fun observeLayoutAndLoadAd(adView: AdView, dropShadow: View) {
        adView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout can fire many times, so the listener removes itself on the first
                // pass where the view is both attached and laid out, and loadAd then runs once.
                if (adView.isAttachedToWindow && adView.isLaidOut) {
                    adView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    loadAd(adView, dropShadow)
                }
            }
        })
    }

    /**
     * Holds both views so that onAdLoaded can make the ad and its shadow visible together.
     */
    private class Listener(
        private val adView: AdView,
        private val dropShadow: View
    ) : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            adView.visibility = View.VISIBLE
            dropShadow.visibility = View.VISIBLE

            // Tint the ad background with a color sampled from the rendered ad
            Pandler.runIn(200) {
                try {
                    adView.isDrawingCacheEnabled = true
                    adView.buildDrawingCache()
                    val bitmap = adView.drawingCache
                    if (bitmap != null) {
                        // Reads the pixel at x=200, y=3 of the cached bitmap. A drawing cache
                        // narrower than 201 px or shorter than 4 px makes getPixel throw, and the
                        // catch below prints that exception.
                        val scaledPixel = bitmap.getPixel(200, 3)
                        adView.isDrawingCacheEnabled = false
                        // Rebuilds the colour from its red, green and blue parts only, so the
                        // background is fully opaque even if the sampled pixel was translucent.
                        adView.setBackgroundColor(Color.rgb(Color.red(scaledPixel), Color.green(scaledPixel), Color.blue(scaledPixel)))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
