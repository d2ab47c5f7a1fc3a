/*
 * Builds a schedule of the user's favorited tournaments and series, shown in two tabs: a calendar
 * and a list. onCreate fetches the user, and setupTournaments fires one request per favorite of
 * type tournament, tournament occurrence or series. It counts outstanding requests in
 * mRequestCount and collects the results into the shared mTournaments and mSeriesList. Every
 * callback, on success or on error, decrements the counter and calls setupTabs, which builds the
 * pager only once the counter is zero and the loop has finished issuing requests. Users with no
 * favorites just get the spinner hidden and no tabs.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.SeriesManager;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.objects.response.SingleSeriesResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentsResponse;
import com.braridor.pokeratlasmobile.ui.fragment.FullScheduleCalendarFragment;
import com.braridor.pokeratlasmobile.ui.fragment.FullScheduleListFragment;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class FullScheduleActivity extends AppCompatActivity {

    /**
     * Filled by request callbacks in arrival order, so the order of tournaments depends on which
     * responses return first.
     */
    private List<Tournament> mTournaments = new ArrayList<>();
    private List<Series> mSeriesList = new ArrayList<>();
    private ProgressBar mProgressBar;
    /**
     * Requests that have been issued but not yet answered.
     */
    private int mRequestCount = 0;
    /**
     * True while setupTournaments is still looping; it blocks setupTabs if a callback drops the
     * count to zero before all requests are issued.
     */
    private boolean isRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_schedule);

        mProgressBar = findViewById(R.id.full_schedule_progressBar);

        setupToolbar();

        mProgressBar.setVisibility(View.VISIBLE);
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                // Only a non-empty favorites list starts requests.
                List<Favorite> favorites = response.getUser().getFavorites();
                if (Util.isPresent(favorites)) {
                    setupTournaments(favorites);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error, String errorMessage) {
                Toast.makeText(FullScheduleActivity.this, "Could not load schedule", Toast.LENGTH_SHORT).show();
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide animation for both the back button and toolbar up, since
        // onSupportNavigateUp routes here.
        overridePendingTransition(R.anim.activity_slide_in_back, R.anim.activity_slide_out_back);
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.full_schedule_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupTournaments(List<Favorite> favorites) {
        isRequesting = true;
        for (Favorite favorite : favorites) {
            // Favorites of any other type are skipped and never touch the counter. Example:
            // favorites [tournament, series, other] raise mRequestCount to 2.
            if (favorite.getFavoriteableType().equals(FavoriteType.TOURNAMENT.getName())) {
                mRequestCount++;
                // A recurring id can yield several tournaments, and all of them are appended.
                TournamentsManager.getTournamentsByRecurringId(favorite.getFavoriteableId(), new TournamentsManager.RequestListener<TournamentsResponse>() {
                    @Override
                    public void onFinished(TournamentsResponse response, int event_count) {
                        // The counter drops before setupTabs runs, so the last response is the one
                        // that sees zero.
                        mRequestCount--;
                        List<Tournament> tournaments = response.getTournaments();
                        if (Util.isPresent(tournaments)) {
                            mTournaments.addAll(tournaments);
                        }
                        setupTabs();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Errors still decrement, so a failed request cannot leave the counter
                        // above zero with the spinner showing.
                        mRequestCount--;
                        setupTabs();
                    }
                });
            } else if (favorite.getFavoriteableType().equals(FavoriteType.TOURNAMENT_OCCURRENCE.getName())) {
                mRequestCount++;
                TournamentsManager.getTournamentById(favorite.getFavoriteableId(), new TournamentsManager.RequestListener<TournamentResponse>() {
                    @Override
                    public void onFinished(TournamentResponse response, int event_count) {
                        mRequestCount--;
                        Tournament tournament = response.getTournament();
                        if (tournament != null) {
                            mTournaments.add(tournament);
                        }
                        setupTabs();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mRequestCount--;
                        setupTabs();
                    }
                });
            } else if (favorite.getFavoriteableType().equals(FavoriteType.SERIES.getName())) {
                mRequestCount++;
                // The series id is passed as an int via intValue, while the other requests pass
                // the id as returned.
                SeriesManager.getSeriesById(favorite.getFavoriteableId().intValue(), new SeriesManager.RequestListener<SingleSeriesResponse>() {
                    @Override
                    public void onFinished(SingleSeriesResponse response) {
                        mRequestCount--;

                        Series series = response.getSeries();
                        // A series without tournaments is dropped entirely, including from
                        // mSeriesList.
                        if (series != null && Util.isPresent(series.getTournaments())) {
                            mSeriesList.add(series);
                            mTournaments.addAll(series.getTournaments());
                        }
                        setupTabs();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mRequestCount--;
                        setupTabs();
                    }
                });
            }
        }
        // This final call covers the cases where no request was issued or every callback already
        // ran during the loop; otherwise the last callback builds the tabs.
        isRequesting = false;
        setupTabs();
    }

    private void setupTabs() {
        // Example: with two requests, the first response leaves the count at 1 and returns; the
        // second brings it to 0 and builds the pager.
        if (mRequestCount == 0 && !isRequesting) {
            mProgressBar.setVisibility(View.GONE);

            TabLayout tabs = findViewById(R.id.full_schedule_tabLayout);
            ViewPager viewPager = findViewById(R.id.full_schedule_viewPager);

            // Both fragments get the same lists; index 0 is the calendar and index 1 is the list,
            // matching tabTitles.
            List<Fragment> tabFragments = new ArrayList<Fragment>() {{
                add(FullScheduleCalendarFragment.newInstance(mTournaments, mSeriesList));
                add(FullScheduleListFragment.newInstance(mTournaments, mSeriesList));
            }};

            viewPager.setAdapter(new CalendarListPagerAdapter(getSupportFragmentManager(), tabFragments));
            tabs.setupWithViewPager(viewPager);
        }
    }

    private class CalendarListPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        String tabTitles[] = new String[] { "Calendar View", "List View" };

        public CalendarListPagerAdapter(FragmentManager fm, List<Fragment> tabs) {
            super(fm);
            fragments = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles array, so it must stay in step with the
            // fragments list built in setupTabs.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
