/*
 * Hosts three pages in a ViewPager linked to a TabLayout: upcoming tournaments, series and live
 * clocks. The inner pager adapter creates each page on demand and stores it in a field of this
 * fragment. That lets a tab selection ask the page for its screen view, and lets getSeriesList
 * read from the series page. Each selection also logs a navigation click. An argument can suppress
 * the initial selection of the first tab, and with it the first logs.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.util.List;

/**
 * Tab host for the tournament lists: upcoming tournaments, series and the area's live clocks.
 */
public class TournamentsListFragment extends Fragment {

    /**
     * Tab indexes; they must match the order of the titles in the adapter's tabs array and the
     * cases in getItem and instantiateItem.
     */
    private static final int TAB_TOURNAMENTS = 0;
    private static final int TAB_SERIES = 1;
    private static final int TAB_CLOCKS = 2;

    private ViewPager mViewPager;
    private TabLayout tabLayout;

    /**
     * Stays true until the first select or reselect of any tab, so only the first reselect of the
     * upcoming tab counts as a visit.
     */
    private boolean firstLoad = true;

    private SeriesFragment mSeriesFragment;
    private UpcomingFragment mUpcomingFragment;
    private LiveClocksFragment mLiveClocksFragment;

    private FirebaseAnalyticsHelper mAnalyticsHelper;
    /**
     * Read from the "skipScreenView" argument in onViewCreated. When true, the first tab is not
     * selected in code, so nothing is logged until the user picks a tab.
     */
    private boolean skipScreenView = false;


    public static TournamentsListFragment newInstance(boolean skipScreenView) {
        TournamentsListFragment fragment = new TournamentsListFragment();
        Bundle args = new Bundle();
        args.putBoolean("skipScreenView", skipScreenView);
        fragment.setArguments(args);
        return fragment;
    }

    public TournamentsListFragment() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournaments_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            skipScreenView = getArguments().getBoolean("skipScreenView", false);
        }
        mAnalyticsHelper = new FirebaseAnalyticsHelper(getActivity());
        TournamentsListPagerAdapter adapter = new TournamentsListPagerAdapter(getChildFragmentManager(), requireContext());
        mViewPager = view.findViewById(R.id.tournaments_list_viewPager);
        tabLayout = view.findViewById(R.id.tournaments_list_tabLayout);
        // Keeps one page on each side of the current one alive; with the adapter behavior set in
        // its constructor, only the current page is resumed.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the chosen tab, logs that page's screen view if the page
                // already exists, and logs a navigation click named for the tab.
                mViewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case TAB_TOURNAMENTS:
                        if (mUpcomingFragment != null) {
                            mUpcomingFragment.logScreenView();
                        }
                        mAnalyticsHelper.logNavigationClick("upcoming");
                        break;
                    case TAB_SERIES:
                        if (mSeriesFragment != null) {
                            mSeriesFragment.logScreenView();
                        }
                        mAnalyticsHelper.logNavigationClick("series");
                        break;
                    case TAB_CLOCKS:
                        if (mLiveClocksFragment != null) {
                            mLiveClocksFragment.logScreenView();
                        }
                        mAnalyticsHelper.logNavigationClick("live_clocks");
                        break;
                }
                firstLoad = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // setupWithViewPager has normally already selected tab 0, so selectTab(0) below
                // reaches this method as a reselect. The firstLoad check lets that first reselect
                // log the upcoming screen, while later reselects log nothing.
                if (tab.getPosition() == TAB_TOURNAMENTS && firstLoad) {
                    mAnalyticsHelper.logNavigationClick("upcoming");
                    if (mUpcomingFragment != null) {
                        mUpcomingFragment.logScreenView();
                    }
                }
                firstLoad = false;
            }
        });
        if (!skipScreenView) {
            selectTab(0);
        }

    }

    /**
     * Needs the view to exist first, because mViewPager is assigned in onViewCreated.
     */
    public int getSelectedTabPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Returns null until the series page has been created.
     */
    public List<Series> getSeriesList() {
        if (mSeriesFragment != null) {
            return mSeriesFragment.getSeriesList();
        } else {
            return null;
        }
    }

    /**
     * Does nothing before the view exists or when the position has no tab.
     */
    public void selectTab(int tabPosition) {
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
            if (tab != null) {
                tab.select();
            }
        }
    }


    /**
     * Builds the three pages and their titles. It writes the page fields of the outer fragment,
     * which is why it is a non-static inner class.
     */
    private class TournamentsListPagerAdapter extends FragmentPagerAdapter {

        private final String[] tabs;

        TournamentsListPagerAdapter(FragmentManager fm, Context context) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // The title order sets the page count of 3 and must follow TAB_TOURNAMENTS,
            // TAB_SERIES, TAB_CLOCKS.
            tabs = new String[] {
                    context.getString(R.string.tab_upcoming),
                    context.getString(R.string.tab_events),
                    context.getString(R.string.tab_live_clocks)
            };
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are cached in fields. FragmentPagerAdapter reuses fragments it finds in the
            // FragmentManager without calling getItem, so instantiateItem also stores the pages it
            // returns. Callers still null-check them before a page exists.
            switch (position) {
                case TAB_SERIES:
                    if (mSeriesFragment == null) {
                        mSeriesFragment = SeriesFragment.newInstance();
                    }
                    return mSeriesFragment;
                case TAB_CLOCKS:
                    if (mLiveClocksFragment == null) {
                        mLiveClocksFragment = LiveClocksFragment.newInstance();
                    }
                    return mLiveClocksFragment;
                case TAB_TOURNAMENTS:
                // Any position other than 1 or 2 gets the upcoming page.
                default:
                    if (mUpcomingFragment == null) {
                        mUpcomingFragment = UpcomingFragment.newInstance();
                    }
                    return mUpcomingFragment;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The casts below rely on each position always holding the same page class, which
            // getItem guarantees.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case TAB_SERIES:
                    mSeriesFragment = (SeriesFragment) fragment;
                    break;
                case TAB_CLOCKS:
                    mLiveClocksFragment = (LiveClocksFragment) fragment;
                    break;
                default:
                    mUpcomingFragment = (UpcomingFragment) fragment;
                    break;
            }
            return fragment;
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
