/*
 * Drives a RecyclerView list of poker venue cards mixed with inline ad rows and, when there is
 * nothing to show, a single message row. Callers feed data through setAllTheThings, updateUser,
 * updateLocation and filterByFavorites, and most of these paths end in setVenues. setVenues
 * rebuilds the mixed display list from the venues, the ad position map and the area's no-venues
 * message, then refreshes every row. getItemViewType picks the row kind from the class of each
 * display entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to
 * the bind method for that kind. Taps on cards and ads are forwarded to the VenueCardListener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.InlineAd;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.BusinessStatus;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.RevenueCatCustomerInfoUtilKt;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.util.sort.VenueComparator;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VenuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * Row kinds returned by getItemViewType; onCreateViewHolder treats any value other than the
	 * empty and ad kinds as a venue card.
	 */
	private static final int VIEW_TYPE_ITEM = 1;
	private static final int VIEW_TYPE_EMPTY = 2;
	private static final int VIEW_TYPE_INLINE_AD = 3;
	
	private final Context mContext;
	private final LayoutInflater mInflater;
	/**
	 * Full sorted venue list from the last setAllTheThings call. updateLocation re-sorts it and
	 * filterByFavorites(false) redisplays it, and the area-only results never replace it.
	 */
	private final List<Venue> mOriginalVenues = new ArrayList<>();
	/**
	 * Display list holding Venue, InlineAd and String entries in row order. The class of each
	 * element decides that row's view type and bind method, so only these three kinds may be
	 * added.
	 */
	private final List<Object> mVenues = new ArrayList<>();
	private final VenueCardListener mListener;
	/**
	 * Maps a 0-based display index to the ad inserted at that index; built in setAllTheThings from
	 * each ad's 1-based position.
	 */
	private final HashMap<Integer, InlineAd> mInlineAdsMap = new HashMap<>();
	private User mUser;
	/**
	 * Reference point for sorting and for the distance label; when it is null, cards show no
	 * distance.
	 */
	private Location mLocation;
	
	public VenuesAdapter(Context context, VenueCardListener listener, Location location) {
		mContext = context;
		mLocation = location;
		mListener = listener;
		mInflater = LayoutInflater.from(mContext);
	}
	
	// region Inflate Views
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch(viewType) {
			case VIEW_TYPE_EMPTY:
				return new EmptyMessageHolder(mInflater.inflate(R.layout.empty_message_item, parent, false));
			case VIEW_TYPE_INLINE_AD:
				return new InlineAdHolder(mInflater.inflate(R.layout.inline_ad_item, parent, false));
			default:
				return new VenueHolder(mInflater.inflate(R.layout.venue_card, parent, false));
		}
	}
	
	/**
	 * Binds one venue card. Because holders are recycled, every view that later steps may show or
	 * tint is first put back to its default (white background, hidden containers, grey icons,
	 * blank status). Without this reset, state from the venue previously bound to this holder
	 * would carry over.
	 */
	private void onBindVenueHolder(final VenueHolder holder, Venue venue) {
		holder.venue = venue;
		// reset
		holder.clickArea.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
		holder.featuredContainer.setVisibility(View.GONE);
		holder.liveInfoContainer.setVisibility(View.GONE);
		holder.featuredLiveInfoContainer.setVisibility(View.GONE);
		holder.favoriteImageView.setVisibility(View.GONE);
		holder.cashImage.setColorFilter(ContextCompat.getColor(mContext, R.color.Grey500));
		holder.tourneyImage.setColorFilter(ContextCompat.getColor(mContext, R.color.Grey500));
		holder.eventsImage.setColorFilter(ContextCompat.getColor(mContext, R.color.Grey500));
		holder.announcementContainer.setVisibility(View.GONE);
		holder.waitlistRegTextView.setVisibility(View.GONE);
		holder.statusContainer.setVisibility(View.GONE);
		holder.statusText.setText("");
		
		// The status banner appears only for a status that BusinessStatus.find recognises and that
		// is not OPEN; an unrecognised code leaves it hidden.
		BusinessStatus status = BusinessStatus.find(holder.venue.getBusinessStatusCd());
		if(status != null && status != BusinessStatus.OPEN) {
			holder.statusContainer.setVisibility(View.VISIBLE);
			holder.statusText.setText(status.getLabel(mContext));
		}

		// info status
		holder.venueNameView.setText(holder.venue.getName());
		holder.venueCityView.setText(holder.venue.getCityState());
		holder.venueDistanceView.setText("");
		LatLng destination = holder.venue.getCoordinates();
		
		// The distance needs both the current location and the venue coordinates; if either is
		// missing, the label stays blank from the reset above.
		if(mLocation != null && destination != null) {
			String distance = Util.distanceDisplay(destination.latitude, destination.longitude, mLocation.getLatitude(), mLocation.getLongitude());
			holder.venueDistanceView.setText(distance);
		}
		
		// A null table count is shown as 0.
		holder.tableCountView.setText(holder.venue.getTables() != null ? String.valueOf(holder.venue.getTables()) : "0");
		
		// venue logo
		holder.venueImageView.setImageResource(android.R.color.transparent);
		PokerAtlasApp.glide(holder.venue.getLogoUrl()).into(holder.venueImageView);

		// venue favorites
		if(mUser != null) {
			Integer venueId = holder.venue.getId();
			
			for(Favorite favorite : mUser.getFavorites()) {
				if(venueId.equals(favorite.getFavoriteableId())) {
					holder.favoriteImageView.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
		
		// Each category icon keeps its grey reset tint unless the venue has that kind of content,
		// in which case it takes its own colour.
		if(holder.venue.getHasUpcomingTournaments()) {
			holder.tourneyImage.setColorFilter(ContextCompat.getColor(mContext, R.color.Amber700));
		}
		
		if(holder.venue.getHasCashGames()) {
			holder.cashImage.setColorFilter(ContextCompat.getColor(mContext, R.color.Green600));
		}
		
		if(holder.venue.hasUpcomingSeries()) {
			holder.eventsImage.setColorFilter(ContextCompat.getColor(mContext, R.color.Blue900));
		}

		updateCashGameCount(holder);
		updateTournamentCount(holder);
		
		// update UI for featured/live
		boolean isFeatured = holder.venue.isFeatured();
		// A null showLive counts as false.
		boolean showLive = Boolean.TRUE.equals(holder.venue.getShowLive());
		
		if(isFeatured || showLive) {
			holder.featuredLiveInfoContainer.setVisibility(View.VISIBLE);
			
			if(isFeatured) {
				holder.featuredContainer.setVisibility(View.VISIBLE);
				holder.clickArea.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Green100));
				holder.featuredLiveInfoContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Green500));
				
				if(showLive) {
					holder.liveInfoContainer.setVisibility(View.VISIBLE);
					
					if(holder.venue.owlSupported()) {
						holder.waitlistRegTextView.setVisibility(View.VISIBLE);
					}
				}
			} else {
				holder.liveInfoContainer.setVisibility(View.VISIBLE);
				holder.clickArea.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LiveBlueLight));
				holder.featuredLiveInfoContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LiveBlue));
				
				if(holder.venue.owlSupported()) {
					holder.waitlistRegTextView.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// show announcement UI, if present
		holder.announcementContainer.setVisibility(Util.isPresent(holder.venue.getAnnouncement()) ? View.VISIBLE : View.GONE);
	}
	
	private void onBindEmptyMessageHolder(EmptyMessageHolder holder, String message) {
		holder.message = message;
		holder.messageView.setText(message);
	}
	
	/**
	 * The live cash game badge shows only for a pro user with a count above zero. For example, a
	 * count of 3 shows "3", while a null or zero count, or a user who is not pro, hides the badge.
	 */
	private void updateCashGameCount(@NonNull final VenueHolder holder) {
		final Integer liveCashGameCount = holder.venue.getLiveCashGameCount();
		
		if (RevenueCatCustomerInfoUtilKt.isProUser() && liveCashGameCount != null && liveCashGameCount > 0) {
			holder.cashGameCountLabel.setText(String.valueOf(liveCashGameCount));
			holder.cashGameCountLabel.setVisibility(View.VISIBLE);
		} else {
			holder.cashGameCountLabel.setVisibility(View.GONE);
		}
	}

	/**
	 * Same rule as updateCashGameCount, applied to today's tournament count and its badge.
	 */
	private void updateTournamentCount(@NonNull final VenueHolder holder) {
		final Integer tournamentsTodayCount = holder.venue.getTournamentsTodayCount();
		
		if (RevenueCatCustomerInfoUtilKt.isProUser() && tournamentsTodayCount != null && tournamentsTodayCount > 0) {
			holder.tournamentCountLabel.setText(String.valueOf(tournamentsTodayCount));
			holder.tournamentCountLabel.setVisibility(View.VISIBLE);
		} else {
			holder.tournamentCountLabel.setVisibility(View.GONE);
		}
		
	}
	
	private void onBindInlineAd(InlineAdHolder holder, InlineAd inlineAd) {
		holder.inlineAd = inlineAd;
		// reset
		holder.inlineAdImageView.setImageBitmap(null);
		PokerAtlasApp.glide(inlineAd.getImageUrl()).into(holder.inlineAdImageView);
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The holder type was chosen in getItemViewType from the class of the entry at this same
		// position, so each cast matches that entry.
		if(holder instanceof VenueHolder) {
			onBindVenueHolder((VenueHolder) holder, (Venue) mVenues.get(position));
		} else if(holder instanceof InlineAdHolder) {
			onBindInlineAd((InlineAdHolder) holder, (InlineAd) mVenues.get(position));
		} else if(holder instanceof EmptyMessageHolder) {
			onBindEmptyMessageHolder((EmptyMessageHolder) holder, (String) mVenues.get(position));
		}
	}
	
	// endregion
	
	// region ViewHolders
	
	public class VenueHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
		private Venue venue;
		private final ImageView venueImageView;
		private final RobotoTextView venueNameView;
		private final RobotoTextView venueCityView;
		private final RobotoTextView venueDistanceView;
		private final RobotoTextView tableCountView;
		private final FrameLayout clickArea;
		private final LinearLayout featuredContainer;
		private final LinearLayout liveInfoContainer;
		private final LinearLayout featuredLiveInfoContainer;
		private final ImageView cashImage;
		private final ImageView tourneyImage;
		private final ImageView eventsImage;
		private final LinearLayout favoriteImageView;
		private final LinearLayout announcementContainer;
		private final RobotoTextView waitlistRegTextView;
		private final LinearLayout statusContainer;
		private final RobotoTextView statusText;
		private final TextView cashGameCountLabel;
		private final TextView tournamentCountLabel;

		/**
		 * Looks up all card views once. The cash, tournament and events containers serve only as
		 * click targets, so they stay local here and are told apart by id in onClick.
		 */
		VenueHolder(View itemView) {
			super(itemView);
			
			venueImageView = itemView.findViewById(R.id.venue_card_image);
			venueNameView = itemView.findViewById(R.id.venue_card_name_text);
			venueCityView = itemView.findViewById(R.id.venue_card_city_text);
			venueDistanceView = itemView.findViewById(R.id.venue_card_distance_text);
			tableCountView = itemView.findViewById(R.id.venue_card_table_count);
			clickArea = itemView.findViewById(R.id.venue_card_click_area);
			featuredContainer = itemView.findViewById(R.id.venue_card_featured_container);
			liveInfoContainer = itemView.findViewById(R.id.venue_card_live_info_container);
			featuredLiveInfoContainer = itemView.findViewById(R.id.venue_card_featured_live_info_container);
			FrameLayout cashContainer = itemView.findViewById(R.id.venue_card_cash_container);
			FrameLayout tourneysContainer = itemView.findViewById(R.id.venue_card_tourneys_container);
			LinearLayout eventsContainer = itemView.findViewById(R.id.venue_card_events_container);
			cashImage = itemView.findViewById(R.id.venue_card_cash_image);
			tourneyImage = itemView.findViewById(R.id.venue_card_tourneys_image);
			eventsImage = itemView.findViewById(R.id.venue_card_events_image);
			favoriteImageView = itemView.findViewById(R.id.venue_card_favorite_image);
			announcementContainer = itemView.findViewById(R.id.venue_card_announcement_layout);
			waitlistRegTextView = itemView.findViewById(R.id.venue_card_waitlist_reg_text);
			statusContainer = itemView.findViewById(R.id.venue_card_status_layout);
			statusText = itemView.findViewById(R.id.venue_card_status_text);
			cashGameCountLabel = itemView.findViewById(R.id.venue_card_cash_count_label);
			tournamentCountLabel = itemView.findViewById(R.id.venue_card_tournament_count_label);
			
			cashContainer.setOnClickListener(this);
			tourneysContainer.setOnClickListener(this);
			eventsContainer.setOnClickListener(this);
			clickArea.setOnClickListener(this);
		}
		
		@Override
		public void onClick(View view) {
			if(mListener != null) {
				if(view.getId() == R.id.venue_card_cash_container) {
					mListener.onCashClick(venue);
				} else if(view.getId() == R.id.venue_card_tourneys_container) {
					mListener.onTourneysClick(venue);
				} else if(view.getId() == R.id.venue_card_events_container) {
					mListener.onEventsClick(venue);
				} else if(view.getId() == R.id.venue_card_click_area) {
					mListener.onVenueCardClick(venue);
				}
			}
		}
		
	}
	
	private class InlineAdHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
		ImageView inlineAdImageView;
		InlineAd inlineAd;
		
		InlineAdHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			inlineAdImageView = itemView.findViewById(R.id.inline_item_image);
		}
		
		@Override
		public void onClick(View view) {
			// Passes the link of the ad bound to this row to the listener.
			if(mListener != null) {
				mListener.onAdClick(inlineAd.getLink());
			}
		}
		
	}
	
	private static class EmptyMessageHolder extends RecyclerView.ViewHolder{
		
		String message;
		private final RobotoTextView messageView;
		
		EmptyMessageHolder(View itemView) {
			super(itemView);
			messageView = itemView.findViewById(R.id.message_text);
		}
		
	}
	
	// endregion
	
	// region Data Handling
	
	public void setAllTheThings(final List<Venue> venues, final User user, final List<InlineAd> inlineAd) {
		// Sorts the caller's list in place, keeps its entries in mOriginalVenues, rebuilds the ad
		// map and then displays the venues. The user and the ads set here stay in effect for later
		// updateLocation and filterByFavorites calls.
		Pandler.run(() -> {
			// sort based on location
			venues.sort(new VenueComparator(mLocation));
			
			// keep a reference
			mUser = user;
			mOriginalVenues.clear();
			mOriginalVenues.addAll(venues);
			// apply the ad positions
			mInlineAdsMap.clear();
			
			// Ad positions are 1-based, so an ad with position 3 is stored under key 2 and becomes
			// the third row. If two ads share a position, only the last one is kept.
			for(InlineAd ad : inlineAd) {
				// we subtract 1 b/c our list is 0 based.
				int position = ad.getPosition() - 1;
				mInlineAdsMap.put(position, ad);
			}
			
			setVenues(venues);
		});
	}
	
	public void updateUser(final User user) {
		// A null user is ignored and the current one is kept.
		Pandler.run(() -> {
			if(user != null) {
				mUser = user;
				// notify the adapter. this should allow the favorites to be updated :)
				notifyDataSetChanged();
			}
		});
	}
	
	public void updateLocation(final Location location) {
		// The new location is stored only when original venues exist. With none, the call does
		// nothing and the old location remains, so a later setAllTheThings still sorts by the old
		// one.
		Pandler.run(() -> {
			if(Util.isPresent(mOriginalVenues)) {
				mLocation = location;
				mOriginalVenues.sort(new VenueComparator(mLocation));
				setVenues(mOriginalVenues);
			}
		});
	}
	
	/**
	 * Turning the filter off redisplays the full sorted list. Turning it on fetches venues for the
	 * current area and shows those instead, leaving mOriginalVenues untouched.
	 */
	public void filterByFavorites(boolean showFavoritesOnly) {
		if(!showFavoritesOnly) {
			Pandler.run(() -> setVenues(mOriginalVenues));
		} else {
			loadVenuesByArea();
		}
	}
	
	private Area getArea() {
		return PokerAtlasSingleton.getInstance().getArea();
	}
	
	private void loadVenuesByArea() {
		// getArea() must return a non-null area here. A null result object or venue list shows the
		// area's no-venues message through setVenues(null).
		VenuesManager.getVenuesByAreaId(getArea().getId(), 100, 1, true, (results, message) -> {
			List<Venue> resultList = results != null ? results.getVenues() : null;
			
			if(resultList != null) {
				Pandler.run(() -> setVenues(resultList));
			} else {
				setVenues(null);
			}
		});
	}
	
	public List<Object> getVenues() {
		return mVenues;
	}
	
	/**
	 * Rebuilds the display list and refreshes every row. A null or empty input yields a single
	 * row: the area's no-venues message string, which getItemViewType maps to the empty view.
	 */
	private void setVenues(List<Venue> venues) {
		mVenues.clear();
		
		if(venues != null) mVenues.addAll(venues);
		
		// add the empty message, if needed
		if(mVenues.isEmpty()) {
			mVenues.add(getArea().getNoVenuesMsg());
		}
		// insert any needed ads
		else if(Util.isPresent(mInlineAdsMap)) {
			// mVenues grows as ads are inserted, so keys index the final list. With venues A,B,C
			// and ad X under key 1, step i=1 inserts X to give A,X,B,C, and the loop goes on over
			// B and C. A key at or beyond the list's current end is never reached, so that ad is
			// not shown.
			for(int i = 0; i < mVenues.size(); i++) {
				if(mInlineAdsMap.containsKey(i)) {
					mVenues.add(i, mInlineAdsMap.get(i));
				}
			}
		}
		
		notifyDataSetChanged();
	}
	
	// endregion
	
	// region VenuesAdapter
	
	@Override
	public int getItemCount() {
		return mVenues.size();
	}
	
	@Override
	public int getItemViewType(int position) {
		// Strings enter the list only as the no-venues message, so a String entry marks the empty
		// row.
		Object obj = mVenues.get(position);
		
		if(obj instanceof InlineAd) {
			return VIEW_TYPE_INLINE_AD;
		} else if(obj instanceof String) {
			return VIEW_TYPE_EMPTY;
		}
		
		return VIEW_TYPE_ITEM;
	}
	
	/**
	 * Callbacks for card taps, one per clickable region, plus ad taps, which pass only the ad
	 * link.
	 */
	public interface VenueCardListener {
		
		void onCashClick(Venue venue);
		
		void onTourneysClick(Venue venue);
		
		void onEventsClick(Venue venue);
		
		void onVenueCardClick(Venue venue);
		
		void onAdClick(String link);
		
	}
	
	// endregion
	
}
