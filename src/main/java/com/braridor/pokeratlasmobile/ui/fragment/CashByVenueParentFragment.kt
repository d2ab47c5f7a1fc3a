/*
 * Shows a venue's cash games in a tabbed pager. The venue is passed as Gson JSON in the fragment
 * arguments and read back once the view exists. It then decides whether there are two or three
 * tabs, depending on whether the venue has live table games. The adapter keeps the live waitlist
 * page it creates, so waitlistRegFromHeader can forward header actions to that same instance.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.util.Pandler

class CashByVenueParentFragment : Fragment() {
    companion object {
        private const val ARG_VENUE = "venue"

        @JvmStatic
        fun newInstance(venue: Venue?): CashByVenueParentFragment {
            val fragment = CashByVenueParentFragment()
            val args = Bundle()
            // The venue travels as a JSON string under ARG_VENUE, and initializeFromBundle parses
            // it back with the same key and class.
            args.putString(ARG_VENUE, Gson().toJson(venue, Venue::class.java))
            fragment.arguments = args
            return fragment
        }
    }

    private var venue: Venue? = null
    private var rootView: View? = null
    private var liveCashGamesFragment: LiveCashGamesFragment? = null

    private fun initializeFromBundle(savedInstanceState: Bundle) {
        val venueString = savedInstanceState.getString(ARG_VENUE)
        // A missing or empty string leaves venue unchanged, so an earlier value survives.
        if (venueString != null && venueString.isNotEmpty()) {
            venue = Gson().fromJson(venueString, Venue::class.java)
        }
    }

    private fun initializeFromArguments() {
        arguments?.let { args ->
            initializeFromBundle(args)
            // Clearing after the first read means a later onViewCreated finds no arguments and
            // keeps the venue already held.
            args.clear()
        }
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle -> initializeFromBundle(bundle) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tournaments_by_venue_parent, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        this.rootView = rootView
        initializeFromArguments()
        // This runs after the arguments, so a venue string found in saved state replaces the one
        // from arguments.
        initializeFromSavedInstanceState(savedInstanceState)
        setupTabs()
    }

    private fun setupTabs() {
        // Without a venue no adapter is set and no tabs appear.
        val venue = venue ?: return
        val tabLayout = rootView!!.findViewById<TabLayout>(R.id.tournaments_by_venue_parent_tabLayout)
        val viewPager = rootView!!.findViewById<ViewPager2>(R.id.tournaments_by_venue_parent_viewPager)
        val tabs = ArrayList<String>()
        tabs.add(getString(R.string.tab_offered_games))
        tabs.add(getString(R.string.tab_live_waitlist))
        // Only an explicit true adds the third tab. False or null keeps two tabs, positions 0 and
        // 1.
        if (venue.hasLiveTableGames() == true) {
            tabs.add(getString(R.string.tab_table_games))
        }
        viewPager.adapter = CashPagerAdapter(activity!!, tabs)
        viewPager.offscreenPageLimit = 1
        // Swiping is off, so pages change only by tapping a tab or setting currentItem in code.
        viewPager.isUserInputEnabled = false
        // Open the live waitlist tab once the pager has been laid out
        Pandler.runIn(150) { viewPager.currentItem = 1 }
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int -> tab.text = tabs[position] }.attach()
    }

    /**
     * Does nothing until the adapter has created page 1. Otherwise the call reaches that page 300
     * ms later.
     */
    fun waitlistRegFromHeader() {
        liveCashGamesFragment?.let { fragment ->
            Pandler.runIn(300) { fragment.waitlistRegFromHeader() }
        }
    }

    private inner class CashPagerAdapter(fa: FragmentActivity, private val tabs: List<String>) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            when(position) {
                0 -> return OfferedCashGamesFragment.newInstance(venue)
                1 -> {
                    // Reusing the cached instance keeps waitlistRegFromHeader aimed at the page
                    // the pager actually shows.
                    liveCashGamesFragment = liveCashGamesFragment ?: LiveCashGamesFragment.newInstance(venue)
                    return liveCashGamesFragment!!
                }
                2 -> return LiveTableGamesFragment.newInstance(venue)
            }
            // Reached only for a position outside 0–2, which getItemCount never allows.
            return Fragment()
        }
    }
}
