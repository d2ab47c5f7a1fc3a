/*
 * Renders one calendar month as a seven-column grid of day cells, marks the days that have
 * tournaments, and on a tap opens either one tournament's details or a list for the day.
 * newInstance writes the month, year, full tournament list, day index map and venue into the
 * arguments, and onCreate parses them; setupCalendar builds CalendarCellAdapter once the view
 * exists. The adapter turns the month into a list of cell keys in the same month-day-year form,
 * with a 0-based month, that the calling calendar uses for the map, so a cell is marked exactly
 * when its key is in the map. Map values are hyphen-joined indices into the tournament list, which
 * the click handler splits to find the tournaments.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.CalendarDayViewActivity;
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    Used for rendering a calendar month
 */
public class ScheduledTournamentMonthViewFragment extends Fragment {
    private static final String ARG_MONTH = "month";
    private static final String ARG_YEAR = "year";
    private static final String ARG_TOURNAMENTS = "tournaments";
    private static final String ARG_TOURNAMENTS_MAP = "tournamentsMap";
    private static final String ARG_VENUE = "venue";

    private List<Tournament> mTournaments = new ArrayList<>();
    private Map<String, String> mTournamentsMap = new HashMap<>();
    private View mView;

    private int mMonth;
    private int mYear;
    private Venue mVenue;

    public ScheduledTournamentMonthViewFragment() {

    }

    /**
     * month is 1 to 12; tournamentsMap keys must use the 0-based month form that setupMonth
     * builds, or no cell will match.
     */
    public static ScheduledTournamentMonthViewFragment newInstance(int month, int year,
                                                                   List<Tournament> tournaments,
                                                                   Map<String, String> tournamentsMap,
                                                                   Venue venue) {
        ScheduledTournamentMonthViewFragment fragment = new ScheduledTournamentMonthViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_YEAR, year);
        args.putString(ARG_TOURNAMENTS, new Gson().toJson(tournaments,
                new TypeToken<List<Tournament>>(){}.getType()));
        args.putString(ARG_TOURNAMENTS_MAP, new Gson().toJson(tournamentsMap,
                new TypeToken<Map<String, String>>(){}.getType()));
        args.putString(ARG_VENUE, new Gson().toJson(venue, Venue.class));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are kept after reading, so a recreated instance reads them again.
        if (getArguments() != null) {
            String jsonString = getArguments().getString(ARG_TOURNAMENTS);

            if (Util.isPresent(jsonString)) {
                mTournaments = new Gson().fromJson(jsonString,
                        new TypeToken<List<Tournament>>() {
                }.getType());
            }

            jsonString = getArguments().getString(ARG_TOURNAMENTS_MAP);

            if (Util.isPresent(jsonString)) {
                mTournamentsMap = new Gson().fromJson(jsonString,
                        new TypeToken<Map<String, String>>() {}.getType());
            }

            jsonString = getArguments().getString(ARG_VENUE);
            if (Util.isPresent(jsonString)) {
                mVenue = new Gson().fromJson(jsonString, Venue.class);
            }

            // mMonth stays 1-based here; setupMonth converts it to a 0-based index.
            mMonth = getArguments().getInt(ARG_MONTH);
            mYear = getArguments().getInt(ARG_YEAR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scheduled_tournament_month_view,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        setupCalendar();
    }

    private void setupCalendar() {
        RecyclerView calendar = mView.findViewById(R.id.month_view_calendar);
        CalendarCellAdapter adapter = new CalendarCellAdapter(getActivity(), mMonth, mYear);

        // Seven columns, one per weekday, matching the Sunday-first padding added by setupMonth.
        calendar.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        calendar.setHasFixedSize(true);
        calendar.setAdapter(adapter);
    }

    public class CalendarCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater mInflater;
        private Context mContext;

        /**
         * Day counts for a common year, indexed 0 to 11; setupMonth adds February's leap day.
         */
        private final int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        private int daysInMonth;
        /**
         * Today's day, 0-based month and year, read once when the adapter is built and used only
         * to find today's cell.
         */
        private int todayDay;
        private int todayMonth;
        private int todayYear;
        /**
         * One entry per grid cell: an empty string for each padding cell before the 1st, otherwise
         * a key such as 2-5-Y for the fifth day of month index 2.
         */
        private List<String> dateList = new ArrayList<>();
        /**
         * Grid index of today's cell, or -1 when today is not in this month.
         */
        private int currentDayPosition = -1;

        CalendarCellAdapter(Context context, int month, int year) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
            Calendar calendar = Calendar.getInstance();
            todayDay = calendar.get(Calendar.DAY_OF_MONTH);
            todayMonth = calendar.get(Calendar.MONTH);
            todayYear = calendar.get(Calendar.YEAR);

            setupMonth(month, year);
        }

