/*
 * Binds the live cash games screen layout, whose top view is itself a SwipeRefreshLayout, to typed
 * fields. inflate builds the layout and hands its root to bind. bind looks up each required child
 * by id and stops at the first one absent, reporting it through a NullPointerException that names
 * the resource; otherwise it builds the holder through the private constructor. The root appears
 * twice in the result, as the private root and as the public swipe refresh field, and both refer
 * to the same object.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * No included layouts are wrapped here; every field is a direct view reference.
 */
public final class FragmentLiveCashGamesBinding implements ViewBinding {
  /**
   * getRoot returns this as a SwipeRefreshLayout, which matches the cast in bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout liveCashGameFilterByFavoritesContainer;

  @NonNull
  public final LinearLayout liveCashGameHeader;

  @NonNull
  public final FrameLayout liveCashGameItemContainerFavoritesNotFound;

  @NonNull
  public final FrameLayout liveCashGameOwlOfflineLayout;

  @NonNull
  public final RobotoTextView liveCashGameOwlOfflineText;

  @NonNull
  public final AppCompatButton liveCashGameRegisterButton;

  /**
   * Same object as rootView, because bind fills it from the root itself, so refresh handling set
   * through either reference acts on one view.
   */
  @NonNull
  public final SwipeRefreshLayout liveCashGameSwipeRefreshLayout;

  @NonNull
  public final RobotoTextView liveCashGamesEmptyFooter;

  @NonNull
  public final RobotoTextView liveCashGamesEmptyMessage;

  @NonNull
  public final LinearLayout liveCashGamesEmptyRecyclerView;

  @NonNull
  public final RecyclerView liveCashGamesRecyclerView;

  @NonNull
  public final LinearLayout liveWaitlistTablecaptainContainer;

  @NonNull
  public final RobotoTextView liveWaitlistTablecaptainText;

  @NonNull
  public final RobotoTextView liveWaitlistTablecaptainTextFooter;

