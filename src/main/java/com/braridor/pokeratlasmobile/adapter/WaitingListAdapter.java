/*
 * Shows a venue's waiting list as numbered rows, one for each WaitlistPlayer, in the order of the
 * list passed in. The venue decides whether other players' names are visible. When names are
 * hidden, only the row matching the user's alias shows a name. An optional userPosition lets a
 * one-row list show the user's actual place in the queue instead of 1.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.WaitlistPlayer;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.List;

public class WaitingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * Names are hidden by default; the constructor copies the venue's setting only when the venue
	 * and the setting are both non-null.
	 */
	private boolean showWaitlistNames = false;
	private final Context mContext;
	private final List<WaitlistPlayer> mPlayerList;
	private final LayoutInflater mInflater;
	private final User user;
	/**
	 * The user's 0-based queue position, or -1 when not given; it is used only when the list holds
	 * exactly one player.
	 */
	private final int userPosition;
	
	public WaitingListAdapter(Context context, List<WaitlistPlayer> playerList, Venue venue, User user, int userPosition) {
		mContext = context;
		mPlayerList = playerList;
		mInflater = LayoutInflater.from(mContext);
		this.user = user;
		this.userPosition = userPosition;
		
		if(venue != null && venue.getShowWaitlistNames() != null) showWaitlistNames = venue.getShowWaitlistNames();
	}

	public WaitingListAdapter(Context context, List<WaitlistPlayer> playerList, Venue venue, User user) {
		this(context, playerList, venue, user, -1);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ItemHolder(mInflater.inflate(R.layout.waiting_list_item, parent, false));
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, int position) {
		// Every row this adapter creates is an ItemHolder, so any other holder type is skipped.
		if (!(recyclerHolder instanceof ItemHolder)) return;
		ItemHolder holder = (ItemHolder) recyclerHolder;

		// reset
		holder.signUpMethodImageView.setVisibility(View.GONE);
		holder.pagedImageView.setVisibility(View.GONE);
		holder.nameText.setText(R.string.waitlist_player);
		holder.mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
		
		WaitlistPlayer waitlist = mPlayerList.get(position);
		holder.numberText.setText(String.valueOf(position + 1));
		String username = user != null ? user.getAliasDisplay() : "";
		String signUpMethod = "";
		
		// With a known user position and a single-entry list, the row number is that position plus
		// one, so userPosition 4 shows "5". Otherwise the number is the row index plus one.
		if(userPosition >= 0 && mPlayerList.size() == 1) {
			holder.numberText.setText(String.valueOf(userPosition + 1));
		} else {
			holder.numberText.setText(String.valueOf(position + 1));
		}
		
		// When names are hidden, a row shows the user's alias only if the player's name matches
		// it, ignoring case, and other rows keep the placeholder. When names are shown, every row
		// shows the player's own name.
		if(!showWaitlistNames && username.equalsIgnoreCase(waitlist.getName())) {
			holder.nameText.setText(username);
		} else if(showWaitlistNames) {
			holder.nameText.setText(waitlist.getName());
		}
		
		if(waitlist.getSignUpMethod() != null) signUpMethod = waitlist.getSignUpMethod();
		
		// Only "phone" and "online", in any letter case, get an icon; a missing or different
		// method leaves the icon hidden.
		if(Util.isPresent(signUpMethod)) {
			if(signUpMethod.equalsIgnoreCase("phone")) {
				holder.signUpMethodImageView.setVisibility(View.VISIBLE);
				holder.signUpMethodImageView.setImageResource(R.mipmap.ic_phone_white_24dp);
			} else if(signUpMethod.equalsIgnoreCase("online")) {
				holder.signUpMethodImageView.setVisibility(View.VISIBLE);
				holder.signUpMethodImageView.setImageResource(R.mipmap.app_icon_cutout);
			}
		}
		
		Boolean waitlistIsPaged = waitlist.isPaged();
		
		// A null paged flag counts as not paged.
		if(waitlistIsPaged != null && waitlistIsPaged) {
			// Set background color of mainLayout to lime color
			holder.mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LimeGreen));
			// Make paged ImageView visible
			holder.pagedImageView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public int getItemCount() {
		return mPlayerList.size();
	}
	
	public static class ItemHolder extends RecyclerView.ViewHolder {
		
		private final RobotoTextView numberText;
		private final RobotoTextView nameText;
		private final ImageView signUpMethodImageView;
		private final LinearLayout mainLayout;
		private final ImageView pagedImageView;
		
		public ItemHolder(View itemView) {
			super(itemView);
			
			numberText = itemView.findViewById(R.id.waiting_list_item_number_text);
			nameText = itemView.findViewById(R.id.waiting_list_item_name_text);
			signUpMethodImageView = itemView.findViewById(R.id.waiting_list_item_signUpMethod_imageView);
			mainLayout = itemView.findViewById(R.id.waiting_list_item_main_layout);
			pagedImageView = itemView.findViewById(R.id.waiting_list_item_paged_imageView);
		}
		
	}

}
