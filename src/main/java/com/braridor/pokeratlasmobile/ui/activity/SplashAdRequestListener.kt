/*
 * Handles the splash ad answer: when it holds ads, it stores the request time as the last splash
 * ad time and opens SplashScreenActivity with the first ad serialized by Gson under the "splashAd"
 * extra.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent

import com.google.gson.Gson
import com.braridor.pokeratlasmobile.network.AdsManager
import com.braridor.pokeratlasmobile.objects.SplashAd
import com.braridor.pokeratlasmobile.`object`.response.SplashAdsResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.util.Util

/**
 * Listener that be executed after the Splash Ad API is executed.
 */
internal class SplashAdRequestListener(
        private val mPokerAtlasSingleton: PokerAtlasSingleton,
        private val mNow: Long,
        private val mActivity: PokerAtlasActivity)
    : AdsManager.RequestListener<SplashAdsResponse> {

    override fun onFinished(response: SplashAdsResponse?) {
        if (!Util.isPresent(response?.splashAds))
            return

        // Stamped only when an ad is about to be shown, so an empty answer keeps the earlier time.
        mPokerAtlasSingleton.lastSplashAd = mNow
        val splashAd: SplashAd? = response?.splashAds?.get(0)
        val intent = Intent(mActivity, SplashScreenActivity::class.java)
        intent.putExtra(
                "splashAd",
                Gson().toJson(splashAd, SplashAd::class.java))
        // An existing SplashScreenActivity on top of the task is reused rather than stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        mActivity.startActivity(intent)

    }
}
