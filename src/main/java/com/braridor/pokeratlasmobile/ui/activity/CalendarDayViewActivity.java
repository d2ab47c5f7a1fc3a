/*
 * Shows one calendar day: a month grid with that day highlighted, a header with its day number and
 * weekday name, and a list of tournaments. onCreate takes the tournament and series lists from
 * PokerAtlasSingleton and reads a date key from the intent. It then builds the toolbar, the grid
 * and the list in that order. The toolbar title and the grid both depend on mCalendarDate, so the
 * key must be parsed before they are built. Tapping a tournament comes back through
 * onTourneyClick, which opens a details screen with the tournament and venue passed as JSON.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.CalendarDayTournamentsAdapter;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FixedHeightGridView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarDayViewActivity extends AppCompatActivity
    implements CalendarDayTournamentsAdapter.CalendarDayTourneyListener {
  /**
   * Intent extra key. Its value is a zero-based month, a day of month and a year joined by
   * hyphens, the same form the grid cells build.
   */
  public static final String ARG_DATE_KEY = "dateKey";

  private List<Tournament> mTournaments = new ArrayList<>();
  private List<Series> mSeriesList = new ArrayList<>();

  /**
   * Day being shown. Stays null when the key does not split into three parts or a part is not a
   * number; the toolbar title and grid setup then skip their date work.
   */
  private Calendar mCalendarDate;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calendar_day_view);
    // Both lists come from the shared singleton rather than the intent, and both are handed
    // unchanged to the tournaments adapter.
    mTournaments = PokerAtlasSingleton.getInstance().getCalendarTournaments();
    mSeriesList = PokerAtlasSingleton.getInstance().getCalendarSeries();

    String dateKey = "";
    if (getIntent() != null && getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      dateKey = bundle.getString(ARG_DATE_KEY);
      bundle.clear();
    }

    // Without a key there is nothing to show. The return keeps the setup steps from running on a
    // finishing activity.
    if (!Util.isPresent(dateKey)) {
      finish();
      return;
    }

    // Date key format: zero-based month, day of month, year
    String[] split = dateKey.split("-");
    if (split.length == 3) {
      try {
        mCalendarDate = Calendar.getInstance();
        // Fields are set one by one on the current calendar instance, so the time of day stays
        // current. For example, parts 1 and 15 give the second month, day 15, because Calendar
        // months count from zero.
        mCalendarDate.set(Calendar.MONTH, Integer.valueOf(split[0]));
        mCalendarDate.set(Calendar.DATE, Integer.valueOf(split[1]));
        mCalendarDate.set(Calendar.YEAR, Integer.valueOf(split[2]));
      } catch (NumberFormatException nfe) {
        nfe.printStackTrace();
        mCalendarDate = null;
      }
    }

    setupToolbar();
    setupCalendar();
    // The list is built only when the singleton holds tournaments; otherwise the RecyclerView gets
    // no adapter.
    if (Util.isPresent(mTournaments)) {
      setupRecyclerView();
    }
  }

  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * Callback from CalendarDayTournamentsAdapter. The series goes into a static field of
   * TournamentDetailsBaseActivity rather than the intent, and only when it is non-null, so a null
   * series leaves the earlier value in place.
   */
  @Override public void onTourneyClick(Tournament tournament, Series series, Venue venue) {
    if (series != null) TournamentDetailsBaseActivity.SERIES = series;
    Intent intent = new Intent(CalendarDayViewActivity.this,
        TournamentDetailsWithVenueImageActivity.class);
    intent.putExtra("tournament",
        new Gson().toJson(tournament, Tournament.class));
    intent.putExtra("venue",
        new Gson().toJson(venue, Venue.class));
    startActivity(intent);
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.calendar_day_view_toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      if (mCalendarDate != null) {
        // Full month name and four-digit year. The US locale keeps month names in English whatever
        // the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
        getSupportActionBar().setTitle(sdf.format(mCalendarDate.getTime()));
      }
    }
  }

  private void setupCalendar() {
    if (mCalendarDate != null) {
      // Calendar.MONTH is zero-based, so the +1 passes the one-based month the adapter expects;
      // setupMonth subtracts it again.
      CalendarDayViewCellAdapter adapter =
          new CalendarDayViewCellAdapter(this, mCalendarDate.get(Calendar.MONTH) + 1,
              mCalendarDate.get(Calendar.YEAR));
      FixedHeightGridView gridView = findViewById(R.id.calendar_day_view_calendar);
      gridView.setAdapter(adapter);

      RobotoTextView dayText = findViewById(R.id.calendar_day_view_header_day_text);
      RobotoTextView dayOfWeek = findViewById(R.id.calendar_day_view_header_day_of_week_text);

      dayText.setText(String.valueOf(mCalendarDate.get(Calendar.DAY_OF_MONTH)));
      dayOfWeek.setText(getDayOfWeek(mCalendarDate.get(Calendar.DAY_OF_WEEK)));
    }
  }

  private void setupRecyclerView() {
    CalendarDayTournamentsAdapter adapter =
        new CalendarDayTournamentsAdapter(this, mTournaments, mSeriesList, this);
    RecyclerView recyclerView = findViewById(R.id.calendar_day_view_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  /**
   * Maps Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, to English names. Any
   * other value gives an empty string.
   */
  private String getDayOfWeek(int day) {
    String dayOfWeek = "";
    switch (day) {
      case 1:
        dayOfWeek = "Sunday";
        break;
      case 2:
        dayOfWeek = "Monday";
        break;
      case 3:
        dayOfWeek = "Tuesday";
        break;
      case 4:
        dayOfWeek = "Wednesday";
        break;
      case 5:
        dayOfWeek = "Thursday";
        break;
      case 6:
        dayOfWeek = "Friday";
        break;
      case 7:
        dayOfWeek = "Saturday";
        break;
    }

    return dayOfWeek;
  }

  /**
   * Holds one month's grid as strings: empty strings for padding cells and month-day-year keys for
   * days. It reads the outer mCalendarDate to find the highlighted cell, so it may only be built
   * once that field is non-null, as setupCalendar ensures.
   */
  public class CalendarDayViewCellAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> dateList;
    /**
     * Day counts for a non-leap year, indexed by zero-based month; setupMonth raises February's 28
     * in leap years.
     */
    private final int[] daysOfMonth =
        { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    private int daysInMonth;
    /**
     * Index in dateList of the shown day. Stays -1 when that day is outside this month and year,
     * so no cell matches.
     */
    private int currentDayPosition = -1;

    public CalendarDayViewCellAdapter(Context context, int month, int year) {
      super();
      this.context = context;
      dateList = new ArrayList<>();
      setupMonth(month, year);
    }

    private int getNumberOfDaysOfMonth(int i) {
      return daysOfMonth[i];
    }

    public String getItem(int position) {
      return dateList.get(position);
    }

    @Override public int getCount() {
      return dateList.size();
    }

    private void setupMonth(int month, int year) {
      // month is one-based here, so month - 1 indexes the table; month 2 reads 28.
      daysInMonth = getNumberOfDaysOfMonth(month - 1);

      // Initialize calendar to beginning of month
      GregorianCalendar cal = new GregorianCalendar(year, month - 1, 1);

      boolean leapYear = cal.isLeapYear(cal.get(Calendar.YEAR));
      if (leapYear && month == 2) ++daysInMonth;

      // Empty cells before the first day of the month
      int first = cal.get(Calendar.DAY_OF_WEEK) - 1;

      // The first day's DAY_OF_WEEK minus one gives the number of leading blanks in a Sunday-first
      // grid. A month starting on Wednesday (4) gets 3 blanks, so day 1 lands in the fourth
      // column. i keeps pace with the dateList index.
      int i = 0;
      for (int x = 0; x < first; x++) {
        dateList.add("");
        i++;
      }

      for (int day = 1; day <= daysInMonth; day++) {
        // Uses the zero-based month, the same format as ARG_DATE_KEY; getView shows the middle
        // part as the day number.
        String date = (month - 1) + "-" + day + "-" + year;
        dateList.add(date + "");
        // All three fields must match, so a grid for another month or year never sets
        // currentDayPosition.
        if (day == mCalendarDate.get(Calendar.DAY_OF_MONTH)
            && mCalendarDate.get(Calendar.MONTH) == month - 1
            && mCalendarDate.get(Calendar.YEAR) == year) {
          currentDayPosition = i;
        }

        // Go to the next day
        cal.add(Calendar.DATE, 1);
        i++;
      }

      // Add extra returns just to fill up the calendar grid so it all
      // lines up properly.
      for (int x = 0; x < (dateList.size() % 7); x++) {
        dateList.add("");
      }
    }

    @NonNull @Override public View getView(int position, View convertView, ViewGroup parent) {
      // A recycled cell is reused; one is inflated only when none is given.
      if (convertView == null) {
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.calendar_day_view_cell, parent, false);
      }

      RobotoTextView dayText = convertView.findViewById(R.id.calendar_day_cell_day_text);
      FrameLayout background =
          convertView.findViewById(R.id.calendar_day_cell_background);

      String item = dateList.get(position);
      // Empty padding strings get neither a day number nor the highlight.
      if (Util.isPresent(item)) {
        String[] split = item.split("-");
        if (split.length == 3) {
          dayText.setText(split[1]);
        }

        // The shown day gets white text over the visible background layer.
        if (position == currentDayPosition) {
          dayText.setTextColor(
              ContextCompat.getColor(context, R.color.white));
          background.setVisibility(View.VISIBLE);
        }
      }

      return convertView;
    }

    /**
     * Position doubles as the item id.
     */
    @Override public long getItemId(int i) {
      return i;
    }
  }
}
