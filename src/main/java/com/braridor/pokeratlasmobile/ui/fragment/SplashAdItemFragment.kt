/*
 * Displays one splash advertisement image, which is passed in as Gson JSON in the fragment
 * arguments or read back from a saved-state bundle. On view creation it decodes the ad, logs an
 * impression through FirebaseAnalyticsHelper and loads the image with the app's Glide helper. A
 * tap hands the ad link to AdLauncher.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.SplashAd
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

class SplashAdItemFragment : Fragment() {
    private lateinit var mAnalyticsHelper: FirebaseAnalyticsHelper
    /**
     * Assigned only when a bundle holds JSON under ARG_SPLASH_AD. If neither bundle does, the
     * first read in logImpression throws UninitializedPropertyAccessException.
     */
    private lateinit var splashAd: SplashAd

    private fun initializeFromBundle(bundle: Bundle) {
        val json = bundle.getString(ARG_SPLASH_AD)
        if (json != null) {
            splashAd = Gson().fromJson(json, SplashAd::class.java)
        }
    }

    private fun initializeFromArguments() {
        arguments?.let { args ->
            initializeFromBundle(args)
            // Arguments are cleared after decoding, so a later onViewCreated finds nothing there
            // and depends on savedInstanceState.
            args.clear()
        }
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }

        initializeFromBundle(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_splash_ad_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeFromArguments()
        // This runs after the arguments are read, so when both bundles hold the ad, the
        // saved-state copy overwrites the one from the arguments.
        initializeFromSavedInstanceState(savedInstanceState)

        val activity = requireActivity()
        mAnalyticsHelper = FirebaseAnalyticsHelper(activity)

        // Logged on every view creation, and skipped when the ad has no link.
        logImpression()
        setupSplashAd(view)
    }

    private fun logImpression() {
        val splashAdLink = splashAd.link ?: return
        mAnalyticsHelper.logAdImpression(splashAdLink)
    }

    private fun setupSplashAd(view: View) {
        val imageView = view.findViewById<ImageView>(R.id.splash_ad_item_image)
        if (imageView != null) {
            val glide = PokerAtlasApp.glide(splashAd.image)
            glide.into(imageView)
            imageView.setOnClickListener {
                // This guards against taps arriving after the fragment has detached, since
                // requireActivity below would otherwise throw.
                if (activity == null) {
                    return@setOnClickListener
                }
                val splashAdLink = splashAd.link ?: return@setOnClickListener
                AdLauncher.handleAdClick(splashAdLink, requireActivity())
            }
        }
    }

    companion object {

        /**
         * This key is shared by newInstance for writing and initializeFromBundle for reading. The
         * ad travels as a JSON string, so SplashAd must round-trip through Gson.
         */
        val ARG_SPLASH_AD: String = "splashAd"

        fun newInstance(splashAd: SplashAd): SplashAdItemFragment {
            val fragment = SplashAdItemFragment()
            val args = Bundle()
            args.putString(ARG_SPLASH_AD, Gson().toJson(splashAd, SplashAd::class.java))
            fragment.arguments = args
            return fragment
        }
    }
}
