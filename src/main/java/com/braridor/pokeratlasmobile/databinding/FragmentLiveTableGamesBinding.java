/*
 * Connects the fragment_live_table_games layout to typed view references. bind finds the header,
 * the list and the waitlist text views under the root and passes them, with the root, to the
 * private constructor. The inflate methods feed a freshly inflated tree into bind. The root must
 * be a SwipeRefreshLayout and is stored twice, as the private root and as
 * liveCashGameSwipeRefreshLayout, so both point to one object. A missing child makes bind throw
 * rather than return.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class FragmentLiveTableGamesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout liveCashGameHeader;

  /**
   * This is the same object as rootView, so listeners or refresh state set through this field are
   * also seen through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout liveCashGameSwipeRefreshLayout;

  @NonNull
  public final RecyclerView liveCashGamesRecyclerView;

  @NonNull
  public final LinearLayout liveWaitlistTablecaptainContainer;

  @NonNull
  public final RobotoTextView liveWaitlistTablecaptainText;

  @NonNull
  public final RobotoTextView liveWaitlistTablecaptainTextFooter;

  private FragmentLiveTableGamesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout liveCashGameHeader,
      @NonNull SwipeRefreshLayout liveCashGameSwipeRefreshLayout,
      @NonNull RecyclerView liveCashGamesRecyclerView,
      @NonNull LinearLayout liveWaitlistTablecaptainContainer,
      @NonNull RobotoTextView liveWaitlistTablecaptainText,
      @NonNull RobotoTextView liveWaitlistTablecaptainTextFooter) {
    this.rootView = rootView;
    this.liveCashGameHeader = liveCashGameHeader;
    this.liveCashGameSwipeRefreshLayout = liveCashGameSwipeRefreshLayout;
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
  public static FragmentLiveTableGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTableGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view as the layout's own root, which bind needs.
    // Passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.fragment_live_table_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTableGamesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // A break skips the return below and reaches the throw. For example, if only the footer text
    // is missing, every earlier lookup succeeds and the message names
    // live_waitlist_tablecaptain_text_footer.
    missingId: {
      id = R.id.live_cash_game_header;
      LinearLayout liveCashGameHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameHeader == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root itself. The cast throws
      // ClassCastException if the layout's root is of another type.
      SwipeRefreshLayout liveCashGameSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.live_cash_games_recyclerView;
      RecyclerView liveCashGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_waitlist_tablecaptain_container;
      // The assignment fixes the result type, so a view with this id that is not a LinearLayout
      // throws ClassCastException instead of counting as missing.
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

      return new FragmentLiveTableGamesBinding((SwipeRefreshLayout) rootView, liveCashGameHeader,
          liveCashGameSwipeRefreshLayout, liveCashGamesRecyclerView,
          liveWaitlistTablecaptainContainer, liveWaitlistTablecaptainText,
          liveWaitlistTablecaptainTextFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
