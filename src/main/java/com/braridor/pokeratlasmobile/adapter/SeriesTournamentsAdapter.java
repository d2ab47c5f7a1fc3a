/*
 * Renders one poker series as a RecyclerView list: position 0 is a header with the series name,
 * date range, venue and description, and each later position shows the tournament at index
 * position - 1 of the series' tournament list. For a tournament row, onBindViewHolder first resets
 * the row's views. It then chooses between a "today" badge with late-registration status and a
 * month/day calendar circle. It builds the event title from the event type code, and fills in the
 * buy-in, the start time and a details line. Row clicks, header and venue clicks, and the
 * registration and ticket buttons all report through SeriesTournamentListener. The tournament list
 * is read once in the constructor, and getItemCount counts it plus the header.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.enums.EventType;
import com.braridor.pokeratlasmobile.state.Features;
import com.braridor.pokeratlasmobile.state.LanguageManager;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.util.TextUtil;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SeriesTournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns the header type only for position 0 and the item type for every
     * other position.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_HEADER = 2;

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final SeriesTournamentListener mListener;

    private final Series mSeries;
    /**
     * Read from the series in the constructor; getItemCount calls size() on it, so the series must
     * supply a non-null list.
     */
    private final List<Tournament> mTournaments;

    /**
     * The series must be non-null, because getTournaments is called on it here and the header
     * binding reads its name, dates and venue.
     */
    public SeriesTournamentsAdapter(Context context, Series series, SeriesTournamentListener listener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mListener = listener;
        mSeries = series;
        mTournaments = series.getTournaments();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.series_header_item, viewGroup, false));
        }
        return new ItemViewHolder(mInflater.inflate(R.layout.series_tournament_item, viewGroup, false));
    }

    @Nullable
    private Spannable withRestartsInRed(@Nullable String details) {
        if (details == null) {
            return null;
        }
        return TextUtil.addColorTo(details, mContext.getString(R.string.restart_title), R.color.Red700);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderCastedClass, int position) {
        if (holderCastedClass instanceof ItemViewHolder) {
            // Tournament rows sit one position below their list index because of the header, so
            // position 1 binds mTournaments.get(0).
            ItemViewHolder holder = (ItemViewHolder) holderCastedClass;
            // Position 0 is the header
            holder.tournament = mTournaments.get(position - 1);

            // Reset recycled views to their defaults
            holder.monthTextView.setText("");
            holder.dayTextView.setText("");
            holder.dayOfWeekTextView.setText("");
            holder.eventTextView.setText("");
            holder.buyinTextView.setText("");
            holder.timeTextView.setText("");
            holder.gameNameTextView.setText("");
            holder.gameTypeTextView.setText("");
            holder.detailsTextView.setText("");
            holder.lateRegTextView.setText("");
            // Visibility and colors are reset as well as text, because a recycled holder keeps the
            // state of the tournament it showed before. Without this, a live row's blue background
            // or a red late-registration label would carry over to the next tournament.
            // todayContainer and circleContainer are not reset here because both branches below
            // always set them.
            holder.lateRegTextView.setVisibility(View.GONE);
            holder.dayOfWeekTextView.setVisibility(View.GONE);
            holder.liveContainer.setVisibility(View.GONE);
            holder.backgroundLayout.setBackgroundColor(Color.WHITE);
            holder.lateRegTextView.setTextColor(Color.BLACK);

            // Called on every bind, so the buttons' visibility and click targets always follow the
            // tournament now in this row.
            holder.bindRegistrationButton(holder.tournament);

            // A tournament with a present TC id gets the light blue background and the visible
            // live container; all others keep the white background set above.
            if (Util.isPresent(holder.tournament.getTcId())) {
                holder.backgroundLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LiveBlueLight));
                holder.liveContainer.setVisibility(View.VISIBLE);
            }

            // Start times on the current day show the "today" container instead of the month/day
            // circle.
            if (DateUtil.isSameDay(holder.tournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ")) {
                holder.todayContainer.setVisibility(View.VISIBLE);
                holder.circleContainer.setVisibility(View.GONE);
                // For a restart, the late-registration text is cleared and stays hidden, because
                // its visibility was reset to GONE above.
                if (holder.tournament.isRestart()) {
                    holder.lateRegTextView.setText("");
                } else {
                    Date currentDate = new Date();
                    Date startDate = DateUtil.serverDate(holder.tournament.getStartTimeServer());
                    Date closeDate = DateUtil.serverDate(holder.tournament.getCloseTimeServer());
                    // Falls back to the default time zone string when the tournament has no venue;
                    // the start time below uses the same fallback.
                    String timezone = holder.tournament.getVenue() != null ? holder.tournament.getVenue().getTimeZoneName() : mContext.getString(R.string.default_time_zone);
                    String lateRegTimeFormat = mContext.getString(R.string.late_reg_time, DateUtil.formatRegTimeFromUtc(String.valueOf(holder.tournament.getRegistrationClosesAt()), timezone));
                    holder.lateRegTextView.setText(lateRegTimeFormat);

                    // There are three cases. After the close time, the late-registration label
                    // stays hidden and only the weekday is shown. Strictly between start and
                    // close, the label is shown in red. Otherwise, such as before the start or
                    // when either date is null, the label is shown in black. Example: start 19:00,
                    // close 21:00 and now 20:00 gives red; now 18:00 gives black.
                    if (closeDate != null && (currentDate.compareTo(closeDate) > 0)) {
                        TournamentStartParts parts = new TournamentStartParts(holder.tournament.getStartTimeServer());
                        if (parts.isValid) {
                            holder.dayOfWeekTextView.setText(parts.dayOfWeek);
                            holder.dayOfWeekTextView.setVisibility(View.VISIBLE);
                        }
                    } else if (startDate != null && closeDate != null && startDate.compareTo(currentDate) < 0 && currentDate.compareTo(closeDate) < 0) {
                        holder.lateRegTextView.setVisibility(View.VISIBLE);
                        holder.lateRegTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Red700));
                    } else {
                        holder.lateRegTextView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // On a day other than today, the calendar circle shows month, day and weekday. If
                // the start time cannot be parsed, these fields keep the empty text from the
                // reset.
                holder.todayContainer.setVisibility(View.GONE);
                holder.circleContainer.setVisibility(View.VISIBLE);
                TournamentStartParts parts = new TournamentStartParts(holder.tournament.getStartTimeServer());
                if (parts.isValid) {
                    holder.monthTextView.setText(parts.month);
                    holder.dayTextView.setText(parts.day);
                    holder.dayOfWeekTextView.setText(parts.dayOfWeek);
                    holder.dayOfWeekTextView.setVisibility(View.VISIBLE);
                }
            }

            // Default title, kept when the type code is null or -1, when EventType.find returns
            // null, or when the type is not one of the four handled in the switch.
            String eventName = mContext.getString(R.string.poker_tournament);

            if (holder.tournament.getEventTypeCd() != null && holder.tournament.getEventTypeCd() != -1) {
                EventType eventType = EventType.find(holder.tournament.getEventTypeCd());
                if (eventType != null) {
                    String eventNumberPrefix = mContext.getString(R.string.tournament_detail_event_number_prefix);
                    switch (eventType) {
                        case RESTART:
                            String restartName = holder.tournament.getTournamentRestartName();
                            if (Util.isPresent(holder.tournament.getEventNumber())) {
                                // Avoids doubling the prefix. If the prefix were "#", an event
                                // number "12" would become "#12", while "#12" would be used as is.
                                if (holder.tournament.getEventNumber().contains(eventNumberPrefix)) {
                                    eventName = holder.tournament.getEventNumber();
                                } else {
                                    eventName = eventNumberPrefix + holder.tournament.getEventNumber();
                                }
                            } else {
                                eventName = eventType.getLabel(mContext);
                            }
                            if (Util.isPresent(restartName)) {
                                // Restart names are joined with " - ", while series-event
                                // starting-time names below are joined with a single space.
                                eventName = eventName + " - " + restartName;
                            }
                            break;
                        case SIDE_EVENT:
                        case SATELLITE:
                            eventName = eventType.getLabel(mContext);
                            break;
                        case SERIES_EVENT:
                            String tournamentName = holder.tournament.getTournamentStartingTimeName();
                            if (Util.isPresent(holder.tournament.getEventNumber())) {
                                if (holder.tournament.getEventNumber().contains(eventNumberPrefix)) {
                                    eventName = holder.tournament.getEventNumber();
                                } else {
                                    eventName = eventNumberPrefix + holder.tournament.getEventNumber();
                                }
                            } else {
                                eventName = eventType.getLabel(mContext);
                            }
                            if (Util.isPresent(tournamentName)) {
                                eventName = eventName + " " + tournamentName;
                            }
                            break;
                    }
                }
            }

            holder.eventTextView.setText(withRestartsInRed(eventName));
            holder.gameTypeTextView.setText(holder.tournament.getGameType());
            // Restarts show no buy-in; buyinTextView keeps the empty text from the reset.
            if (!holder.tournament.isRestart()) {
                String buyin = Util.currencyFormat(holder.tournament.getTotalBuyIn(), holder.tournament.getCurrencyLocale());
                holder.buyinTextView.setText(buyin);
            }
            // Set the time on the item
            String timeZone = holder.tournament.getVenue() != null ? holder.tournament.getVenue().getTimeZoneName() : mContext.getString(R.string.default_time_zone);
            String time = DateUtil.formatStartTimeFromUtc(String.valueOf(holder.tournament.getStartTimeServer()), timeZone);
            holder.timeTextView.setText(time);

            holder.gameNameTextView.setText(withRestartsInRed(holder.tournament.getShortName()));
            // For restarts, the details line is just the restart title colored red, and chips,
            // levels and guarantee are not shown.
            if (holder.tournament.isRestart()) {
                String restartTitle = mContext.getString(R.string.restart_title);
                holder.detailsTextView.setText(withRestartsInRed(restartTitle));
            } else {
                // Each part is added only when present and joined with ", ". Example: chips
                // "20000", a level duration and a guarantee give three parts. With chips "0" the
                // chip part is skipped, and since details is still empty, the level part starts
                // the line with no leading separator.
                String details = "";

                // Check starting chips
                if (Util.isPresent(holder.tournament.getStartingChips())) {
                    if (!holder.tournament.getStartingChips().equals("0")) {
                        details += mContext.getString(R.string.tournament_detail_chips_message, Util.formatNumber(holder.tournament.getStartingChips().trim()));
                    }
                }

                // Check level duration
                if (Util.isPresent(holder.tournament.getLevelDuration())) {
                    if (Util.isPresent(details)) {
                        details += ", ";
                    }
                    details += mContext.getString(R.string.duration_levels, holder.tournament.getLevelDuration());
                }

                // Check guarantee
                if (Util.checkAmount(holder.tournament.getGuarantee())) {
                    if (Util.isPresent(details)) {
                        details += ", ";
                    }
                    String formattedGuaranteeString = Util.guaranteedFormat(Util.currencyFormat(holder.tournament.getGuarantee().trim(), holder.tournament.getCurrencyLocale()), holder.tournament.getCurrencyLocale());
                    details += mContext.getString(R.string.tournament_detail_guarantee_message, formattedGuaranteeString);
                }

                holder.detailsTextView.setText(details);
            }
        } else if (holderCastedClass instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) holderCastedClass;
            holder.nameTextView.setText(mSeries.getName());
            holder.dateTextView.setText(DateUtil.getDateRangeLong(mSeries.getStartDate(), mSeries.getEndDate()));
            // The series venue must be non-null here, since its name and city/state are read
            // without a check.
            holder.venueNameTextView.setText(mSeries.getVenue().getName());
            holder.cityStateTextView.setText(mSeries.getVenue().getCityState());
            // Whether the description is shown depends on whether the tournament list has entries,
            // not on the description text itself.
            if (Util.isPresent(mTournaments)) {
                holder.descriptionTextView.setText(mSeries.getDescription());
                holder.descriptionTextView.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so a series with no tournaments still shows one header row.
        return mTournaments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * Splits a server start time into a localized abbreviated month ("MMM"), full weekday ("EEEE")
     * and day number ("d"), using the locale from LanguageManager. isValid stays false for null
     * input or when any step throws.
     */
    private static class TournamentStartParts {
        public boolean isValid = false;
        public String dayOfWeek;
        public String day;
        public String month;

        TournamentStartParts(String startDateServer) {

            if (startDateServer == null) {
                return;
            }

            // If DateUtil.serverDate yields null or throws, the exception is caught and isValid
            // stays false. Some fields may already be set, so callers read them only when isValid
            // is true.
            try {
                Date date = DateUtil.serverDate(startDateServer);
                month = new SimpleDateFormat("MMM", LanguageManager.INSTANCE.getCurrentLocale()).format(date);
                dayOfWeek = new SimpleDateFormat("EEEE", LanguageManager.INSTANCE.getCurrentLocale()).format(date);
                day = new SimpleDateFormat("d", LanguageManager.INSTANCE.getCurrentLocale()).format(date);
                // Set last, so it is true only after all three fields have been formatted.
                isValid = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both the whole header and its venue container route clicks to onVenueClick; the description
     * and date areas have no separate action.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RobotoTextView nameTextView;
        public RobotoTextView dateTextView;
        public RobotoTextView venueNameTextView;
        public RobotoTextView cityStateTextView;
        public RobotoTextView descriptionTextView;
        public LinearLayout venueContainer;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            nameTextView = itemView.findViewById(R.id.series_tourney_header_name_text);
            dateTextView = itemView.findViewById(R.id.series_tourney_header_date_text);
            venueNameTextView = itemView.findViewById(R.id.series_tourney_header_venue_name_text);
            cityStateTextView = itemView.findViewById(R.id.series_tourney_header_citystate_text);
            descriptionTextView = itemView.findViewById(R.id.series_tourney_header_description_text);
            venueContainer = itemView.findViewById(R.id.series_tourney_header_venue_container);

            venueContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onVenueClick();
            }
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Assigned on each bind and read by onClick, so a click always reports the tournament the
         * row currently shows.
         */
        Tournament tournament;

        LinearLayout backgroundLayout;
        FrameLayout todayContainer;
        FrameLayout circleContainer;
        LinearLayout liveContainer;

        RobotoTextView monthTextView;
        RobotoTextView dayTextView;
        RobotoTextView dayOfWeekTextView;
        RobotoTextView eventTextView;
        RobotoTextView buyinTextView;
        RobotoTextView timeTextView;
        RobotoTextView lateRegTextView;
        RobotoTextView gameNameTextView;
        RobotoTextView gameTypeTextView;
        RobotoTextView detailsTextView;
        RobotoTextView onlineRegistrationTextView;

        Button registerButton;
        ImageButton ticketButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            backgroundLayout = itemView.findViewById(R.id.series_tourney_cardview_tourneycontainer);
            todayContainer = itemView.findViewById(R.id.series_tourney_date_today_container);
            circleContainer = itemView.findViewById(R.id.series_tourney_date_outline_container);
            liveContainer = itemView.findViewById(R.id.series_tourney_live_container);

            monthTextView = itemView.findViewById(R.id.series_tourney_month_text);
            dayTextView = itemView.findViewById(R.id.series_tourney_day_text);
            dayOfWeekTextView = itemView.findViewById(R.id.series_tourney_dow_text);
            eventTextView = itemView.findViewById(R.id.series_tourney_event_text);
            buyinTextView = itemView.findViewById(R.id.series_tourney_buyin_text);
            timeTextView = itemView.findViewById(R.id.series_tourney_time_text);
            lateRegTextView = itemView.findViewById(R.id.series_tourney_latereg_text);
            gameNameTextView = itemView.findViewById(R.id.series_tourney_game_name_text);
            gameTypeTextView = itemView.findViewById(R.id.series_tourney_game_type_text);
            detailsTextView = itemView.findViewById(R.id.series_tourney_details_text);
            onlineRegistrationTextView = itemView.findViewById(R.id.series_tourney_online_registration_text);

            registerButton = itemView.findViewById(R.id.series_tournament_register_button);
            ticketButton = itemView.findViewById(R.id.series_tournament_ticket_button);
        }

        /**
         * The buttons appear only when the OTR feature is enabled and the tournament's open flag
         * is Boolean true; a null flag counts as closed. Unlike onClick, these lambdas call
         * mListener without a null check, so a listener must be supplied whenever the buttons can
         * appear.
         */
        public void bindRegistrationButton(Tournament tournament) {
            boolean otrFeatureFlagAvailable = PokerAtlasSingleton.getInstance().hasFeature(Features.OTR.getRawValue());
            Boolean currentlyOpenForOnlineRegistration = tournament.getCurrentlyOpenForOnlineRegistration();
            if (otrFeatureFlagAvailable && currentlyOpenForOnlineRegistration != null && currentlyOpenForOnlineRegistration) {
                registerButton.setVisibility(View.VISIBLE);
                ticketButton.setVisibility(View.VISIBLE);
                onlineRegistrationTextView.setVisibility(View.VISIBLE);
                // The lambdas capture this bind's tournament and are replaced on every bind. Each
                // button calls the listener only when the tournament has an id.
                registerButton.setOnClickListener(view -> {
                    if (tournament.getId() != null)  {
                        mListener.onSeriesTourneyClick(tournament);
                    }
                });
                ticketButton.setOnClickListener(view -> {
                    if (tournament.getId() != null)  {
                        mListener.onSeriesTourneyClick(tournament);
                    }
                });
            } else {
                // Hidden buttons keep any click listener from an earlier bind, but since they are
                // GONE they cannot be tapped.
                registerButton.setVisibility(View.GONE);
                ticketButton.setVisibility(View.GONE);
                onlineRegistrationTextView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Sends the row's current tournament whether or not online registration is open.
            if (mListener != null) {
                mListener.onSeriesTourneyClick(tournament);
            }
        }
    }

    /**
     * Implemented by the screen hosting the list; onSeriesTourneyClick receives the tapped
     * tournament, and onVenueClick takes no arguments because the header shows only the one series
     * venue.
     */
    public interface SeriesTournamentListener {
        void onSeriesTourneyClick(Tournament tournament);

        void onVenueClick();
    }
}
