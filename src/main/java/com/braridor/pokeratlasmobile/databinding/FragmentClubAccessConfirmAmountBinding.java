/*
 * Binds the fragment_club_access_confirm_amount layout to one typed field per required child view,
 * so callers can reach each view without their own findViewById calls and casts. The inflate
 * overloads inflate the layout and forward its root to bind. bind searches the root for each ID in
 * turn and builds the instance only when every search succeeds, so no field of a constructed
 * binding is null. The first ID that cannot be found is turned into a resource name and thrown as
 * a NullPointerException.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class FragmentClubAccessConfirmAmountBinding implements ViewBinding {
  /**
   * The same object as clubAccessConfirmAmountMainLayout, since both come from casting the root
   * view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other public view fields, this one is assigned once from its R.id lookup in bind and
   * never changes afterwards.
   */
  @NonNull
  public final LinearLayout clubAccessConfirmAmountBodyLayout;

  @NonNull
  public final RobotoTextView clubAccessConfirmAmountChangeText;

  @NonNull
  public final RobotoTextView clubAccessConfirmAmountConfirmAmountTextview;

  @NonNull
  public final AppCompatButton clubAccessConfirmAmountConfirmButton;

  @NonNull
  public final LinearLayout clubAccessConfirmAmountHeaderLayout;

  @NonNull
  public final RobotoTextView clubAccessConfirmAmountHeaderTitleTextView;

  @NonNull
  public final ImageView clubAccessConfirmAmountLogoImageView;

  @NonNull
  public final FrameLayout clubAccessConfirmAmountMainLayout;

  @NonNull
  public final RobotoTextView clubAccessConfirmAmountPlayerNameTextView;

  @NonNull
  public final RobotoTextView clubAccessConfirmAmountPlayerNumberTextView;

  @NonNull
  public final RobotoTextView clubAccessConfirmAmountWillbesentTextView;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * for null.
   */
  private FragmentClubAccessConfirmAmountBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clubAccessConfirmAmountBodyLayout,
      @NonNull RobotoTextView clubAccessConfirmAmountChangeText,
      @NonNull RobotoTextView clubAccessConfirmAmountConfirmAmountTextview,
      @NonNull AppCompatButton clubAccessConfirmAmountConfirmButton,
      @NonNull LinearLayout clubAccessConfirmAmountHeaderLayout,
      @NonNull RobotoTextView clubAccessConfirmAmountHeaderTitleTextView,
      @NonNull ImageView clubAccessConfirmAmountLogoImageView,
      @NonNull FrameLayout clubAccessConfirmAmountMainLayout,
      @NonNull RobotoTextView clubAccessConfirmAmountPlayerNameTextView,
      @NonNull RobotoTextView clubAccessConfirmAmountPlayerNumberTextView,
      @NonNull RobotoTextView clubAccessConfirmAmountWillbesentTextView) {
    this.rootView = rootView;
    this.clubAccessConfirmAmountBodyLayout = clubAccessConfirmAmountBodyLayout;
    this.clubAccessConfirmAmountChangeText = clubAccessConfirmAmountChangeText;
    this.clubAccessConfirmAmountConfirmAmountTextview = clubAccessConfirmAmountConfirmAmountTextview;
    this.clubAccessConfirmAmountConfirmButton = clubAccessConfirmAmountConfirmButton;
    this.clubAccessConfirmAmountHeaderLayout = clubAccessConfirmAmountHeaderLayout;
    this.clubAccessConfirmAmountHeaderTitleTextView = clubAccessConfirmAmountHeaderTitleTextView;
    this.clubAccessConfirmAmountLogoImageView = clubAccessConfirmAmountLogoImageView;
    this.clubAccessConfirmAmountMainLayout = clubAccessConfirmAmountMainLayout;
    this.clubAccessConfirmAmountPlayerNameTextView = clubAccessConfirmAmountPlayerNameTextView;
    this.clubAccessConfirmAmountPlayerNumberTextView = clubAccessConfirmAmountPlayerNumberTextView;
    this.clubAccessConfirmAmountWillbesentTextView = clubAccessConfirmAmountWillbesentTextView;
  }

  /**
   * Returns the root typed as FrameLayout rather than View, matching the cast that bind performs.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubAccessConfirmAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The root is therefore inflated without layout params from
    // any container, and its own layout_ size attributes take effect only once something adds it
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubAccessConfirmAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, even when attachToParent is true, because inflating
    // with attach set to true returns the parent instead of the layout's root. The parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_club_access_confirm_amount, parent, false);
    // This branch calls addView on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubAccessConfirmAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id. A failed lookup breaks out of this block with id
    // naming the view that was not found, and the code after the block reports it.
    missingId: {
      // Lookups go in this order and the first failure stops binding, so later views are never
      // searched for in that call.
      id = R.id.club_access_confirm_amount_body_layout;
      LinearLayout clubAccessConfirmAmountBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountBodyLayout == null) {
        break missingId;
      }

      id = R.id.club_access_confirm_amount_change_text;
      RobotoTextView clubAccessConfirmAmountChangeText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountChangeText == null) {
        break missingId;
      }

      id = R.id.club_access_confirm_amount_confirm_amount_textview;
      RobotoTextView clubAccessConfirmAmountConfirmAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountConfirmAmountTextview == null) {
        break missingId;
      }

      id = R.id.club_access_confirm_amount_confirm_button;
      AppCompatButton clubAccessConfirmAmountConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountConfirmButton == null) {
        break missingId;
      }

      id = R.id.club_access_confirm_amount_header_layout;
      LinearLayout clubAccessConfirmAmountHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountHeaderLayout == null) {
        break missingId;
      }

      id = R.id.club_access_confirm_amount_header_title_textView;
      RobotoTextView clubAccessConfirmAmountHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.club_access_confirm_amount_logo_imageView;
      ImageView clubAccessConfirmAmountLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountLogoImageView == null) {
        break missingId;
      }

      // Taken directly from the root instead of being searched for. A root that is not a
      // FrameLayout causes a ClassCastException here rather than the missing-view error.
      FrameLayout clubAccessConfirmAmountMainLayout = (FrameLayout) rootView;

      id = R.id.club_access_confirm_amount_player_name_textView;
      RobotoTextView clubAccessConfirmAmountPlayerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountPlayerNameTextView == null) {
        break missingId;
      }

      id = R.id.club_access_confirm_amount_player_number_textView;
      RobotoTextView clubAccessConfirmAmountPlayerNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountPlayerNumberTextView == null) {
        break missingId;
      }

      id = R.id.club_access_confirm_amount_willbesent_textView;
      RobotoTextView clubAccessConfirmAmountWillbesentTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessConfirmAmountWillbesentTextView == null) {
        break missingId;
      }

      // rootView gets its own cast of the root, so getRoot and clubAccessConfirmAmountMainLayout
      // refer to the same FrameLayout.
      return new FragmentClubAccessConfirmAmountBinding((FrameLayout) rootView,
          clubAccessConfirmAmountBodyLayout, clubAccessConfirmAmountChangeText,
          clubAccessConfirmAmountConfirmAmountTextview, clubAccessConfirmAmountConfirmButton,
          clubAccessConfirmAmountHeaderLayout, clubAccessConfirmAmountHeaderTitleTextView,
          clubAccessConfirmAmountLogoImageView, clubAccessConfirmAmountMainLayout,
          clubAccessConfirmAmountPlayerNameTextView, clubAccessConfirmAmountPlayerNumberTextView,
          clubAccessConfirmAmountWillbesentTextView);
    }
    // getResourceName maps the numeric ID to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when club_access_confirm_amount_willbesent_textView is absent, every earlier
    // lookup succeeds, the last one fails, and the message names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
