/*
 * Wraps the view tree inflated from the fragment_club_access_choose_amount layout and exposes its
 * required child views as typed final fields. Callers either use one of the inflate methods, which
 * inflate the layout and pass its root to bind, or hand an already inflated root straight to bind.
 * bind looks up each child by resource ID and calls the private constructor only once all of them
 * are found, so every field is non-null in any instance. A missing child ends binding with a
 * NullPointerException that names its ID.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class FragmentClubAccessChooseAmountBinding implements ViewBinding {
  /**
   * Holds the same object as clubAccessAmountMainLayout, because bind fills both from casts of the
   * one root view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once from the lookup of the matching R.id in bind and is final,
   * so it keeps pointing at the view from the tree that was bound.
   */
  @NonNull
  public final RobotoTextView clubAccessAmountAmountTextview;

  @NonNull
  public final LinearLayout clubAccessAmountBodyLayout;

  @NonNull
  public final LinearLayout clubAccessAmountBottomLayout;

  @NonNull
  public final RobotoTextView clubAccessAmountEnterManuallyTextview;

  @NonNull
  public final LinearLayout clubAccessAmountHeaderLayout;

  @NonNull
  public final RobotoTextView clubAccessAmountHeaderTitleTextView;

  @NonNull
  public final ImageView clubAccessAmountLogoImageView;

  @NonNull
  public final FrameLayout clubAccessAmountMainLayout;

  @NonNull
  public final RobotoTextView clubAccessAmountMinMaxTextview;

  @NonNull
  public final ImageButton clubAccessAmountMinusTextview;

  @NonNull
  public final AppCompatButton clubAccessAmountNextButton;

  @NonNull
  public final ImageButton clubAccessAmountPlusTextview;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed in
   * here.
   */
  private FragmentClubAccessChooseAmountBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView clubAccessAmountAmountTextview,
      @NonNull LinearLayout clubAccessAmountBodyLayout,
      @NonNull LinearLayout clubAccessAmountBottomLayout,
      @NonNull RobotoTextView clubAccessAmountEnterManuallyTextview,
      @NonNull LinearLayout clubAccessAmountHeaderLayout,
      @NonNull RobotoTextView clubAccessAmountHeaderTitleTextView,
      @NonNull ImageView clubAccessAmountLogoImageView, @NonNull FrameLayout clubAccessAmountMainLayout,
      @NonNull RobotoTextView clubAccessAmountMinMaxTextview,
      @NonNull ImageButton clubAccessAmountMinusTextview,
      @NonNull AppCompatButton clubAccessAmountNextButton,
      @NonNull ImageButton clubAccessAmountPlusTextview) {
    this.rootView = rootView;
    this.clubAccessAmountAmountTextview = clubAccessAmountAmountTextview;
    this.clubAccessAmountBodyLayout = clubAccessAmountBodyLayout;
    this.clubAccessAmountBottomLayout = clubAccessAmountBottomLayout;
    this.clubAccessAmountEnterManuallyTextview = clubAccessAmountEnterManuallyTextview;
    this.clubAccessAmountHeaderLayout = clubAccessAmountHeaderLayout;
    this.clubAccessAmountHeaderTitleTextView = clubAccessAmountHeaderTitleTextView;
    this.clubAccessAmountLogoImageView = clubAccessAmountLogoImageView;
    this.clubAccessAmountMainLayout = clubAccessAmountMainLayout;
    this.clubAccessAmountMinMaxTextview = clubAccessAmountMinMaxTextview;
    this.clubAccessAmountMinusTextview = clubAccessAmountMinusTextview;
    this.clubAccessAmountNextButton = clubAccessAmountNextButton;
    this.clubAccessAmountPlusTextview = clubAccessAmountPlusTextview;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubAccessChooseAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_width and layout_height attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubAccessChooseAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is always
    // false here and done by hand below, because inflating with attach set to true returns the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_club_access_choose_amount, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubAccessChooseAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup fails and the labelled block is left, id
    // still holds the ID that was not found and feeds the message below.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first absent view
      // is reported even if several are missing.
      id = R.id.club_access_amount_amount_textview;
      RobotoTextView clubAccessAmountAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountAmountTextview == null) {
        break missingId;
      }

      id = R.id.club_access_amount_body_layout;
      LinearLayout clubAccessAmountBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountBodyLayout == null) {
        break missingId;
      }

      id = R.id.club_access_amount_bottom_layout;
      LinearLayout clubAccessAmountBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountBottomLayout == null) {
        break missingId;
      }

      id = R.id.club_access_amount_enter_manually_textview;
      RobotoTextView clubAccessAmountEnterManuallyTextview = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountEnterManuallyTextview == null) {
        break missingId;
      }

      id = R.id.club_access_amount_header_layout;
      LinearLayout clubAccessAmountHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountHeaderLayout == null) {
        break missingId;
      }

      id = R.id.club_access_amount_header_title_textView;
      RobotoTextView clubAccessAmountHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.club_access_amount_logo_imageView;
      ImageView clubAccessAmountLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountLogoImageView == null) {
        break missingId;
      }

      // No lookup here, because the main layout is the root itself. If the root is not a
      // FrameLayout, this cast throws ClassCastException instead of the missing-ID error.
      FrameLayout clubAccessAmountMainLayout = (FrameLayout) rootView;

      id = R.id.club_access_amount_minMax_textview;
      RobotoTextView clubAccessAmountMinMaxTextview = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountMinMaxTextview == null) {
        break missingId;
      }

      id = R.id.club_access_amount_minus_textview;
      ImageButton clubAccessAmountMinusTextview = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountMinusTextview == null) {
        break missingId;
      }

      id = R.id.club_access_amount_next_button;
      AppCompatButton clubAccessAmountNextButton = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountNextButton == null) {
        break missingId;
      }

      id = R.id.club_access_amount_plus_textview;
      ImageButton clubAccessAmountPlusTextview = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAmountPlusTextview == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and clubAccessAmountMainLayout
      // return the same object.
      return new FragmentClubAccessChooseAmountBinding((FrameLayout) rootView,
          clubAccessAmountAmountTextview, clubAccessAmountBodyLayout, clubAccessAmountBottomLayout,
          clubAccessAmountEnterManuallyTextview, clubAccessAmountHeaderLayout,
          clubAccessAmountHeaderTitleTextView, clubAccessAmountLogoImageView,
          clubAccessAmountMainLayout, clubAccessAmountMinMaxTextview, clubAccessAmountMinusTextview,
          clubAccessAmountNextButton, clubAccessAmountPlusTextview);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if club_access_amount_next_button is absent, the exception message ends with
    // that ID's resource name and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