  /**
   * Stores the references without checks; bind has already ensured that none is null.
   */
  private FragmentLiveCashGamesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout liveCashGameFilterByFavoritesContainer,
      @NonNull LinearLayout liveCashGameHeader,
      @NonNull FrameLayout liveCashGameItemContainerFavoritesNotFound,
      @NonNull FrameLayout liveCashGameOwlOfflineLayout,
      @NonNull RobotoTextView liveCashGameOwlOfflineText,
      @NonNull AppCompatButton liveCashGameRegisterButton,
      @NonNull SwipeRefreshLayout liveCashGameSwipeRefreshLayout,
      @NonNull RobotoTextView liveCashGamesEmptyFooter,
      @NonNull RobotoTextView liveCashGamesEmptyMessage,
      @NonNull LinearLayout liveCashGamesEmptyRecyclerView,
      @NonNull RecyclerView liveCashGamesRecyclerView,
      @NonNull LinearLayout liveWaitlistTablecaptainContainer,
      @NonNull RobotoTextView liveWaitlistTablecaptainText,
      @NonNull RobotoTextView liveWaitlistTablecaptainTextFooter) {
    this.rootView = rootView;
    this.liveCashGameFilterByFavoritesContainer = liveCashGameFilterByFavoritesContainer;
    this.liveCashGameHeader = liveCashGameHeader;
    this.liveCashGameItemContainerFavoritesNotFound = liveCashGameItemContainerFavoritesNotFound;
    this.liveCashGameOwlOfflineLayout = liveCashGameOwlOfflineLayout;
    this.liveCashGameOwlOfflineText = liveCashGameOwlOfflineText;
    this.liveCashGameRegisterButton = liveCashGameRegisterButton;
    this.liveCashGameSwipeRefreshLayout = liveCashGameSwipeRefreshLayout;
    this.liveCashGamesEmptyFooter = liveCashGamesEmptyFooter;
    this.liveCashGamesEmptyMessage = liveCashGamesEmptyMessage;
    this.liveCashGamesEmptyRecyclerView = liveCashGamesEmptyRecyclerView;
    this.liveCashGamesRecyclerView = liveCashGamesRecyclerView;
    this.liveWaitlistTablecaptainContainer = liveWaitlistTablecaptainContainer;
    this.liveWaitlistTablecaptainText = liveWaitlistTablecaptainText;
    this.liveWaitlistTablecaptainTextFooter = liveWaitlistTablecaptainTextFooter;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCashGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCashGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the explicit addView below does the attaching. inflate
    // therefore returns the layout's own swipe refresh root rather than the parent, which bind
    // needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_live_cash_games, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must itself be a SwipeRefreshLayout, because bind casts it directly rather
   * than looking it up. A root of another type throws ClassCastException partway through the
   * lookups.
   */
  @NonNull
  public static FragmentLiveCashGamesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup so that, after a break, it names the absent view; lookups after
    // that one never run.
    missingId: {
      id = R.id.live_cash_game_filter_by_favorites_container;
      FrameLayout liveCashGameFilterByFavoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameFilterByFavoritesContainer == null) {
        break missingId;
      }

      id = R.id.live_cash_game_header;
      LinearLayout liveCashGameHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameHeader == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_container_favorites_not_found;
      FrameLayout liveCashGameItemContainerFavoritesNotFound = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemContainerFavoritesNotFound == null) {
        break missingId;
      }

      id = R.id.live_cash_game_owl_offline_layout;
      FrameLayout liveCashGameOwlOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameOwlOfflineLayout == null) {
        break missingId;
      }

      id = R.id.live_cash_game_owl_offline_text;
      RobotoTextView liveCashGameOwlOfflineText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameOwlOfflineText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_register_button;
      AppCompatButton liveCashGameRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameRegisterButton == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below the root and
      // would never find the layout's own top view. It is taken by cast instead, and id is not
      // set, so this step never causes the missing-view report.
      SwipeRefreshLayout liveCashGameSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.live_cash_games_empty_footer;
      RobotoTextView liveCashGamesEmptyFooter = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGamesEmptyFooter == null) {
        break missingId;
      }

      id = R.id.live_cash_games_empty_message;
      RobotoTextView liveCashGamesEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGamesEmptyMessage == null) {
        break missingId;
      }

      id = R.id.live_cash_games_empty_recyclerView;
      LinearLayout liveCashGamesEmptyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGamesEmptyRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_cash_games_recyclerView;
      RecyclerView liveCashGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_waitlist_tablecaptain_container;
      LinearLayout liveWaitlistTablecaptainContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveWaitlistTablecaptainContainer == null) {
        break missingId;
      }

      id = R.id.live_waitlist_tablecaptain_text;
      RobotoTextView liveWaitlistTablecaptainText = ViewBindings.findChildViewById(rootView, id);
      if (liveWaitlistTablecaptainText == null) {
        break missingId;
      }

      id = R.id.live_waitlist_tablecaptain_text_footer;
      RobotoTextView liveWaitlistTablecaptainTextFooter = ViewBindings.findChildViewById(rootView, id);
      if (liveWaitlistTablecaptainTextFooter == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and, through
      // the earlier cast, as the swipe refresh field.
      return new FragmentLiveCashGamesBinding((SwipeRefreshLayout) rootView,
          liveCashGameFilterByFavoritesContainer, liveCashGameHeader,
          liveCashGameItemContainerFavoritesNotFound, liveCashGameOwlOfflineLayout,
          liveCashGameOwlOfflineText, liveCashGameRegisterButton, liveCashGameSwipeRefreshLayout,
          liveCashGamesEmptyFooter, liveCashGamesEmptyMessage, liveCashGamesEmptyRecyclerView,
          liveCashGamesRecyclerView, liveWaitlistTablecaptainContainer, liveWaitlistTablecaptainText,
          liveWaitlistTablecaptainTextFooter);
    }
    // The name has the form "package:type/entry", for example
    // "com.braridor.pokeratlasmobile:id/live_cash_games_recyclerView" when the list is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so bind and both inflate methods declare nothing. The message is the fixed
    // prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
