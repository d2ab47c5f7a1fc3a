/*
 * Draws one month of a series calendar as a seven-column grid and opens a day view when a day is
 * tapped. newInstance packs the month, year, tournaments, series list and day index into JSON
 * arguments, and onCreate unpacks them. The grid is built once, lazily, when the page both has a
 * view and is visible; onResume and setUserVisibleHint track this between them.
 * CalendarCellAdapter turns the month into day keys in the same "month-day-year" form as the day
 * index and marks matching days with dots. On a tap, it resolves the stored indices back to
 * tournaments in mTournaments.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.CalendarDayViewActivity;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.util.sort.TournamentTimeComparator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduledSeriesMonthViewFragment extends Fragment {

    private static final String ARG_MONTH = "month";
    private static final String ARG_YEAR = "year";
    private static final String ARG_TOURNAMENTS = "tournaments";
    private static final String ARG_SERIES = "seriesList";
    private static final String ARG_TOURNAMENTS_MAP = "tournamentsMap";

    /**
     * The empty defaults set in the constructor stay in place when an argument is missing or
     * empty, so lookups find nothing instead of failing.
     */
    private List<Series> mSeriesList;
    private List<Tournament> mTournaments;
    private Map<String,String> mTournamentsMap;

    /**
     * mMonth is 1-based, as the calendar fragment's pages pass it.
     */
    private int mMonth, mYear;

    private View mView;

    /**
     * Together these flags make setupCalendar run at most once per instance, and only once the
     * page is visible and its view exists.
     */
    private boolean isViewLoaded = false;
    private boolean isViewVisible = false;

    /**
     * The tournament list must keep the order the day index was built from, because the index
     * values are positions in that list.
     */
    public static ScheduledSeriesMonthViewFragment newInstance(int month, int year, List<Tournament> tournaments, List<Series> seriesList, Map<String,String> tournamentsMap) {
        ScheduledSeriesMonthViewFragment fragment = new ScheduledSeriesMonthViewFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_YEAR, year);

        Gson gson = new Gson();

        String seriesListJson = gson.toJson(seriesList, new TypeToken<List<Series>>(){}.getType());
        args.putString(ARG_SERIES, seriesListJson);

        String tournamentsJson = gson.toJson(tournaments, new TypeToken<List<Tournament>>(){}.getType());
        args.putString(ARG_TOURNAMENTS, tournamentsJson);

        String tournamentsMapJson = gson.toJson(tournamentsMap, new TypeToken<Map<String,String>>(){}.getType());
        args.putString(ARG_TOURNAMENTS_MAP, tournamentsMapJson);

        fragment.setArguments(args);
        return fragment;
    }

    public ScheduledSeriesMonthViewFragment() {
        // Required empty public constructor
        this.mSeriesList = new ArrayList<>();
        this.mTournaments = new ArrayList<>();
        this.mTournamentsMap = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            String seriesListJson = getArguments().getString(ARG_SERIES);
            if(Util.isPresent(seriesListJson)) {
                Gson gson = new Gson();

                List<Series> seriesList = gson.fromJson(seriesListJson, new TypeToken<List<Series>>() {
                }.getType());
                mSeriesList = seriesList;
            }

            String tournamentsJson = getArguments().getString(ARG_TOURNAMENTS);
            if(Util.isPresent(tournamentsJson)) {
                Gson gson = new Gson();
                List<Tournament> tournaments = gson.fromJson(tournamentsJson, new TypeToken<List<Tournament>>(){}.getType());
                mTournaments = tournaments;
            }

            String tournamentsMapJson = getArguments().getString(ARG_TOURNAMENTS_MAP);
            if(Util.isPresent(tournamentsMapJson)) {
                Gson gson = new Gson();
                Map<String,String> tournamentsMap = gson.fromJson(tournamentsMapJson, new TypeToken<Map<String,String>>(){}.getType());
                mTournamentsMap = tournamentsMap;
            }

            mMonth = getArguments().getInt(ARG_MONTH);
            mYear = getArguments().getInt(ARG_YEAR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scheduled_series_month_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers the case where the page was marked visible before its view existed.
        if (isViewVisible && !isViewLoaded) {
            setupCalendar();
            isViewLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isViewVisible = true;

            // Covers the case where the view already exists when the page becomes visible. If the
            // hint arrives before onCreateView, getView() is null and onResume does the setup
            // instead.
            if (getView() != null && !isViewLoaded) {
                setupCalendar();
                isViewLoaded = true;
            }
        } else {
            isViewVisible = false;
        }
    }

    private void setupCalendar() {
        RecyclerView calendarRecyclerView = mView.findViewById(R.id.month_view_calendar);
        CalendarCellAdapter adapter = new CalendarCellAdapter(getActivity(), mMonth, mYear);

        // One column per weekday. The first column is the weekday that DAY_OF_WEEK numbers 1,
        // Sunday, because setupMonth pads with DAY_OF_WEEK - 1 blank cells.
        calendarRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        calendarRecyclerView.setHasFixedSize(true);
        calendarRecyclerView.setAdapter(adapter);
    }

    public class CalendarCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private Context mContext;
        private LayoutInflater mInflater;

        private int daysInMonth;
        private List<String> dateList;
        /**
         * Index of today's cell in dateList, counting leading blanks. It stays -1 when today is
         * not in this month.
         */
        private int currentDayPosition = -1;

        /**
         * Non-leap month lengths indexed by zero-based month. setupMonth adds February's leap day
         * itself.
         */
        private final int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        private int todayDay;
        private int todayMonth;
        private int todayYear;

        CalendarCellAdapter(Context context, int month, int year){

            dateList = new ArrayList<>();
            mInflater = LayoutInflater.from(context);
            mContext = context;

            // Today's date is read once, when the adapter is built, in the default time zone.
            Calendar calendar = Calendar.getInstance();
            todayDay = calendar.get(Calendar.DAY_OF_MONTH);
            todayMonth = calendar.get(Calendar.MONTH);
            todayYear = calendar.get(Calendar.YEAR);

            setupMonth(month, year);
        }

        private void setupMonth(int month, int year){
            // fills the date list with blank leading cells and one "month-day-year" key per day
            int mMonth = month - 1;
            // Calendar months are zero-based
            daysInMonth = getNumberOfDaysOfMonth(mMonth);

            GregorianCalendar cal = new GregorianCalendar(year, mMonth , 1);

            // month here is still the 1-based argument, so 2 is February. In a leap year its 28
            // days become 29.
            if (cal.isLeapYear(cal.get(Calendar.YEAR)))
                if (month == 2)
                    daysInMonth++;

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A month starting on a
            // Wednesday (4) therefore gets 3 blank cells before day 1.
            int firstDay = cal.get(Calendar.DAY_OF_WEEK);
            int blankSlotsCount = firstDay - 1;

            int currCount = 0;

            for (int i = 0; i < blankSlotsCount; i++) {
                dateList.add("");
                currCount++;
            }

            for (int i = 1; i <= daysInMonth; i++) {
                // Keys use the zero-based month, matching the keys the calendar fragment builds
                // for tournaments. The 5th of March becomes "2-5-" followed by the year.
                String dateIndexer = mMonth + "-" + i + "-" + year;
                dateList.add(String.valueOf(dateIndexer));

                // currCount equals the cell's position in dateList, because blank cells were
                // counted too.
                if(i == todayDay && todayMonth == mMonth && todayYear == year){
                    currentDayPosition = currCount;
                }

                currCount++;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(mInflater.inflate(R.layout.scheduled_series_calendar_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if(holder instanceof ItemHolder){
                ItemHolder itemHolder = (ItemHolder) holder;
                String dateIndexer = dateList.get(position);

                String eventDotsStr = "";

                // Holders are recycled, so the tag, the dots, the day text and its color are reset
                // on every bind before this cell's values are set.
                itemHolder.tagObject = null;
                // Blank cells hold an empty string, which never equals a key built by the calendar
                // fragment.
                if(mTournamentsMap.containsKey(dateIndexer)){
                    itemHolder.tagObject = new TagObject(dateIndexer,mTournamentsMap.get(dateIndexer));
                    // One dot per tournament index: the value "0-2" splits into two parts and
                    // gives "• •".
                    String[] eventDotsArray = mTournamentsMap.get(dateIndexer).split("-");

                    eventDotsStr += "\u2022";
                    for(int i = 1; i < eventDotsArray.length; i++){
                        eventDotsStr += " \u2022";
                    }
                }

                itemHolder.eventDotsText.setText(eventDotsStr);
                itemHolder.dayText.setText("");
                itemHolder.dayText.setTextColor(itemHolder.defaultDayTextColors);

                if(Util.isPresent(dateIndexer)){
                    String[] dateIndexerArray = dateIndexer.split("-");
                    // The middle part of the key is the day number shown in the cell.
                    if(dateIndexerArray.length == 3){
                        itemHolder.dayText.setText(dateIndexerArray[1]);
                    }

                    if(position == currentDayPosition){
                        itemHolder.dayText.setTextColor(ContextCompat.getColor(mContext, R.color.Blue700));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return dateList.size();
        }

        /**
         * i must be a zero-based month, 0 to 11.
         */
        private int getNumberOfDaysOfMonth(int i) {
            return daysOfMonth[i];
        }

        private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            TextView dayText, eventDotsText;
            TagObject tagObject;
            ColorStateList defaultDayTextColors;

            ItemHolder(View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.scheduled_series_calendar_cell_day_text);
                // Read from the freshly inflated layout before any color change, so each bind can
                // restore the default color.
                defaultDayTextColors = dayText.getTextColors();
                eventDotsText = itemView.findViewById(R.id.scheduled_series_calendar_cell_dots_text);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Blank cells and days without tournaments have no tag, so taps on them do
                // nothing.
                if(tagObject == null){
                    return;
                }

                List<Tournament> dayTournaments = new ArrayList<>();
                // Each dash-separated part is a position in mTournaments. A part that is not a
                // number is skipped after its stack trace is printed.
                String[] tournamentKeysArray = tagObject.tournamentsKey.split("-");
                for(String tourneyKey : tournamentKeysArray){
                    Integer t = null;
                    try{
                        t = Integer.valueOf(tourneyKey);
                    }catch(NumberFormatException e){
                        e.printStackTrace();
                    }

                    if (t != null) {
                        dayTournaments.add(mTournaments.get(t));
                    }
                }

                Collections.sort(dayTournaments, new TournamentTimeComparator());

                Intent i = new Intent(getActivity(), CalendarDayViewActivity.class);
                // The day's tournaments, sorted by time, and the series list are set on
                // PokerAtlasSingleton before the activity starts. The intent itself carries only
                // the zero-based date key.
                PokerAtlasSingleton.getInstance().setCalendarTournaments(dayTournaments);
                PokerAtlasSingleton.getInstance().setCalendarSeries(mSeriesList);
                i.putExtra("dateKey", tagObject.dateKey);
                startActivity(i);
            }
        }

        /**
         * dateKey is the cell's "month-day-year" key, and tournamentsKey is its dash-joined index
         * list from the day index.
         */
        class TagObject {
            String dateKey, tournamentsKey;
            TagObject(String dateKey, String tournamentsKey){
                this.dateKey = dateKey;
                this.tournamentsKey = tournamentsKey;
            }
        }
    }
}
