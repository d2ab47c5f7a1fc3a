/*
 * Lists cash games offered in an area as an expandable list: each Venue is a parent header and
 * each CashGameWithImageUrl is a child card under it. Headers show the venue logo, name and city
 * with an arrow that rotates on expand and collapse. Cards show the game's short name, image and
 * labelled buy-in. Tapping a card looks up the venue whose id matches the game's venue id in the
 * list given to the constructor, and reports the game and that venue through
 * OfferedCashByAreaListener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.object.CashGameWithImageUrl;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.List;

public class OfferedCashByAreaAdapter extends
    ExpandableRecyclerAdapter<OfferedCashByAreaAdapter.HeaderViewHolder, OfferedCashByAreaAdapter.ItemHolder> {

  private final LayoutInflater mInflater;
  private final OfferedCashByAreaListener mListener;
  /**
   * The same list passed as parent items, used only to resolve a tapped game's venue.
   */
  private final List<Venue> mVenuesList;

  public OfferedCashByAreaAdapter(Context context,
      List<? extends ParentListItem> parentItemList,
      OfferedCashByAreaListener listener) {

    super(parentItemList);
    mVenuesList = (List<Venue>) parentItemList;
    mInflater = LayoutInflater.from(context);
    this.mListener = listener;
  }

  @Override
  public HeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
    View view = mInflater
        .inflate(R.layout.cash_game_by_venue_header_item, parentViewGroup, false);
    HeaderViewHolder holder = new HeaderViewHolder(view);
    return holder;
  }

  @Override
  public ItemHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
    View view = mInflater
        .inflate(R.layout.offered_cash_game_card, childViewGroup, false);
    ItemHolder holder = new ItemHolder(view);
    return holder;
  }

  @Override
  public void onBindParentViewHolder(HeaderViewHolder parentViewHolder, int position,
      ParentListItem parentListItem) {

    // Parent items must be Venue; any other type throws ClassCastException here.
    Venue venue = (Venue) parentListItem;
    parentViewHolder.bind(venue);
  }

  @Override
  public void onBindChildViewHolder(ItemHolder childViewHolder, int position, Object child) {

    // Child items must be CashGameWithImageUrl.
    CashGameWithImageUrl cashGameWithImageUrl = (CashGameWithImageUrl) child;
    childViewHolder.bind(cashGameWithImageUrl);
  }

  // Header for venues
  class HeaderViewHolder extends ParentViewHolder {

    /**
     * Arrow angle in degrees: 0 while collapsed, 90 while expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;

    public ImageView venueImageView;
    RobotoTextView venueTextView;
    RobotoTextView cityTextView;
    ImageView arrowView;

    HeaderViewHolder(View itemView) {
      super(itemView);

      venueImageView = itemView.findViewById(R.id.cash_game_by_venue_header_image);
      venueTextView = (RobotoTextView) itemView
          .findViewById(R.id.cash_game_by_venue_header_venue_text);
      cityTextView = (RobotoTextView) itemView
          .findViewById(R.id.cash_game_by_venue_header_city_text);
      arrowView = itemView.findViewById(R.id.cash_game_by_venue_header_arrow);
    }

    @Override
    public void setExpanded(boolean expanded) {
      super.setExpanded(expanded);

      // Sets the final arrow angle without animation.
      if (expanded) {
        arrowView.setRotation(ROTATED_POSITION);
      } else {
        arrowView.setRotation(INITIAL_POSITION);
      }
    }

    void bind(Venue venue) {

      // Image and text are cleared first so a recycled header never shows another venue; a null
      // venue leaves the header blank.
      venueImageView.setImageResource(android.R.color.transparent);
      venueTextView.setText("");
      cityTextView.setText("");

      if (venue == null) {
        return;
      }

      PokerAtlasApp.glide(venue.getLogoUrl()).into(venueImageView);

      venueTextView.setText(venue.getName());
      cityTextView.setText(venue.getCityState());
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
      super.onExpansionToggled(expanded);

      int direction = expanded ? 1 : -1;
      int degrees = 90 * direction;
      int duration = 200;

      // Runs from 90 degrees (expanding) or -90 (collapsing) to 0 around the arrow's centre for
      // 200 ms; setFillAfter keeps the end frame.
      RotateAnimation arrowRotateAnimation = new RotateAnimation(degrees, INITIAL_POSITION,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      arrowRotateAnimation.setDuration(duration);
      arrowRotateAnimation.setFillAfter(true);

      arrowView.startAnimation(arrowRotateAnimation);

    }
  }

  // games for venues
  class ItemHolder extends ChildViewHolder implements View.OnClickListener {

    RobotoTextView gameNameTextView;
    RobotoTextView runsTextView;
    public ImageView imageView;
    /**
     * Set on every bind so onClick acts on the card currently shown.
     */
    CashGameWithImageUrl cashGameWithImageUrl;

    public ItemHolder(View itemView) {
      super(itemView);
      // The whole card is the click target.
      itemView.setOnClickListener(this);
      gameNameTextView = itemView.findViewById(R.id.offered_cash_card_name_text);
      runsTextView = itemView.findViewById(R.id.offered_cash_card_runs_text);
      imageView = itemView.findViewById(R.id.offered_cash_card_image);

    }

    @Override
    public void onClick(View view) {
      if (mListener == null) {
        return;
      }

      CashGame cashGame = cashGameWithImageUrl.getCashGame();
      if (cashGame == null) {
        return;
      }

      // A linear search that stops at the first venue whose id equals the game's venue id using
      // equals. If no venue matches, nothing is reported.
      for (Venue venue : mVenuesList) {
        if (venue.getId().equals(cashGame.getVenueId())) {
          mListener.onCashCardClick(cashGameWithImageUrl.getCashGame(), venue);
          break;
        }
      }

    }

    void bind(CashGameWithImageUrl cashGameWithImageUrl) {

      this.cashGameWithImageUrl = cashGameWithImageUrl;

      CashGame cashGame = cashGameWithImageUrl.getCashGame();
      PokerAtlasApp.glide(cashGameWithImageUrl.getImageUrl()).into(imageView);
      gameNameTextView.setText(cashGame.getGameNameShort());

      // The buy-in line is empty unless Util.isPresent accepts the buy-in, in which case it is
      // placed into the labeled_buyin string.
      String buyIn = Util.isPresent(cashGame.getBuyIn()) ? PokerAtlasApp
          .getMsg(R.string.labeled_buyin, cashGame.getBuyIn()) : "";
      runsTextView.setText(buyIn);
    }
  }

  /**
   * Callback for card taps, receiving the game and its resolved venue.
   */
  public interface OfferedCashByAreaListener {

    void onCashCardClick(CashGame cashGame, Venue venue);
  }
}
