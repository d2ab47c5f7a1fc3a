/*
 * Binds the tournament card layout, whose root is a CardView, and exposes fourteen views as final
 * fields. These are four text views (buy-in, time, game name, details), an image, a register
 * button, a ticket image button, four LinearLayout containers, two views typed only as View, and
 * the root itself. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up thirteen children by id in a fixed order and takes the root as the fourteenth. It
 * returns a binding only when all are present, and otherwise throws with the name of the first id
 * it failed to find.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class TournamentCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button tournamentDetailsRegisterButton;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View tourneyCardBackground;

  @NonNull
  public final RobotoTextView tourneyCardBuyin;

  @NonNull
  public final RobotoTextView tourneyCardDetails;

  @NonNull
  public final LinearLayout tourneyCardFeaturedContainer;

  @NonNull
  public final LinearLayout tourneyCardFeaturedLiveInfoContainer;

  @NonNull
  public final RobotoTextView tourneyCardGameNameText;

  @NonNull
  public final ImageView tourneyCardImage;

  @NonNull
  public final LinearLayout tourneyCardLiveInfoContainer;

  @NonNull
  public final ImageButton tourneyCardTicketButton;

  @NonNull
  public final RobotoTextView tourneyCardTime;

  @NonNull
  public final View tourneyCardTopSpaceHolder;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a child lookup, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final CardView tourneyCardview;

  @NonNull
  public final LinearLayout tourneyCardviewTourneycontainer;

  /**
   * Private, so every argument has already passed bind's null checks. Four parameters are
   * RobotoTextView, four are LinearLayout and two are View, so swapping two of a kind would still
   * compile; the order must match the call in bind.
   */
  private TournamentCardBinding(@NonNull CardView rootView,
      @NonNull Button tournamentDetailsRegisterButton, @NonNull View tourneyCardBackground,
      @NonNull RobotoTextView tourneyCardBuyin, @NonNull RobotoTextView tourneyCardDetails,
      @NonNull LinearLayout tourneyCardFeaturedContainer,
      @NonNull LinearLayout tourneyCardFeaturedLiveInfoContainer,
      @NonNull RobotoTextView tourneyCardGameNameText, @NonNull ImageView tourneyCardImage,
      @NonNull LinearLayout tourneyCardLiveInfoContainer,
      @NonNull ImageButton tourneyCardTicketButton, @NonNull RobotoTextView tourneyCardTime,
      @NonNull View tourneyCardTopSpaceHolder, @NonNull CardView tourneyCardview,
      @NonNull LinearLayout tourneyCardviewTourneycontainer) {
    this.rootView = rootView;
    this.tournamentDetailsRegisterButton = tournamentDetailsRegisterButton;
    this.tourneyCardBackground = tourneyCardBackground;
    this.tourneyCardBuyin = tourneyCardBuyin;
    this.tourneyCardDetails = tourneyCardDetails;
    this.tourneyCardFeaturedContainer = tourneyCardFeaturedContainer;
    this.tourneyCardFeaturedLiveInfoContainer = tourneyCardFeaturedLiveInfoContainer;
    this.tourneyCardGameNameText = tourneyCardGameNameText;
    this.tourneyCardImage = tourneyCardImage;
    this.tourneyCardLiveInfoContainer = tourneyCardLiveInfoContainer;
    this.tourneyCardTicketButton = tourneyCardTicketButton;
    this.tourneyCardTime = tourneyCardTime;
    this.tourneyCardTopSpaceHolder = tourneyCardTopSpaceHolder;
    this.tourneyCardview = tourneyCardview;
    this.tourneyCardviewTourneycontainer = tourneyCardviewTourneycontainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind gets the card root rather than the parent;
    // attaching is done below.
    View root = inflater.inflate(R.layout.tournament_card, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentCardBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and id is overwritten before each one. When several children
      // are absent, the exception names whichever comes first here. For example, if both the
      // buy-in text and the time text are missing, it reports tourney_card_buyin.
      id = R.id.tournament_details_register_button;
      Button tournamentDetailsRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsRegisterButton == null) {
        break missingId;
      }

      id = R.id.tourney_card_background;
      View tourneyCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardBackground == null) {
        break missingId;
      }

      id = R.id.tourney_card_buyin;
      RobotoTextView tourneyCardBuyin = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardBuyin == null) {
        break missingId;
      }

      id = R.id.tourney_card_details;
      RobotoTextView tourneyCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardDetails == null) {
        break missingId;
      }

      id = R.id.tourney_card_featured_container;
      LinearLayout tourneyCardFeaturedContainer = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardFeaturedContainer == null) {
        break missingId;
      }

      id = R.id.tourney_card_featured_live_info_container;
      LinearLayout tourneyCardFeaturedLiveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardFeaturedLiveInfoContainer == null) {
        break missingId;
      }

      id = R.id.tourney_card_game_name_text;
      RobotoTextView tourneyCardGameNameText = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardGameNameText == null) {
        break missingId;
      }

      id = R.id.tourney_card_image;
      ImageView tourneyCardImage = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardImage == null) {
        break missingId;
      }

      id = R.id.tourney_card_live_info_container;
      LinearLayout tourneyCardLiveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardLiveInfoContainer == null) {
        break missingId;
      }

      id = R.id.tourney_card_ticket_button;
      ImageButton tourneyCardTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardTicketButton == null) {
        break missingId;
      }

      id = R.id.tourney_card_time;
      RobotoTextView tourneyCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardTime == null) {
        break missingId;
      }

      id = R.id.tourney_card_top_space_holder;
      View tourneyCardTopSpaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardTopSpaceHolder == null) {
        break missingId;
      }

      // No id lookup happens here, so this step cannot reach the missing-view path, and id keeps
      // the previous value until the next assignment. The cast throws ClassCastException if the
      // root is not a CardView.
      CardView tourneyCardview = (CardView) rootView;

      id = R.id.tourney_cardview_tourneycontainer;
      LinearLayout tourneyCardviewTourneycontainer = ViewBindings.findChildViewById(rootView, id);
      if (tourneyCardviewTourneycontainer == null) {
        break missingId;
      }

      // Casting rootView again yields the same CardView already held in tourneyCardview.
      return new TournamentCardBinding((CardView) rootView, tournamentDetailsRegisterButton,
          tourneyCardBackground, tourneyCardBuyin, tourneyCardDetails,
          tourneyCardFeaturedContainer, tourneyCardFeaturedLiveInfoContainer,
          tourneyCardGameNameText, tourneyCardImage, tourneyCardLiveInfoContainer,
          tourneyCardTicketButton, tourneyCardTime, tourneyCardTopSpaceHolder, tourneyCardview,
          tourneyCardviewTourneycontainer);
    }
    // id holds the failed lookup's id, resolved to a name of the form package:id/entry, so the
    // message identifies the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
