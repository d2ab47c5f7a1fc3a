/*
 * Hosts a venue's tournament views as tabs over a ViewPager2. The venue travels as Gson JSON,
 * first in the arguments from newInstance and after that in the saved instance state.
 * onViewCreated restores both the venue and the chosen default tab before setupTabs builds the
 * pages. "Upcoming" is always present, while "Series" and "Live Clocks" are added only when the
 * venue reports them. TabLayoutMediator labels each tab from the same title list the adapter
 * counts.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.ui.fragment.LiveTournamentFragment;
import com.braridor.pokeratlasmobile.ui.fragment.SeriesByVenueFragment;
import com.braridor.pokeratlasmobile.ui.fragment.TournamentsByVenueFragment;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TournamentsByVenueParentFragment extends Fragment {

    private static final String ARG_VENUE = "venue";

    private View mView;
    private Venue mVenue;
    /**
     * Default tab name; only "Events" (in any case) changes the starting page, so this value keeps
     * the pager on its first page.
     */
    private String mDefaultTab = "Tourneys";

    public static TournamentsByVenueParentFragment newInstance(Venue venue, String defaultTab) {
        TournamentsByVenueParentFragment fragment = new TournamentsByVenueParentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VENUE, new Gson().toJson(venue, Venue.class));
        args.putString("defaultTab", defaultTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tournaments_by_venue_parent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;

        if (getArguments() != null) {
            String venueString = getArguments().getString(ARG_VENUE);
            if (venueString != null) {
                mVenue = new Gson().fromJson(venueString, Venue.class);
            }

            String defaultTab = getArguments().getString("defaultTab");
            if (Util.checkString(defaultTab)) {
                mDefaultTab = defaultTab;
            }

            // Arguments are read once and then emptied; after that, the fields and the saved
            // instance state hold the venue and the default tab.
            getArguments().clear();
        }

        // Saved state is consulted only when the arguments gave no venue, which is the case after
        // recreation because the arguments were emptied on the first pass.
        if (mVenue == null && savedInstanceState != null) {
            String savedVenue = savedInstanceState.getString(ARG_VENUE);
            if (savedVenue != null) {
                mVenue = new Gson().fromJson(savedVenue, Venue.class);
            }
            String savedTab = savedInstanceState.getString("defaultTab");
            if (Util.checkString(savedTab)) {
                mDefaultTab = savedTab;
            }
        }

        // Without a venue the tabs are never built and the view stays empty.
        if (mVenue != null) {
            setupTabs();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mVenue != null) {
            outState.putString(ARG_VENUE, new Gson().toJson(mVenue, Venue.class));
        }
        // defaultTab is always saved, even without a venue, so a recreated fragment keeps the same
        // starting tab.
        outState.putString("defaultTab", mDefaultTab);
    }

    private void setupTabs() {
        TabLayout tabLayout = mView.findViewById(R.id.tournaments_by_venue_parent_tabLayout);
        ViewPager2 viewPager = mView.findViewById(R.id.tournaments_by_venue_parent_viewPager);

        // titles and fragments are filled in pairs, so index i of one matches index i of the
        // other, and the adapter can count pages by titles alone.
        List<String> titles = new ArrayList<>();

        List<Fragment> fragments = new ArrayList<>();

        titles.add("Upcoming");
        fragments.add(TournamentsByVenueFragment.newInstance(mVenue));

        if (mVenue.hasUpcomingSeries()) {
            titles.add("Series");
            fragments.add(SeriesByVenueFragment.newInstance(mVenue));
        }

        if (mVenue.getShowLive()) {
            titles.add("Live Clocks");
            fragments.add(LiveTournamentFragment.newInstance(mVenue));
        }

        TournamentsPagerAdapter adapter = new TournamentsPagerAdapter(
                this.getActivity(),
                titles,
                fragments);

        viewPager.setAdapter(adapter);
        // One page on each side of the current page is kept alive, and swiping is off, so pages
        // change only through the tabs or the delayed jump below.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setUserInputEnabled(false);

        // Index 1 is "Series" only when the venue has upcoming series, which is why both
        // conditions are needed. For example, defaultTab "events" with series gives pages Upcoming
        // and Series, then jumps to Series after 150 ms.
        if (mVenue.hasUpcomingSeries() && mDefaultTab.equalsIgnoreCase("Events")) {
            new Handler().postDelayed(() -> viewPager.setCurrentItem(1), 150);
        }

        new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(titles.get(position))).attach();
    }

    /**
     * Serves the fragment instances built in setupTabs instead of creating new ones, so
     * createFragment returns the same object each time a position is requested.
     */
    private static class TournamentsPagerAdapter extends FragmentStateAdapter {
        private final List<String> tabs;
        private final List<Fragment> fragments;

        public TournamentsPagerAdapter(
                FragmentActivity fm,
                List<String> tabs,
                List<Fragment> fragments) {
            super(fm);
            this.tabs = tabs;
            this.fragments = fragments;
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
