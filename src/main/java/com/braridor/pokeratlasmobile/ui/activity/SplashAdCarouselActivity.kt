/*
 * Shows a swipeable carousel of splash ads for the current area, with tab dots and a close button.
 * On a fresh start, onCreate builds the pager and the close button, then requests the area's
 * carousel ads. The response is mapped into one SplashAdItemFragment per ad and installed through
 * CarouselPagerAdapter. The activity finishes itself when there is no area id or the ad request
 * fails. When it is recreated from saved state, it calls
 * PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory instead of building any
 * UI.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.AdsManager
import com.braridor.pokeratlasmobile.objects.SplashAd
import com.braridor.pokeratlasmobile.`object`.response.SplashAdsResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.SplashAdItemFragment
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.util.Util

class SplashAdCarouselActivity : AppCompatActivity() {

    /**
     * Assigned in setupViewPager, which must run before an ad response reaches setupCarousel.
     */
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On the restore path no layout is set and no ads are requested.
        if (savedInstanceState != null) {
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this)
        } else {
            setContentView(R.layout.activity_splash_ad_carousel)
            setupViewPager()
            setupCloseButton()
            requestAds()
            NavigationBarUtils.setColor(window, NavigationBarUtils.Color.DARK)
        }
    }

    private fun setupViewPager() {
        val tabLayout: TabLayout = findViewById(R.id.splash_carousel_tabDots)
        val viewPager: ViewPager = findViewById(R.id.splash_carousel_viewpager)
        // Passing autoRefresh as true makes the tabs rebuild when the adapter is attached later,
        // which happens only after the ads arrive.
        tabLayout.setupWithViewPager(viewPager, true)
        this.viewPager = viewPager
    }

    private fun setupCloseButton() {
        val closeImage = findViewById<ImageView>(R.id.splash_carousel_close_image)
        closeImage.setOnClickListener { _: View? -> finish() }
    }

    private fun requestAds() {
        val area = PokerAtlasSingleton.getInstance().area
        val areaId = area?.id
        if (areaId != null) {
            AdsManager.getCarouselAds(areaId, object: AdsManager.RequestListener<SplashAdsResponse> {
                // A null response passes a null list to setupCarousel, which ignores it. Unlike
                // onError, this leaves the activity open with an empty pager and the close button.
                override fun onFinished(responseObject: SplashAdsResponse?) {
                    setupCarousel(responseObject?.splashAds)
                }

                override fun onError(errorMessage: String?) {
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    private fun setupCarousel(splashAds: List<SplashAd>?) {
        val fragments: List<Fragment>? = splashAds?.map { splashAd -> SplashAdItemFragment.newInstance(splashAd) }
        // No adapter is installed unless Util.isPresent accepts the mapped list.
        if (!Util.isPresent(fragments)) return
        viewPager.adapter = CarouselPagerAdapter(supportFragmentManager, fragments!!)
    }

    /**
     * Serves a fixed list of fragments, with page n backed by fragments[n] for n from 0 to size −
     * 1.
     */
    private class CarouselPagerAdapter(fm: FragmentManager, fragments: List<Fragment>) : FragmentPagerAdapter(fm) {

        private val fragments: List<Fragment> = fragments

        override fun getItem(num: Int): Fragment {
            return fragments[num]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Blank titles leave the tab labels empty, so the tabs act only as page indicators.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }
    }
}
