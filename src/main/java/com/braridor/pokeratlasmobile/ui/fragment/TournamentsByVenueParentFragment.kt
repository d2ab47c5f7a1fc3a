/*
 * Shows one venue's tournament screens as tabs over a ViewPager2 with swiping turned off. The
 * venue arrives as JSON in the arguments, and onViewCreated reads it before building the tabs. The
 * Upcoming tab is always added. Events is added only when hasUpcomingSeries is true, and Live
 * Clocks only when showLive is true. The saved-state bundle is read after the arguments, and
 * setupTabs runs last because it needs mVenue and mDefaultTab to be set.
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
import com.braridor.pokeratlasmobile.util.Util

class TournamentsByVenueParentFragment : Fragment() {
    private var mView: View? = null
    private var mVenue: Venue? = null
    /**
     * Holds this value unless a bundle supplies one that Util.isPresent accepts; only a
     * case-insensitive "Events" changes which tab is selected.
     */
    private var mDefaultTab = "Tourneys"

    companion object {
        private const val ARG_VENUE = "venue"
        private const val ARG_DEFAULT_TAB = "defaultTab"

        @JvmStatic
        fun newInstance(venue: Venue?, defaultTab: String?) =
            TournamentsByVenueParentFragment().apply {
                arguments = Bundle().apply {
                    // The venue is stored as a JSON string and parsed back in
                    // initializeFromBundle.
                    putString(ARG_VENUE, Gson().toJson(venue, Venue::class.java))
                    putString(ARG_DEFAULT_TAB, defaultTab)
                }
            }
    }

    private fun initializeFromBundle(bundle: Bundle) {
        val jsonVenue = bundle.getString(ARG_VENUE)
        // A missing or empty string leaves any venue already held in mVenue unchanged.
        if (!jsonVenue.isNullOrEmpty()) {
            mVenue = Gson().fromJson<Any>(jsonVenue, Venue::class.java) as Venue?
        }
        val defaultTab = bundle.getString(ARG_DEFAULT_TAB)
        if (Util.isPresent(defaultTab)) {
            mDefaultTab = defaultTab!!
        }
    }

    private fun initializeFromArguments() {
        val bundle = arguments ?: return
        initializeFromBundle(bundle)
        // Clearing means a later onViewCreated on this same instance keeps the fields already set
        // rather than re-reading the arguments.
        arguments?.clear()
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        initializeFromBundle(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tournaments_by_venue_parent, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view

        initializeFromArguments()
        // This runs after the arguments are read, so a saved-state bundle with the same keys
        // overrides them.
        initializeFromSavedInstanceState(savedInstanceState)
        setupTabs()
    }

    // ViewPager2 adapter class
    private class TournamentsPagerAdapter(
        fa: FragmentActivity,
        private val tabs: List<String>,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(fa) {
        
        override fun getItemCount(): Int = tabs.size
        
        /**
         * Returns the fragment instances already built in setupTabs rather than creating new ones.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    private fun setupTabs() {
        // With no venue, the pager gets no adapter and the tab strip stays empty.
        if (mVenue == null) {
            return
        }

        val tabLayout: TabLayout = mView!!.findViewById(R.id.tournaments_by_venue_parent_tabLayout)
        val viewPager: ViewPager2 = mView!!.findViewById(R.id.tournaments_by_venue_parent_viewPager)
        
        val tabTitles = mutableListOf<String>()
        val fragmentList = mutableListOf<Fragment>()

        // Always add upcoming tournaments tab
        tabTitles.add(getString(R.string.tab_upcoming))
        fragmentList.add(TournamentsByVenueFragment.newInstance(mVenue))

        // Add events tab if available
        if (mVenue!!.hasUpcomingSeries == true) {
            tabTitles.add(getString(R.string.tab_events))
            fragmentList.add(SeriesByVenueFragment.newInstance(mVenue))
        }

        // Add live clocks tab if available
        if (mVenue!!.showLive == true) {
            tabTitles.add(getString(R.string.tab_live_clocks))
            fragmentList.add(LiveTournamentFragment.newInstance(mVenue))
        }

        // Setup ViewPager2 adapter
        val adapter = TournamentsPagerAdapter(requireActivity(), tabTitles, fragmentList)
        viewPager.adapter = adapter
        
        // Keeps one page on each side alive off screen.
        viewPager.offscreenPageLimit = 1
        viewPager.isUserInputEnabled = false // Disable swipe
        
        // Handle default tab selection
        if (mVenue!!.hasUpcomingSeries == true && mDefaultTab.equals("Events", ignoreCase = true)) {
            // The switch is deferred through Pandler.runIn with 150 instead of being made right
            // away.
            Pandler.runIn(150) {
                viewPager.currentItem = 1 // Switch to events tab
            }
        }

        // Connect TabLayout with ViewPager2
        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        // Attaching creates one tab per adapter item and names each one from tabTitles at the same
        // position.
        tabLayoutMediator.attach()
    }
}
