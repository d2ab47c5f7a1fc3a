/*
 * Shows a scheduled series as a swipeable month calendar, with one page per month from the series
 * start month through its end month. newInstance carries the series as JSON in the arguments, and
 * onCreate parses it back and keeps its tournaments and its start and end dates. When
 * onViewCreated builds the pager, the adapter reads those fields to make the month list and to
 * index each tournament by its start day. It then hands both to a ScheduledSeriesMonthViewFragment
 * for each page. The page change listener keeps the month title and the back and next arrows in
 * step with the current page.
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
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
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

public class ScheduledSeriesCalendarFragment extends Fragment implements View.OnClickListener {

    /**
     * Pattern for the header title: a full month name and a four-digit year. onCreate formats it
     * with Locale.US, so the month name is always English.
     */
    private static final String DATE_FORMAT = "MMMM yyyy";

    private List<Tournament> mTournaments;
    private Series mSeries;
    private DateFormat mDateFormatter;

    private View mView;

    /**
     * Both stay null unless the series lists tournaments. In that case the adapter builds no
     * months and the pager is empty.
     */
    private Date mStartDate, mEndDate;

    private ViewPager mCalendarPager;
    private CalendarPagerAdapter mCalendarPagerAdapter;

    private RobotoTextView mCurrentMonthText;
    private ImageView mBackArrow, mNextArrow;

    /**
     * The series travels as a JSON string under "series", which onCreate reads back.
     */
    public static ScheduledSeriesCalendarFragment newInstance(Series series) {
        ScheduledSeriesCalendarFragment fragment = new ScheduledSeriesCalendarFragment();
        Bundle args = new Bundle();

        Gson gson = new Gson();
        String seriesJson = gson.toJson(series, Series.class);

        args.putString("series", seriesJson);
        fragment.setArguments(args);
        return fragment;
    }

    public ScheduledSeriesCalendarFragment() {
        this.mTournaments = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String seriesJson = getArguments().getString("series");
        if (Util.isPresent(seriesJson)) {
            Gson gson  = new Gson();
            mSeries = gson.fromJson(seriesJson, Series.class);

            // Tournaments and dates are taken only when the series lists tournaments. Otherwise
            // mTournaments stays the empty list from the constructor and both dates stay null.
            if (mSeries != null && Util.isPresent(mSeries.getTournaments())) {
                mTournaments = mSeries.getTournaments();

                mStartDate = DateUtil.fromISO8601Date(mSeries.getStartDate());
                mEndDate = DateUtil.fromISO8601Date(mSeries.getEndDate());
            }
        }
        getArguments().clear();

        mDateFormatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scheduled_series_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;

        setupCalendarPager();
    }

    /**
     * Each arrow moves one page with smooth scrolling. The bounds checks keep the position between
     * 0 and getCount()-1, so a click past either edge does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == mBackArrow) {
            int pagerCurrentPosition = mCalendarPager.getCurrentItem();
            if(pagerCurrentPosition > 0){
                mCalendarPager.setCurrentItem(pagerCurrentPosition-1, true);
            }
        } else if (v == mNextArrow) {
            int pagerCurrentPosition = mCalendarPager.getCurrentItem();
            if ((pagerCurrentPosition + 1) < mCalendarPagerAdapter.getCount()) {
                mCalendarPager.setCurrentItem(pagerCurrentPosition+1, true);
            }
        }
    }

    /**
     * Must run after onCreate has set the dates and tournaments, because the adapter constructor
     * reads mStartDate, mEndDate and mTournaments. It also relies on onViewCreated having stored
     * mView.
     */
    private void setupCalendarPager() {
        mCurrentMonthText = mView.findViewById(R.id.scheduled_tournament_calendar_current_month_text);

        mBackArrow = mView.findViewById(R.id.scheduled_tournament_calendar_back_arrow);
        mBackArrow.setOnClickListener(this);

        mNextArrow = mView.findViewById(R.id.scheduled_tournament_calendar_next_arrow);
        mNextArrow.setOnClickListener(this);

        mCalendarPagerAdapter = new CalendarPagerAdapter(getChildFragmentManager());
        mCalendarPager = mView.findViewById(R.id.scheduled_tournament_calendar_viewPager);
        mCalendarPager.setAdapter(mCalendarPagerAdapter);
        mCalendarPager.addOnPageChangeListener(mPageChangeListener);

        // Calls the listener directly for page 0 so the title and arrows are set before any swipe.
        // The listener skips this when there are no months.
        mPageChangeListener.onPageSelected(0);
    }

    private class CalendarPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Months here are 1-based, because each entry stores Calendar.MONTH + 1.
         */
        private List<MonthYearObject> monthYears;
        private Map<String,String> tournamentsMap;
        // date key "month-day-year" (zero-based month) -> dash-separated tournament indices, e.g. "1-23"

        public CalendarPagerAdapter(FragmentManager fm) {
            super(fm);

            this.monthYears = new ArrayList<>();
            this.tournamentsMap = new HashMap<>();

            // Both calendars move to day 1, and the end moves one month further, so the loop adds
            // every month from the start month through the end month. For a series from the 20th
            // of March to the 5th of May, c starts at March 1 and endCal at June 1, which yields
            // March, April and May.
            if(mStartDate != null && mEndDate != null){
                Calendar c = Calendar.getInstance();
                c.setTime(mStartDate);
                c.set(Calendar.DATE, 1);

                Calendar endCal = Calendar.getInstance();
                endCal.setTime(mEndDate);
                endCal.set(Calendar.DATE, 1);
                endCal.add(Calendar.MONTH, 1); // we want the end month to show up

                while(endCal.after(c)) {
                    Calendar currC = Calendar.getInstance();
                    currC.setTime(c.getTime());

                    MonthYearObject monthYear = new MonthYearObject(currC.get(Calendar.MONTH)+1, currC.get(Calendar.YEAR));
                    monthYears.add(monthYear);

                    c.add(Calendar.MONTH, 1);
                }
            }

            // tourneyCount is each tournament's position in mTournaments. It rises even when a
            // start time fails to parse, so the stored indices stay valid positions for the month
            // view's lookups.
            int tourneyCount = 0;
            for(Tournament tournament : mTournaments){
                Date date = DateUtil.dateFromString(tournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                if(date != null){
                    Calendar tournamentDateCal = Calendar.getInstance();
                    tournamentDateCal.setTime(date);

                    // Day keys use the zero-based month and the default time zone from
                    // Calendar.getInstance. A tournament starting on the 3rd of January is keyed
                    // "0-3-" followed by the year.
                    String tournamentKey = tournamentDateCal.get(Calendar.MONTH) + "-" + tournamentDateCal.get(Calendar.DATE) + "-" + tournamentDateCal.get(Calendar.YEAR);
                    // Tournaments on the same day are joined with dashes: if tournaments 0 and 2
                    // share a day, the value becomes "0-2".
                    if(tournamentsMap.containsKey(tournamentKey)){
                        String tourneyIndicies = tournamentsMap.get(tournamentKey);
                        tourneyIndicies += "-" + tourneyCount;
                        tournamentsMap.put(tournamentKey,tourneyIndicies);
                    }else{
                        tournamentsMap.put(tournamentKey,String.valueOf(tourneyCount));
                    }
                }

                tourneyCount++;
            }

        }

        @Override
        public Fragment getItem(int position) {
            MonthYearObject monthYear = monthYears.get(position);

            // Every page receives the full tournament list, a one-element series list and the
            // whole day index. The month fragment then matches only its own days by key.
            return ScheduledSeriesMonthViewFragment.newInstance(monthYear.month, monthYear.year, mTournaments, new ArrayList<Series>(){{add(mSeries);}}, tournamentsMap);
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
     * month is 1-based (1 for January), and year is the full calendar year.
     */
    class MonthYearObject {
        int month;
        int year;

        MonthYearObject(int month, int year){
            this.month = month;
            this.year = year;
        }
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {

            // Guards against an empty month list, for example a series without tournaments, where
            // get(position) would throw.
            if(Util.isPresent(mCalendarPagerAdapter.getMonthYears())){
                MonthYearObject monthYear = mCalendarPagerAdapter.getMonthYears().get(position);

                Calendar calendar = Calendar.getInstance();
                // month-1 converts back to Calendar's zero-based month. Setting the day to 1 keeps
                // today's day number from spilling into the next month, as the 31st would in a
                // 30-day month.
                calendar.set(Calendar.MONTH, monthYear.month-1);
                calendar.set(Calendar.YEAR, monthYear.year);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                mCurrentMonthText.setText(mDateFormatter.format(calendar.getTime()));

                // The back arrow is hidden on the first page and the next arrow on the last page.
                // For a one-month series, both are hidden.
                mBackArrow.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
                mNextArrow.setVisibility((position == mCalendarPagerAdapter.getCount()-1) ? View.GONE : View.VISIBLE);
            }
        }
    };
}
