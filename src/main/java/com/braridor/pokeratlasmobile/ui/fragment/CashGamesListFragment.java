/*
 * Shows cash games in a two-tab pager, the first for offered games and the second for games in
 * progress. When its view is created it fetches details for each cached venue that has cash games,
 * counting every cached venue until all are accounted for, then builds the pager in setupFragment.
 * Venues that are open and flagged to show live fill mLiveVenues, and if any exist the second tab
 * is selected. The parent reads the current tab through getSelectedTabPosition.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.BusinessStatus;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

public class CashGamesListFragment extends Fragment {

    /**
     * Detailed venues from the current request round; the offered tab receives them.
     */
    private final List<Venue> mVenues = new ArrayList<>();
    /**
     * Subset of mVenues that is open and shown live; only its emptiness is used, to pick the
     * starting tab.
     */
    private final List<Venue> mLiveVenues = new ArrayList<>();

    private TabLayout tabLayout;
    private ProgressBar mProgressBar;
    private ViewPager mViewPager;

    private FirebaseAnalyticsHelper mAnalyticsHelper;
    /**
     * Cached venues accounted for so far in this round, including ones skipped for having no cash
     * games.
     */
    private int venueRequestCount = 0;

    public static CashGamesListFragment newInstance() {
        return new CashGamesListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAnalyticsHelper = new FirebaseAnalyticsHelper(requireActivity());
        View mView = inflater.inflate(R.layout.fragment_cash_games_list, container, false);

        mProgressBar = mView.findViewById(R.id.cash_games_progressBar);
        mViewPager = mView.findViewById(R.id.cash_games_viewPager);
        tabLayout = mView.findViewById(R.id.cash_games_tabLayout);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        makeVenuesRequest();
    }

    private void makeVenuesRequest() {
        final List<Venue> venues = PokerAtlasSingleton.getInstance().getVenues();
        // Both lists are cleared here and nowhere else, so setupFragment must not run twice in one
        // round or mLiveVenues would hold duplicates.
        mVenues.clear();
        mLiveVenues.clear();

        // When Util.isPresent rejects the cached list, no pager is built and the tabs stay empty.
        if (Util.isPresent(venues)) {
            mProgressBar.setVisibility(View.VISIBLE);
            venueRequestCount = 0;
            for (Venue venue : venues) {
                if (venue.getHasCashGames()) {
                    VenuesManager.getVenueById(venue.getId().intValue(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse response, int venueId) {
                            venueRequestCount++;
                            if (response.getVenue() != null) {
                                Venue venue = response.getVenue();
                                mVenues.add(venue);
                            }

                            // Compared with the full cached list, not the cash-game count.
                            // Example: 4 venues with 1 having cash games: three count
                            // synchronously to 3, the response makes 4 and builds the pager.
                            if (venueRequestCount == venues.size()) {
                                mProgressBar.setVisibility(View.GONE);
                                setupFragment();
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // An error still counts so the pager appears; that venue is simply
                            // missing from the offered tab.
                            venueRequestCount++;
                            if (venueRequestCount == venues.size()) {
                                mProgressBar.setVisibility(View.GONE);
                                setupFragment();
                            }
                        }
                    });
                } else {
                    venueRequestCount++;
                    if (venueRequestCount == venues.size()) {
                        mProgressBar.setVisibility(View.GONE);
                        setupFragment();
                    }
                }
            }
        }
    }

    private void setupFragment() {
        // The last callback can arrive after detachment, when getChildFragmentManager and
        // requireContext would throw.
        if (!isAdded()) return;

        for (Venue venue : mVenues) {
            // A venue counts as live only if it is open and flagged to show live; other business
            // statuses are left out.
            if (BusinessStatus.find(venue.getBusinessStatusCd()) == BusinessStatus.OPEN
                    && venue.getShowLive()) {
                mLiveVenues.add(venue);
            }
        }

        // Uses the child fragment manager because the pages live inside this fragment.
        CashGamesPagerAdapter adapter = new CashGamesPagerAdapter(getChildFragmentManager(), requireContext());
        mViewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(mViewPager);
        // The listener keeps the pager in step with taps and logs one analytics event per tab;
        // positions other than 0 and 1 log nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        mAnalyticsHelper.logNavigationClick("offered_cash");
                        break;
                    case 1:
                        mAnalyticsHelper.logNavigationClick("live_cash");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Selecting tab 1 runs the listener above, so the live_cash event is logged and the pager
        // moves to the in-progress page.
        if (!mLiveVenues.isEmpty()) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Reads the pager, not the tab layout; valid only after onCreateView has assigned mViewPager.
     */
    public int getSelectedTabPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Two pages, titled from the string resources read in the constructor, whose order matches
     * getItem.
     */
    private class CashGamesPagerAdapter extends FragmentPagerAdapter {

        private final String[] tabs;

        public CashGamesPagerAdapter(FragmentManager fm, Context context) {
            // With this behavior only the page on screen is moved to resumed; the other page is
            // held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            tabs = new String[]{
                    context.getString(R.string.tab_offered_games),
                    context.getString(R.string.tab_games_in_progress)
            };
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Page 0 gets a copy of mVenues as they are when the page is created; any other
            // position gets the live page, which takes no venues.
            return i == 0 ? OfferedCashByAreaFragment.newInstance(mVenues) : LiveCashByAreaFragment.newInstance();
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }
}
