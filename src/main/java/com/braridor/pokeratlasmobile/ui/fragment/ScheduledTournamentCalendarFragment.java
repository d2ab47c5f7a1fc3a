/*
 * Shows a venue's scheduled tournaments as a swipeable set of calendar months, one page per month
 * from the first tournament's month through the last one's. The tournament list and the venue come
 * in as Gson JSON in the fragment arguments; onCreate parses them and sets the start and end
 * dates. Once the view exists, setupCalendarPager builds CalendarPagerAdapter, which derives the
 * month list and a day-to-tournament index map from those fields, so onCreate must have run first.
 * The page change listener keeps the month title and the back and next arrows in step with the
 * visible page, and each page is a ScheduledTournamentMonthViewFragment.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScheduledTournamentCalendarFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_TOURNAMENTS = "tournaments";
    private static final String ARG_VENUE = "venue";
    /**
     * Full month name then four-digit year, formatted in US English by mDateFormatter for the
     * header above the pager.
     */
    private static final String DATE_FORMAT = "MMMM yyyy";
    /**
     * Pattern for the server start time strings, with milliseconds and a numeric zone offset.
     */
    private static final String SERVER_DATE_FORMAT_WITH_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private ImageView mBackArrow;
    private ImageView mNextArrow;
    private RobotoTextView mCurrentMonthText;
    private ViewPager mCalendarPager;
    private CalendarPagerAdapter mCalendarPagerAdapter;
    /**
     * Start times of the first and last tournaments; both stay null when no list was parsed, and
     * then the pager gets no pages.
     */
    private Date mStartDate;
    private Date mEndDate;
    private DateFormat mDateFormatter;
    private List<Tournament> mTournaments = new ArrayList<>();
    private View mView;
    private Venue mVenue;

    public ScheduledTournamentCalendarFragment() {
    }

    /**
     * Both inputs go into the arguments bundle as JSON so the framework can recreate the fragment
     * with the same data.
     */
    public static ScheduledTournamentCalendarFragment newInstance(List<Tournament> tournaments, Venue venue) {
        ScheduledTournamentCalendarFragment fragment = new ScheduledTournamentCalendarFragment();
        Bundle args = new Bundle();
        String venueJson = new Gson().toJson(venue, Venue.class);
        args.putString(ARG_VENUE, venueJson);
        String tournamentsJson = new Gson().toJson(tournaments, new TypeToken<List<Tournament>>(){}.getType());
        args.putString(ARG_TOURNAMENTS, tournamentsJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDateFormatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);

        // Arguments are kept after reading, so a recreated instance reads them again.
        if (getArguments() != null) {
            String jsonString = getArguments().getString(ARG_TOURNAMENTS);

            if (Util.isPresent(jsonString)) {
                mTournaments = new Gson().fromJson(jsonString,
                        new TypeToken<List<Tournament>>() {}.getType());

                if (Util.isPresent(mTournaments)) {
                    // Only the first and last entries set the range of months; the entries between
                    // them are not read here.
                    mStartDate = DateUtil.dateFromString(mTournaments.get(0).getStartTimeServer(),
                            SERVER_DATE_FORMAT_WITH_TIME);
                    mEndDate = DateUtil.dateFromString(mTournaments.get(mTournaments.size() - 1).getStartTimeServer(),
                            SERVER_DATE_FORMAT_WITH_TIME);
                }
            }

            jsonString = getArguments().getString(ARG_VENUE);
            if (Util.isPresent(jsonString)) {
                mVenue = new Gson().fromJson(jsonString, Venue.class);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scheduled_tournament_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        setupCalendarPager();
    }

    private void setupCalendarPager() {
        mCurrentMonthText = mView.findViewById(R.id.scheduled_tournament_calendar_current_month_text);
        mBackArrow = mView.findViewById(R.id.scheduled_tournament_calendar_back_arrow);
        mBackArrow.setOnClickListener(this);

        mNextArrow = mView.findViewById(R.id.scheduled_tournament_calendar_next_arrow);
        mNextArrow.setOnClickListener(this);

        // The constructor derives the pages from mStartDate, mEndDate and mTournaments, so
        // onCreate must have set them; the child fragment manager is used because the pages are
        // nested in this fragment.
        mCalendarPagerAdapter = new CalendarPagerAdapter(getChildFragmentManager());
        mCalendarPager = mView.findViewById(R.id.scheduled_tournament_calendar_viewPager);
        mCalendarPager.setAdapter(mCalendarPagerAdapter);
        mCalendarPager.addOnPageChangeListener(mPageChangeListener);
        // Called by hand because adding the listener does not report the page already showing, so
        // without it the title and arrows would not reflect page 0.
        mPageChangeListener.onPageSelected(0);
    }

    @Override
    public void onClick(View v) {
        if (v == mBackArrow) {
            // pop to previous calendar page
            int current = mCalendarPager.getCurrentItem();
            // The back arrow is hidden on page 0, but this check still keeps the index from going
            // below 0.
            if (current > 0)
                mCalendarPager.setCurrentItem(current - 1, true);
        } else if (v == mNextArrow) {
            // push to next calendar page
            int current = mCalendarPager.getCurrentItem();
            // Keeps the index within getCount() - 1 even if the next arrow is tapped on the last
            // page.
            if (current < mCalendarPagerAdapter.getCount() - 1)
                mCalendarPager.setCurrentItem(current + 1, true);
        }
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int state, float v, int i2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Nothing to show when no months were built, as happens when no start or end date was
            // parsed.
            if (!Util.isPresent(mCalendarPagerAdapter.getMonthYears()))
                return;

            MonthYearObject monthYearObject = mCalendarPagerAdapter.getMonthYears().get(position);

            Calendar currCalendar = Calendar.getInstance();
            // monthYearObject.month is 1 to 12 while Calendar.MONTH is 0 to 11, hence the minus
            // one.
            currCalendar.set(Calendar.MONTH, monthYearObject.month-1);
            currCalendar.set(Calendar.YEAR, monthYearObject.year);
            // Day 1 keeps the date inside the target month; otherwise today's day of month, say
            // the 31st, would roll a 30-day month over into the next one when the fields resolve.
            currCalendar.set(Calendar.DAY_OF_MONTH, 1);

            mCurrentMonthText.setText(mDateFormatter.format(currCalendar.getTime()));

            if (position == 0) {
                // at start of range, no back button
                mBackArrow.setVisibility(View.GONE);
            } else {
                mBackArrow.setVisibility(View.VISIBLE);
            }
            if (position == mCalendarPagerAdapter.getCount() - 1) {
                // at end of range, no next button
                mNextArrow.setVisibility(View.GONE);
            } else {
                mNextArrow.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Builds its month list and day index once, in the constructor, from the enclosing fragment's
     * fields.
     */
    private class CalendarPagerAdapter extends FragmentStatePagerAdapter {
        private List<MonthYearObject> monthYears;
        private Map<String, String> tournamentsMap;

        public CalendarPagerAdapter(FragmentManager fm) {
            super(fm);
            monthYears = new ArrayList<>();
            tournamentsMap = new HashMap<>();

            if (mStartDate != null && mEndDate != null) {
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(mStartDate);
                startCal.set(Calendar.DAY_OF_MONTH, 1);

                Calendar endCal = Calendar.getInstance();
                endCal.setTime(mEndDate);
                endCal.set(Calendar.DAY_OF_MONTH, 1);
                // endCal becomes midnight on the 1st of the month after the last tournament, while
                // startCal keeps its time of day, so the loop stops once startCal reaches that
                // month. Example: start in month 3 at 19:00, end in month 5; endCal is the 1st of
                // month 6 at 00:00, the loop adds months 3, 4 and 5, and the 1st of month 6 at
                // 19:00 is not before endCal.
                endCal.set(Calendar.HOUR_OF_DAY, 0);
                endCal.set(Calendar.MINUTE, 0);
                endCal.set(Calendar.SECOND, 0);
                endCal.set(Calendar.MILLISECOND, 0);
                endCal.add(Calendar.MONTH, 1);

                while (endCal.after(startCal)) {
                    Calendar currCal = Calendar.getInstance();
                    currCal.setTime(startCal.getTime());

                    // Stored 1-based, so month 0 from Calendar becomes 1.
                    MonthYearObject monthYearObject = new MonthYearObject(currCal.get(Calendar.MONTH) + 1,
                            currCal.get(Calendar.YEAR));
                    monthYears.add(monthYearObject);

                    startCal.add(Calendar.MONTH, 1);
                }
            }

            // i is each tournament's index in mTournaments; it advances even when a date fails to
            // parse, so stored indices always match list positions.
            int i = 0;
            for (Tournament tournament : mTournaments) {
                Date date = DateUtil.dateFromString(tournament.getStartTimeServer(),
                        SERVER_DATE_FORMAT_WITH_TIME);

                if (date != null) {
                    Calendar currCal = Calendar.getInstance();
                    currCal.setTime(date);

                    // Heads up: Calendar months range from 0-11, yo.
                    String key = currCal.get(Calendar.MONTH) + "-"
                            + currCal.get(Calendar.DAY_OF_MONTH) + "-" + currCal.get(Calendar.YEAR);

                    // The value lists the day's indices in mTournaments, e.g. "0" or "0-3".
                    tournamentsMap.merge(key, String.valueOf(i), (a, b) -> a + "-" + b);
                }

                i++;
            }
        }

        @Override
        public Fragment getItem(int position) {
            MonthYearObject monthYear = monthYears.get(position);
            // Every page gets the full list and map; the month view marks only the days whose keys
            // it builds for its own month.
            return ScheduledTournamentMonthViewFragment.newInstance(monthYear.month, monthYear.year,
                    mTournaments, tournamentsMap, mVenue);
        }

        @Override
        public int getCount() {
            return monthYears.size();
        }

        public List<MonthYearObject> getMonthYears() {
            return monthYears;
        }
    }

    /**
     * month is 1 to 12 and year is the full calendar year.
     */
    class MonthYearObject {
        int month;
        int year;

        MonthYearObject(int month, int year) {
            this.month = month;
            this.year = year;
        }
    }
}
