/*
 * Binds the views of the fragment_club_access_login_confirm layout into final typed fields, in the
 * same shape as the login binding above. inflate builds the tree and hands its root to bind, which
 * finds each required child by ID and throws at the first missing one. Only a complete set of
 * views reaches the private constructor. An instance refers to one inflated tree and shares
 * nothing with other instances, and getRoot returns its top FrameLayout.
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

public final class FragmentClubAccessLoginConfirmBinding implements ViewBinding {
  /**
   * Same object as clubAccessLoginConfirmMainLayout, because bind passes the one root view for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clubAccessLoginConfirmBodyLayout;

  @NonNull
  public final LinearLayout clubAccessLoginConfirmBottomLayout;

  @NonNull
  public final AppCompatButton clubAccessLoginConfirmButton;

  @NonNull
  public final RobotoTextView clubAccessLoginConfirmGobackTextView;

  @NonNull
  public final LinearLayout clubAccessLoginConfirmHeaderLayout;

  @NonNull
  public final RobotoTextView clubAccessLoginConfirmHeaderTitleTextView;

  @NonNull
  public final ImageView clubAccessLoginConfirmLogoImageView;

  /**
   * Taken from the root rather than found by ID, so it is never the cause of a missing-view error.
   */
  @NonNull
  public final FrameLayout clubAccessLoginConfirmMainLayout;

  @NonNull
  public final RobotoTextView clubAccessLoginConfirmPlayerBalanceTextView;

  @NonNull
  public final RobotoTextView clubAccessLoginConfirmPlayerBalanceTitle;

  @NonNull
  public final RobotoTextView clubAccessLoginConfirmPlayerNameTextView;

  @NonNull
  public final RobotoTextView clubAccessLoginConfirmPlayerNumberTextView;

  /**
   * Reached only from bind, after all eleven ID lookups have succeeded, so none of these arguments
   * is null.
   */
  private FragmentClubAccessLoginConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clubAccessLoginConfirmBodyLayout,
      @NonNull LinearLayout clubAccessLoginConfirmBottomLayout,
      @NonNull AppCompatButton clubAccessLoginConfirmButton,
      @NonNull RobotoTextView clubAccessLoginConfirmGobackTextView,
      @NonNull LinearLayout clubAccessLoginConfirmHeaderLayout,
      @NonNull RobotoTextView clubAccessLoginConfirmHeaderTitleTextView,
      @NonNull ImageView clubAccessLoginConfirmLogoImageView,
      @NonNull FrameLayout clubAccessLoginConfirmMainLayout,
      @NonNull RobotoTextView clubAccessLoginConfirmPlayerBalanceTextView,
      @NonNull RobotoTextView clubAccessLoginConfirmPlayerBalanceTitle,
      @NonNull RobotoTextView clubAccessLoginConfirmPlayerNameTextView,
      @NonNull RobotoTextView clubAccessLoginConfirmPlayerNumberTextView) {
    this.rootView = rootView;
    this.clubAccessLoginConfirmBodyLayout = clubAccessLoginConfirmBodyLayout;
    this.clubAccessLoginConfirmBottomLayout = clubAccessLoginConfirmBottomLayout;
    this.clubAccessLoginConfirmButton = clubAccessLoginConfirmButton;
    this.clubAccessLoginConfirmGobackTextView = clubAccessLoginConfirmGobackTextView;
    this.clubAccessLoginConfirmHeaderLayout = clubAccessLoginConfirmHeaderLayout;
    this.clubAccessLoginConfirmHeaderTitleTextView = clubAccessLoginConfirmHeaderTitleTextView;
    this.clubAccessLoginConfirmLogoImageView = clubAccessLoginConfirmLogoImageView;
    this.clubAccessLoginConfirmMainLayout = clubAccessLoginConfirmMainLayout;
    this.clubAccessLoginConfirmPlayerBalanceTextView = clubAccessLoginConfirmPlayerBalanceTextView;
    this.clubAccessLoginConfirmPlayerBalanceTitle = clubAccessLoginConfirmPlayerBalanceTitle;
    this.clubAccessLoginConfirmPlayerNameTextView = clubAccessLoginConfirmPlayerNameTextView;
    this.clubAccessLoginConfirmPlayerNumberTextView = clubAccessLoginConfirmPlayerNumberTextView;
  }

  /**
   * Returns the FrameLayout type instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubAccessLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout is inflated detached, and its root's layout_ attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubAccessLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent. Attaching
    // is then done by hand, which needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_club_access_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout change that drops a required view surfaces as an
    // exception on the first inflate.
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and reports only the first missing one. With the goback
   * text and the player name both absent, the error names
   * club_access_login_confirm_goback_textView, the fourth lookup, and the name view is never
   * checked.
   */
  @NonNull
  public static FragmentClubAccessLoginConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still naming the failed lookup; falling through to the
    // return is the only way out without an exception.
    missingId: {
      id = R.id.club_access_login_confirm_body_layout;
      LinearLayout clubAccessLoginConfirmBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmBodyLayout == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_bottom_layout;
      LinearLayout clubAccessLoginConfirmBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmBottomLayout == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_button;
      AppCompatButton clubAccessLoginConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmButton == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_goback_textView;
      RobotoTextView clubAccessLoginConfirmGobackTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmGobackTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_header_layout;
      LinearLayout clubAccessLoginConfirmHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmHeaderLayout == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_header_title_textView;
      RobotoTextView clubAccessLoginConfirmHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_logo_imageView;
      ImageView clubAccessLoginConfirmLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmLogoImageView == null) {
        break missingId;
      }

      // The root is used directly. If it is not a FrameLayout, this cast throws ClassCastException
      // once the seven lookups above have passed.
      FrameLayout clubAccessLoginConfirmMainLayout = (FrameLayout) rootView;

      id = R.id.club_access_login_confirm_player_balance_textView;
      RobotoTextView clubAccessLoginConfirmPlayerBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmPlayerBalanceTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_player_balance_title;
      RobotoTextView clubAccessLoginConfirmPlayerBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmPlayerBalanceTitle == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_player_name_textView;
      RobotoTextView clubAccessLoginConfirmPlayerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmPlayerNameTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_confirm_player_number_textView;
      RobotoTextView clubAccessLoginConfirmPlayerNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginConfirmPlayerNumberTextView == null) {
        break missingId;
      }

      // All lookups have succeeded here; the root is cast again and passed both as rootView and as
      // the main layout.
      return new FragmentClubAccessLoginConfirmBinding((FrameLayout) rootView,
          clubAccessLoginConfirmBodyLayout, clubAccessLoginConfirmBottomLayout,
          clubAccessLoginConfirmButton, clubAccessLoginConfirmGobackTextView,
          clubAccessLoginConfirmHeaderLayout, clubAccessLoginConfirmHeaderTitleTextView,
          clubAccessLoginConfirmLogoImageView, clubAccessLoginConfirmMainLayout,
          clubAccessLoginConfirmPlayerBalanceTextView, clubAccessLoginConfirmPlayerBalanceTitle,
          clubAccessLoginConfirmPlayerNameTextView, clubAccessLoginConfirmPlayerNumberTextView);
    }
    // For a missing balance title the message reads "Missing required view with ID:
    // com.braridor.pokeratlasmobile:id/club_access_login_confirm_player_balance_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning means no caller ever holds a binding with a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
