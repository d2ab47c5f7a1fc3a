/*
 * Inflates its view binding, sets the toolbar as the action bar with an up arrow, and places a
 * banner ad under it. It then builds a two-page pager whose tabs take their labels from the
 * adapter's page titles. The up arrow goes through the back dispatcher, so it behaves exactly like
 * Back.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.ActivityCheckinsBinding
import com.braridor.pokeratlasmobile.ui.fragment.CheckinsSeriesFragment
import com.braridor.pokeratlasmobile.ui.fragment.CheckinsVenuesFragment
import com.braridor.pokeratlasmobile.ui.util.AdUtil

/**
 * The user's check-ins, at poker rooms and at series, as two tabs under the banner ad.
 */
class CheckInsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCheckinsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckinsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.checkinsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        AdUtil.setupBannerAd(binding.checkinsBannerAdView, binding.bannerDropshadow.root)
        setupTabs()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing through the dispatcher lets any registered back callbacks run, instead of
        // finishing directly.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupTabs() {
        // Fragments and titles are paired by index, so both lists must keep the same order and
        // length. getItem and getPageTitle index them directly.
        val fragments = listOf<Fragment>(CheckinsVenuesFragment.newInstance(), CheckinsSeriesFragment.newInstance())
        val titles = listOf(getString(R.string.poker_rooms), getString(R.string.tab_series))

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
        // RESUMED, and the other stops at STARTED.
        binding.checkinsViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // Runs after the adapter is set, so the tab layout builds one tab per page with its title.
        binding.checkinsTabLayout.setupWithViewPager(binding.checkinsViewPager)
    }
}