        private void setupMonth(int month, int year) {
            // Get total days in the month selected
            int monthIndex = month - 1;
            daysInMonth = getNumberOfDaysOfMonth(monthIndex);

            // Takes the 0-based month index, as GregorianCalendar expects.
            GregorianCalendar cal = new GregorianCalendar(year, monthIndex, 1);
            // Compares the 1-based month against 2 to add February's 29th day in leap years.
            if (cal.isLeapYear(cal.get(GregorianCalendar.YEAR)) && (month == 2)) {
                daysInMonth++;
            }

            // Get the weekday of the first day of the month
            int firstDay = (cal.get(Calendar.DAY_OF_WEEK)) - 1;

            // Counts every cell including the blanks, so it equals the list index of the entry
            // being added.
            int currentIndex = 0;

            // Layout the empty days until the first day
            for (int i = 0; i < firstDay; i++) {
                dateList.add("");
                currentIndex++;
            }

            for (int i = 1; i <= daysInMonth; i++) {
                // Same key form as the map built by the calendar pager: 0-based month, day and
                // year joined by hyphens.
                String date = monthIndex + "-" + i + "-" + year;

                dateList.add(String.valueOf(date));

                // todayMonth is 0-based too, so it compares directly with monthIndex.
                if (i == todayDay && todayMonth == monthIndex
                        && todayYear == year) {
                    currentDayPosition = currentIndex;
                }

                currentIndex++;
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(mInflater.inflate(R.layout.scheduled_tournament_calendar_cell,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                String date = dateList.get(position);

                // Blank cells hold an empty string, which is never a map key, so they get no chip
                // and no tournament positions.
                if (mTournamentsMap.containsKey(date)) {
                    itemHolder.chipBackground.setVisibility(View.VISIBLE);
                    itemHolder.tournamentPositions = mTournamentsMap.get(date);
                } else {
                    // Recycled holders can still carry an earlier cell's chip and positions, so
                    // both branches set them.
                    itemHolder.chipBackground.setVisibility(itemHolder.defaultChipVisibility);
                    itemHolder.tournamentPositions = null;
                }

                // Reset before filling so a reused view keeps neither an old day number nor
                // today's highlight color.
                itemHolder.dayText.setText("");
                itemHolder.dayText.setTextColor(itemHolder.defaultDayTextColor);

                if (Util.isPresent(date)) {
                    String[] dateParts = date.split("-");

                    if (dateParts.length == 3) {
                        // Format the day
                        itemHolder.dayText.setText(dateParts[1]);
                    }

                    // Only a cell in this month can match, since currentDayPosition is -1 for any
                    // other month.
                    if (position == currentDayPosition) {
                        itemHolder.dayText.setTextColor(ContextCompat.getColor(mContext,
                                R.color.Blue700));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return dateList.size();
        }

        /**
         * monthIndex must be 0 to 11, as it indexes daysOfMonth directly.
         */
        private int getNumberOfDaysOfMonth(int monthIndex) {
            return daysOfMonth[monthIndex];
        }

        /**
         * Keeps the positions string of the cell it was last bound to; the click handler reads it
         * from here.
         */
        private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView dayText;
            ImageView chipBackground;
            String tournamentPositions;
            int defaultDayTextColor;
            int defaultChipVisibility;

            ItemHolder(View itemView) {
                super(itemView);
                dayText =
                        itemView.findViewById(R.id.scheduled_tournaments_calendar_cell_day_text);
                chipBackground =
                        itemView.findViewById(R.id.scheduled_tournaments_calendar_cell_chip);
                // Taken from the freshly inflated layout so onBindViewHolder can restore these
                // defaults when the holder is reused.
                defaultDayTextColor = dayText.getCurrentTextColor();
                defaultChipVisibility = chipBackground.getVisibility();
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // tournamentPositions stays null on cells without a chip, so those clicks do
                // nothing. A day with several tournaments opens the day view listing them all.
                if (tournamentPositions != null && tournamentPositions.contains("-")) {
                    List<Tournament> dayTournaments = new ArrayList<>();
                    // Example: "0-3" adds tournaments 0 and 3 to the day's list.
                    for (String position : tournamentPositions.split("-")) {
                        dayTournaments.add(mTournaments.get(Integer.parseInt(position)));
                    }
                    // The day view gets its tournaments through the shared singleton rather than
                    // the intent, with an empty series list.
                    PokerAtlasSingleton.getInstance().setCalendarTournaments(dayTournaments);
                    PokerAtlasSingleton.getInstance().setCalendarSeries(new ArrayList<>());
                    Intent dayIntent = new Intent(getActivity(), CalendarDayViewActivity.class);
                    // Passes the cell's key, such as 2-5-Y, as the date the day view shows.
                    dayIntent.putExtra(CalendarDayViewActivity.ARG_DATE_KEY, dateList.get(getBindingAdapterPosition()));
                    startActivity(dayIntent);
                } else if (tournamentPositions != null && mTournaments.get(Integer.parseInt(tournamentPositions)) != null) {
                    Tournament tournament = mTournaments.get(Integer.parseInt(tournamentPositions));
                    Intent detailsIntent = new Intent(getActivity(), TournamentDetailsWithVenueImageActivity.class);
                    detailsIntent.putExtra("tournament",
                            new Gson().toJson(tournament,
                            Tournament.class));
                    detailsIntent.putExtra("venue",
                            new Gson().toJson(mVenue, Venue.class));

                    startActivity(detailsIntent);
                }
            }
        }
    }
}
