/*
 * Shows live tournaments grouped under venue headers in an expandable RecyclerView. Parent rows
 * are LiveTournamentParent items, bound to a venue header or, when the venue is null, to a credit
 * footer. Child rows are LiveTournament items. A child row only fills in its name, start time,
 * buy-in and guarantee once a matching Tournament is in mTournamentsMap; until then each bind asks
 * the listener through onFetchTournament, and updateTournament stores the fetched result and
 * refreshes that position. A child with id -99 renders as a per-venue footer showing the
 * last-updated time from mLastUpdatedMap. Every listener call is guarded, so a null listener makes
 * all callbacks no-ops.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.location.Location;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.google.android.gms.maps.model.LatLng;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.LiveTournament;
import com.braridor.pokeratlasmobile.object.LiveTournamentParent;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.util.TextUtil;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class LiveTournamentsByAreaAdapter extends ExpandableRecyclerAdapter<LiveTournamentsByAreaAdapter.LiveTourneyHeaderViewHolder, LiveTournamentsByAreaAdapter.ItemHolder> {

  private final LayoutInflater mInflater;
  private final LiveTournamentsListener mListener;
  /**
   * Keyed by venue id and read only when binding a -99 footer row, to pick the last-updated text
   * and its colour.
   */
  private final Map<Integer, Date> mLastUpdatedMap;
  /**
   * Device location read once from PokerAtlasSingleton at construction; when it is null, venue
   * headers show no distance.
   */
  private final Location mLocation;
  private final Context mContext;
  /**
   * Cache of fetched tournament details keyed by LiveTournament id, written only by
   * updateTournament and read in ItemHolder.bind. It starts empty, so the first bind of each
   * non-footer row triggers onFetchTournament.
   */
  private final SparseArray<Tournament> mTournamentsMap = new SparseArray<>();
  /**
   * One instance shared by the footer layout of every ItemHolder; it forwards taps to
   * onFooterClick.
   */
  private final View.OnClickListener footerClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (mListener != null) {
        mListener.onFooterClick();
      }
    }
  };


  public LiveTournamentsByAreaAdapter(Context context,
                                      List<? extends ParentListItem> parentItemList,
                                      Map<Integer, Date> lastUpdatedMap,
                                      LiveTournamentsListener listener) {

    super(parentItemList);
    this.mListener = listener;
    this.mLastUpdatedMap = lastUpdatedMap;
    mInflater = LayoutInflater.from(context);
    mContext = context;
    PokerAtlasSingleton pokerAtlasSingleton = PokerAtlasSingleton.getInstance();
    // The location is taken once here and the same reference is used for every header bind
    // afterwards.
    mLocation = pokerAtlasSingleton.getLocation();

  }

  @Override
  public LiveTourneyHeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View view = mInflater.inflate(R.layout.live_clocks_by_venue_header_item, parentViewGroup, false);
    LiveTourneyHeaderViewHolder holder = new LiveTourneyHeaderViewHolder(view);
    return holder;
  }

  @Override
  public ItemHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
    View view = mInflater.inflate(R.layout.live_tournament_item, childViewGroup, false);
    ItemHolder holder = new ItemHolder(view);
    return holder;
  }

  @Override
  public void onBindParentViewHolder(LiveTourneyHeaderViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
    // Parent items must be LiveTournamentParent; any other ParentListItem throws
    // ClassCastException here.
    LiveTournamentParent mclocksParent = (LiveTournamentParent) parentListItem;
    parentViewHolder.bind(mclocksParent.getVenue());
  }

  @Override
  public void onBindChildViewHolder(ItemHolder childViewHolder, int position, Object child) {
    LiveTournament liveTournament = (LiveTournament) child;
    // position is the adapter position; it is passed to onFetchTournament so the caller can hand
    // it back to updateTournament for notifyItemChanged.
    childViewHolder.bind(liveTournament, position);
  }

  // Header for venues
  class LiveTourneyHeaderViewHolder extends ParentViewHolder {

    /**
     * Arrow angle in degrees: 0 while collapsed, 90 while expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;

    ImageView venueImageView;
    RobotoTextView venueTextView;
    RobotoTextView cityTextView;
    RobotoTextView distanceTextView;
    ImageView arrowView;
    FrameLayout headerLayout;
    LinearLayout headerMainLayout;
    LinearLayout footerLayout;
    RobotoTextView footerTextView;

    LiveTourneyHeaderViewHolder(View itemView) {
      super(itemView);

      venueImageView = itemView.findViewById(R.id.live_cash_by_venue_header_image);
      venueTextView = itemView.findViewById(R.id.live_cash_by_venue_header_venue_text);
      cityTextView = itemView.findViewById(R.id.live_cash_by_venue_header_city_text);
      arrowView = itemView.findViewById(R.id.live_cash_by_venue_header_arrow);
      headerLayout = itemView.findViewById(R.id.live_cash_by_venue_header_header);
      headerMainLayout = itemView.findViewById(R.id.live_cash_by_venue_header_main_layout);
      footerTextView = itemView.findViewById(R.id.footer_item_text);
      footerLayout = itemView.findViewById(R.id.live_cash_by_venue_footer_layout);
      distanceTextView = itemView.findViewById(R.id.live_cash_by_venue_header_distance_text);
    }

    /**
     * Sets the final state without animation: the arrow is rotated and headerLayout is shown only
     * while expanded.
     */
    @Override
    public void setExpanded(boolean expanded) {
      super.setExpanded(expanded);
      if (expanded) {
        arrowView.setRotation(ROTATED_POSITION);
        headerLayout.setVisibility(View.VISIBLE);
      } else {
        arrowView.setRotation(INITIAL_POSITION);
        headerLayout.setVisibility(View.GONE);
      }
    }

    void bind(Venue venue) {
      // Every view is reset first because holders are recycled, so a header reused from another
      // venue or from the footer keeps no stale logo, text or layout visibility.
      venueImageView.setImageResource(android.R.color.transparent);
      venueTextView.setText("");
      cityTextView.setText("");
      distanceTextView.setText("");
      // toggle footer to show headerMainLayout only for items that have a venue
      headerMainLayout.setVisibility(View.VISIBLE);
      footerLayout.setVisibility(View.GONE);

      if (venue != null) {
        PokerAtlasApp.glide(venue.getLogoUrl()).into(venueImageView);

        venueTextView.setText(venue.getName());
        cityTextView.setText(venue.getCityState());
        LatLng venueLatLng = venue.getCoordinates();

        // Distance is shown only when both the device location and the venue coordinates are
        // known; otherwise the text cleared above stays empty.
        if (mLocation != null && venueLatLng != null) {

          // Venue coordinates come first, then the device coordinates.
          String distance = Util.distanceDisplay(
                  venueLatLng.latitude,
                  venueLatLng.longitude,
                  mLocation.getLatitude(),
                  mLocation.getLongitude());

          distanceTextView.setText(distance);
        }

      } else {

        // This is the footer view, header view is not needed
        headerMainLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);

        footerTextView.setText(TextUtil.poweredByTableCaptain());
      }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
      super.onExpansionToggled(expanded);

      int direction = expanded ? 1 : -1;
      int degrees = 90 * direction;
      int duration = 200;

      // Runs from 90 degrees when expanding, or -90 when collapsing, down to 0. It pivots on the
      // arrow's centre (0.5, 0.5 relative to itself) for 200 ms, and setFillAfter keeps the end
      // frame instead of snapping back.
      RotateAnimation arrowRotateAnimation = new RotateAnimation(degrees, INITIAL_POSITION, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      arrowRotateAnimation.setDuration(duration);
      arrowRotateAnimation.setFillAfter(true);

      arrowView.startAnimation(arrowRotateAnimation);

    }
  }

  // games for venues
  public class ItemHolder extends ChildViewHolder implements View.OnClickListener {

    RobotoTextView tournamentNameTextView;
    RobotoTextView dateTextView;
    RobotoTextView gtdTextView;
    RobotoTextView entriesTextView;
    RobotoTextView prizePoolTextView;
    RobotoTextView timeTextView;
    RobotoTextView lastUpdatedTextView;
    FrameLayout regOpenLayout;
    LinearLayout mainContainer;
    LinearLayout footerLayout;
    LinearLayout chipCountsButton;
    LinearLayout clockButton;
    LinearLayout detailsButton;
    LinearLayout payoutButton;
    LinearLayout structureButton;

    /**
     * Both are set on every bind so onClick reports the row currently shown; tournament stays null
     * until mTournamentsMap holds this id.
     */
    LiveTournament liveTournament;
    Tournament tournament;

    /**
     * Each action button starts enabled. bind then re-evaluates the clock, payout and chip-count
     * buttons for each row, while details and structure stay enabled.
     */
    public ItemHolder(View itemView) {
      super(itemView);

      dateTextView = itemView.findViewById(R.id.live_tournament_item_date_text);
      entriesTextView = itemView.findViewById(R.id.live_tournament_item_entries_text);
      gtdTextView = itemView.findViewById(R.id.live_tournament_item_gtd_text);
      lastUpdatedTextView = itemView.findViewById(R.id.last_updated_text);
      mainContainer = itemView.findViewById(R.id.live_tournament_item_main_container);
      prizePoolTextView = itemView.findViewById(R.id.live_tournament_item_prizepool_text);
      regOpenLayout = itemView.findViewById(R.id.live_tournament_item_regopen_layout);
      timeTextView = itemView.findViewById(R.id.live_tournament_item_time_text);
      tournamentNameTextView = itemView.findViewById(R.id.live_tournament_item_tournamentName_text);

      footerLayout = itemView.findViewById(R.id.live_tournament_item_footer);
      footerLayout.setOnClickListener(footerClickListener);

      chipCountsButton = itemView.findViewById(R.id.live_tournament_item_chip_counts_container);
      // setEnabled resolves the button by id to its field, so it must run after that field is
      // assigned, as it does here.
      setEnabled(chipCountsButton, true);

      clockButton = itemView.findViewById(R.id.live_tournament_item_clock_container);
      setEnabled(clockButton, true);

      detailsButton = itemView.findViewById(R.id.live_tournament_item_details_container);
      setEnabled(detailsButton, true);

      payoutButton = itemView.findViewById(R.id.live_tournament_item_payout_container);
      setEnabled(payoutButton, true);

      structureButton = itemView.findViewById(R.id.live_tournament_item_structure_container);
      setEnabled(structureButton, true);

    }

    /**
     * Only the five action containers are affected; any other view matches no id and is ignored. A
     * disabled button is dimmed to 0.35 alpha and loses its click listener, while an enabled one
     * gets full alpha and this holder as its listener.
     */
    public void setEnabled(View view, boolean enabled) {

      LinearLayout buttonView = null;

      int id = view.getId();

      if (id == R.id.live_tournament_item_chip_counts_container) {
        buttonView = chipCountsButton;
      } else if (id == R.id.live_tournament_item_clock_container) {
        buttonView = clockButton;
      } else if (id == R.id.live_tournament_item_details_container) {
        buttonView = detailsButton;
      } else if (id == R.id.live_tournament_item_payout_container) {
        buttonView = payoutButton;
      } else if (id == R.id.live_tournament_item_structure_container) {
        buttonView = structureButton;
      }

      if (buttonView != null) {
        float alpha = enabled ? 1f : 0.35f;
        buttonView.setAlpha(alpha);
        buttonView.setOnClickListener(enabled ? this : null);
      }
    }

    void bind(LiveTournament liveTournament, int position) {
      this.liveTournament = liveTournament;
      this.tournament = mTournamentsMap.get(liveTournament.getId());
      // set everything to default
      mainContainer.setVisibility(View.VISIBLE);
      footerLayout.setVisibility(View.GONE);
      regOpenLayout.setVisibility(View.GONE);
      lastUpdatedTextView.setText("");
      gtdTextView.setText("");
      gtdTextView.setVisibility(View.GONE);
      timeTextView.setText("");
      tournamentNameTextView.setText("");
      tournamentNameTextView.setVisibility(View.GONE);
      entriesTextView.setText("");
      prizePoolTextView.setText("");

      // The clock stays enabled unless the venue explicitly says false; a null venue or a null
      // showClocks value both leave it enabled.
      boolean showClocks = (liveTournament.getVenue() != null ) ? !Boolean.FALSE.equals(liveTournament.getVenue().showClocks()) : true;
      setEnabled(clockButton, showClocks);
      // Payout and chip counts are enabled only when Util.isPresent accepts their live data.
      setEnabled(payoutButton, Util.isPresent(liveTournament.getLivePayout()));
      setEnabled(chipCountsButton, Util.isPresent(liveTournament.getLiveChipCounts()));

      if (Util.isPresent(liveTournament.getPrizePool())) {
        // The prize pool is formatted with the live tournament's own currency locale.
        prizePoolTextView.setText(Util.currencyFormat(liveTournament.getPrizePool(), liveTournament.getCurrencyLocale()));
      }

      // A null result means this id's details have not been fetched yet; the else branch below
      // then requests them.
      Tournament tournamentTwo = mTournamentsMap.get(liveTournament.getId());

      // Every item except the last one shows tournament data
      // The last one has id -99 and acts as a footer containing last updated info
      if (liveTournament.getId() != -99) {
        // show up front data
        dateTextView.setText(DateUtil.getDateForClockItem(liveTournament.getStartDateTime()));
        regOpenLayout.setVisibility((liveTournament.isRegOpen()) ? View.VISIBLE : View.GONE);

        // The entries text stays empty when the player total is null.
        if (liveTournament.getPlayerTotal() != null) {
          String entriesFormatted = Util.formatNumber(liveTournament.getPlayerTotal());
          entriesTextView.setText(entriesFormatted);
        }

        if (tournamentTwo != null) {
          tournament = tournamentTwo;

          if (Util.isPresent(tournamentTwo.getName())) {
            // name
            tournamentNameTextView.setText(tournamentTwo.getName());
            tournamentNameTextView.setVisibility(View.VISIBLE);
          }

          String timeZone;

          // The start time is shown in the venue's time zone; without a venue, the
          // default_time_zone string resource is used.
          if (tournamentTwo.getVenue() != null) {
            timeZone = tournamentTwo.getVenue().getTimeZoneName();
          } else {
            timeZone = mContext.getString(R.string.default_time_zone);
          }


          String startTimeFormatted = DateUtil.formatStartTimeFromUtc(String.valueOf(tournamentTwo.getStartTimeServer()), timeZone);
          String buyInFormatted =
                  Util.currencyFormat(tournamentTwo.getTotalBuyIn(), tournamentTwo.getCurrencyLocale()) + " " + tournamentTwo.getGameType();
          // One line holds the start time, two spaces, then the formatted total buy-in, a space
          // and the game type.
          String timeBuyIn = startTimeFormatted + "  " + buyInFormatted;
          timeTextView.setText(timeBuyIn);

          // check if guarantee is 0 in which case we do not show the text
          if (Util.checkAmount(tournamentTwo.getGuarantee())) {
            // The guarantee is trimmed before currency formatting, then passed through
            // guaranteedFormat, then placed into the amount_guaranteed string.
            String guaranteedAmountFormatted = Util.currencyFormat(tournamentTwo.getGuarantee().trim(), tournamentTwo.getCurrencyLocale());
            guaranteedAmountFormatted = Util.guaranteedFormat(guaranteedAmountFormatted, tournamentTwo.getCurrencyLocale());
            String gtdString = mContext.getString(R.string.amount_guaranteed, guaranteedAmountFormatted);
            gtdTextView.setText(gtdString);
            gtdTextView.setVisibility(View.VISIBLE);
          }
        } else {
          if (mListener != null) {
            // This runs on every bind of an uncached row, so scrolling can request the same id
            // again until updateTournament stores it.
            mListener.onFetchTournament(liveTournament, position);
          }
        }
      } else {
        // it's a footer view
        mainContainer.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);

        // The colour is reset to black on each footer bind so a recycled footer that was red does
        // not stay red.
        lastUpdatedTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The lookup uses the footer's venue id; with no entry, the message is built around an
        // empty string and stays black.
        Date lastUpdated = mLastUpdatedMap.get(liveTournament.getVenue().getId());
        String lastUpdatedString = "";
        if (lastUpdated != null) {
          lastUpdatedString = DateUtil.getLastUpdatedFormat(lastUpdated);
          long updatedTimeMillis = lastUpdated.getTime();
          long currentTimeMillis = System.currentTimeMillis();

          // older than one hour
          if ((currentTimeMillis - updatedTimeMillis) > 3600000L) {
            lastUpdatedTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Red900));
          }
        }

        String lastUpdatedMessage = mContext.getString(R.string.last_updated, lastUpdatedString);
        lastUpdatedTextView.setText(lastUpdatedMessage);
      }
    }

    @Override
    public void onClick(View view) {
      if (mListener == null) {
        return;
      }

      int id = view.getId();
      if (id == R.id.live_tournament_item_chip_counts_container) {
        mListener.onChipCountsClick(liveTournament);


      } else if (id == R.id.live_tournament_item_clock_container) {
        mListener.onClockClick(liveTournament);
      } else if (id == R.id.live_tournament_item_details_container) {
        // This passes the cached Tournament, which is null if this row's details have not arrived
        // yet.
        mListener.onLiveTournamentClick(tournament, liveTournament.getVenue());
      } else if (id == R.id.live_tournament_item_payout_container) {

        mListener.onPayoutClick(liveTournament);
      } else if (id == R.id.live_tournament_item_structure_container) {

        mListener.onStructureClick(liveTournament);
      }
    }
  }

  /**
   * Callbacks from rows back to the hosting screen; onFetchTournament asks for details of a row
   * whose Tournament is not cached.
   */
  public interface LiveTournamentsListener {

    void onLiveTournamentClick(Tournament liveTournament, Venue venue);

    void onClockClick(LiveTournament liveTournament);

    void onChipCountsClick(LiveTournament liveTournament);

    void onPayoutClick(LiveTournament liveTournament);

    void onStructureClick(LiveTournament liveTournament);
    void onFetchTournament(LiveTournament liveTournament, int position);

    void onFooterClick();

    void onVenueClick(Venue venue);
  }

  /**
   * A null tournament is ignored, so the row asks again on its next bind. Exceptions from the put
   * or notifyItemChanged are caught and printed. Because the cache is keyed by id, a row rebound
   * later still finds its entry even if position no longer matches it.
   */
  public void updateTournament(final Tournament tournament, final int tournamentId, final int position) {
    Pandler.run(() -> {
      if (tournament != null) {
        try {
          mTournamentsMap.put(tournamentId, tournament);
          notifyItemChanged(position);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
}
