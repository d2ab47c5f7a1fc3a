/*
 * Lays out a tournament schedule as a swipeable pager with one page per calendar month, from the
 * month of the earliest tournament start to the month of the latest. newInstance stores the
 * tournament and series lists as JSON in the arguments; onCreate restores them from saved state or
 * arguments, and onSaveInstanceState writes them back. When the view is created,
 * setupCalendarPager sorts tournaments by start time, derives the date range, builds the adapter,
 * and opens on the current month when it lies inside the range. A header shows the selected month,
 * and back and next arrows step between pages and are hidden at either end.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.util.sort.TournamentStartTimeComparator;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FullScheduleCalendarFragment extends Fragment implements View.OnClickListener {

	// Date format used for formatting date methods
	private static final String DATE_FORMAT = "MMMM yyyy";
	/**
	 * Built in onCreate with Locale.US, so header month names are English whatever the device
	 * language.
	 */
	private DateFormat mDateFormatter;

	private View             mView;
	private ViewPager        mCalendarPager;
	private ImageView        mNextArrow;
	private ImageView        mBackArrow;
	private RobotoTextView   mCurrentMonthText;
	private CalendarPagerAdapter mCalendarPagerAdapter;

	/**
	 * Both lists start empty, so setup and the adapter still run when a bundle lacks either key.
	 */
	private List<Tournament> mTournaments = new ArrayList<>();
	private List<Series> mSeriesList = new ArrayList<>();
	/**
	 * Start times of the first and last tournament in sorted order; the adapter constructor reads
	 * both, so they must be set before it is built, and a null from parsing leaves the pager with
	 * no pages.
	 */
	private Date             mStartDate;
	private Date             mEndDate;


	/**
	 * Updates the header text and arrow visibility for the selected page; setup also calls it
	 * directly for page 0, because adding a listener does not report the page already shown.
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Skipped when there are no months, since get(position) would then fail.
			if (Util.isPresent(mCalendarPagerAdapter.getMonthYears())) {
				MonthYearObject monthYearObject = mCalendarPagerAdapter.getMonthYears().get(position);
				Calendar currentMonth = Calendar.getInstance();
				// MonthYearObject months are 1-based while Calendar.MONTH is 0-based, hence the
				// minus one; day 1 is set so that a current day such as the 31st cannot roll a
				// shorter month forward into the next.
				currentMonth.set(Calendar.MONTH, monthYearObject.month - 1);
				currentMonth.set(Calendar.YEAR, monthYearObject.year);
				currentMonth.set(Calendar.DAY_OF_MONTH, 1);
				mCurrentMonthText.setText(mDateFormatter.format(currentMonth.getTime()));

				// Hide/Show back and next arrows
				mBackArrow.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
				mNextArrow.setVisibility(position == mCalendarPagerAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * The lists travel as Gson JSON strings under the same keys that onCreate and
	 * onSaveInstanceState use.
	 */
	public static FullScheduleCalendarFragment newInstance(List<Tournament> tournaments, List<Series> seriesList) {

		FullScheduleCalendarFragment fullScheduleCalendarFragment = new FullScheduleCalendarFragment();

		Bundle arguments = new Bundle();
		arguments.putString("seriesList", new Gson().toJson(seriesList, new TypeToken<List<Series>>(){}.getType()));
		arguments.putString("tournaments", new Gson().toJson(tournaments, new TypeToken<List<Tournament>>(){}.getType()));

		fullScheduleCalendarFragment.setArguments(arguments);

		return fullScheduleCalendarFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		mDateFormatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);

		// Saved state is preferred because the arguments are cleared below, so after a recreation
		// only the saved copy still holds the lists; a missing or absent string leaves that list
		// empty.
		Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
		String tournaments = args.getString("tournaments");
		if (Util.isPresent(tournaments)){
			mTournaments = new Gson().fromJson(tournaments, new TypeToken<List<Tournament>>(){}.getType());
		}

		String seriesList = args.getString("seriesList");
		if (Util.isPresent(seriesList)){
			mSeriesList = new Gson().fromJson(seriesList, new TypeToken<List<Series>>(){}.getType());
		}

		// Arguments are emptied once parsed, so after this the lists exist only in these fields
		// and the saved instance state.
		getArguments().clear();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {

		super.onSaveInstanceState(outState);
		outState.putString("seriesList", new Gson().toJson(mSeriesList, new TypeToken<List<Series>>(){}.getType()));
		outState.putString("tournaments", new Gson().toJson(mTournaments, new TypeToken<List<Tournament>>(){}.getType()));
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_scheduled_series_calendar, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		mView = view;
		setupCalendarPager();
	}

	@Override
	public void onClick(View view) {

		// Bounds are checked here as well as by hiding the arrows, so a click can only select a
		// page from 0 to count - 1.
		if (view == mBackArrow) {
			int currentItem = mCalendarPager.getCurrentItem();
			if (currentItem > 0) {
				mCalendarPager.setCurrentItem(currentItem - 1, true);
			}
		} else if (view == mNextArrow) {
			int currentItem = mCalendarPager.getCurrentItem();
			if (currentItem < mCalendarPagerAdapter.getCount() - 1) {
				mCalendarPager.setCurrentItem(currentItem + 1, true);
			}
		}
	}

	private void setupCalendarPager() {

		// With no tournaments there is no date range, so the header, arrows and pager are never
		// set up.
		if (mTournaments.size() <= 0) {
			return;
		}

		// Sorting happens before the adapter is built, so the indices stored in tournamentsMap
		// refer to this sorted order, which is also the list each month page receives.
		Collections.sort(mTournaments, new TournamentStartTimeComparator());
		Tournament firstTournament = mTournaments.get(0);
		Tournament lastTournament = mTournaments.get(mTournaments.size() - 1);

		mStartDate = DateUtil.dateFromString(firstTournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

		mEndDate = DateUtil.dateFromString(lastTournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

		mCurrentMonthText = mView.findViewById(R.id.scheduled_tournament_calendar_current_month_text);
		mBackArrow = mView.findViewById(R.id.scheduled_tournament_calendar_back_arrow);
		mBackArrow.setOnClickListener(this);
		mNextArrow = mView.findViewById(R.id.scheduled_tournament_calendar_next_arrow);
		mNextArrow.setOnClickListener(this);

		// Setup Calendar Pager
		mCalendarPagerAdapter = new CalendarPagerAdapter(getChildFragmentManager());
		mCalendarPager = mView.findViewById(R.id.scheduled_tournament_calendar_viewPager);
		mCalendarPager.setAdapter(mCalendarPagerAdapter);
		mCalendarPager.addOnPageChangeListener(mPageChangeListener);
		mPageChangeListener.onPageSelected(0);

		// Jumps to the month containing today when it lies within the range; otherwise the pager
		// stays on the first month.
		if (Util.isPresent(mCalendarPagerAdapter.getMonthYears())) {
			Calendar currentMonth = Calendar.getInstance();
			List<MonthYearObject> monthYears = mCalendarPagerAdapter.getMonthYears();
			for (int i = 0; i < monthYears.size(); i++) {
				MonthYearObject monthYearObject = mCalendarPagerAdapter.getMonthYears().get(i);
				if (currentMonth.get(Calendar.MONTH) == monthYearObject.month - 1
						&& currentMonth.get(Calendar.YEAR) == monthYearObject.year) {
					mCalendarPager.setCurrentItem(i);
					break;
				}
			}
		}
	}

	/**
	 * One pager page; month runs from 1 to 12, unlike Calendar.MONTH.
	 */
	class MonthYearObject {

		int month;
		int year;

		MonthYearObject(int month, int year) {

			this.month = month;
			this.year = year;
		}
	}

	/**
	 * Computes its month list and day index once, in the constructor, from the fragment's fields
	 * as they stand then; later changes to mTournaments or the dates are not reflected.
	 */
	private class CalendarPagerAdapter extends FragmentStatePagerAdapter {

		private List<MonthYearObject> monthYears = new ArrayList<>();

		/**
		 * Maps a day key "month-day-year", with a 0-based month, to the hyphen-joined indices of
		 * the tournaments starting that day; for example, tournaments at sorted positions 0 and 2
		 * on the sixth day of the first month give key "0-6-Y" with value "0-2".
		 */
		private Map<String, String> tournamentsMap = new HashMap<>();

		public CalendarPagerAdapter(FragmentManager fm) {

			super(fm);
			if (mStartDate != null && mEndDate != null) {
				// Both ends move to day 1 and the end moves one month further, so the loop covers
				// the first through the last month inclusive: a first start on the 15th of month M
				// and a last on the 2nd of month M+2 give pages M, M+1 and M+2.
				Calendar start = Calendar.getInstance();
				start.setTime(mStartDate);
				start.set(Calendar.DAY_OF_MONTH, 1);

				Calendar end = Calendar.getInstance();
				end.setTime(mEndDate);
				end.set(Calendar.DAY_OF_MONTH, 1);
				end.add(Calendar.MONTH, 1);

				while (end.after(start)) {
					Calendar current = Calendar.getInstance();
					current.setTime(start.getTime());
					// Stored 1-based; adding a month lets Calendar carry December into January of
					// the next year.
					monthYears.add(new MonthYearObject(current.get(Calendar.MONTH) + 1, current.get(Calendar.YEAR)));
					start.add(Calendar.MONTH, 1);
				}
			}

			int count = 0;
			for (Tournament tournament : mTournaments) {
				Date startDate = DateUtil.dateFromString(tournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

				if (startDate != null) {
					Calendar current = Calendar.getInstance();
					current.setTime(startDate);

					String key = current.get(Calendar.MONTH)+"-"+current.get(Calendar.DAY_OF_MONTH)+"-"+current.get(Calendar.YEAR);
					if (tournamentsMap.containsKey(key)) {
						tournamentsMap.put(key, tournamentsMap.get(key) + "-" + count);
					} else {
						tournamentsMap.put(key, String.valueOf(count));
					}

				}
				// count advances even when a date fails to parse, so every stored index still
				// matches the tournament's position in mTournaments.
				count++;
			}
		}

		@Override
		public Fragment getItem(int position) {

			MonthYearObject monthYearObject = monthYears.get(position);
			// Every page gets the full lists and the whole day map, not only its own month's
			// tournaments.
			return ScheduledSeriesMonthViewFragment.newInstance(monthYearObject.month, monthYearObject.year, mTournaments, mSeriesList, tournamentsMap);
		}

		@Override
		public int getCount() {

			return monthYears.size();
		}

		public List<MonthYearObject> getMonthYears() {

			return monthYears;
		}
	}

}
