/*
 * Holds typed references to the views of the fragment_club_access_receipt layout, so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind finds each required child by id and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Otherwise it passes every view to the private
 * constructor. The result keeps those references in final fields for the life of the binding, and
 * getRoot gives back the top FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Instances come only from bind, so every field of an existing binding is non-null. A layout edit
 * that drops an id shows up as an exception at bind time rather than as a null later.
 */
public final class FragmentClubAccessReceiptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView clubAccessReceiptAccessFeesText;

  @NonNull
  public final RobotoTextView clubAccessReceiptCasinoBalanceNameText;

  @NonNull
  public final RobotoTextView clubAccessReceiptCasinoBalanceText;

  @NonNull
  public final RobotoTextView clubAccessReceiptDatetimeText;

  @NonNull
  public final LinearLayout clubAccessReceiptHeaderLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final FrameLayout clubAccessReceiptMainLayout;

  @NonNull
  public final RobotoTextView clubAccessReceiptMethodText;

  @NonNull
  public final RobotoTextView clubAccessReceiptPlayerNameText;

  @NonNull
  public final RobotoTextView clubAccessReceiptPlayerNumberText;

  @NonNull
  public final RobotoTextView clubAccessReceiptRefidText;

  @NonNull
  public final RobotoTextView clubAccessReceiptSubtotalLabelText;

  @NonNull
  public final RobotoTextView clubAccessReceiptSubtotalText;

  @NonNull
  public final RobotoTextView clubAccessReceiptTaxLabelText;

  @NonNull
  public final RobotoTextView clubAccessReceiptTaxText;

  @NonNull
  public final RobotoTextView clubAccessReceiptTotalLabelText;

  @NonNull
  public final RobotoTextView clubAccessReceiptTotalText;

  @NonNull
  public final RobotoTextView clubAccessReceiptTransidText;

  @NonNull
  public final ImageView clubAccessReceiptVenueLogImage;

  @NonNull
  public final RobotoTextView clubAccessReceiptWalletBalanceText;

  @NonNull
  public final RobotoTextView clubAccessReceiptYourReceiptText;

  /**
   * Private so that bind's checks cannot be skipped; the parameters follow the field order and are
   * stored as given.
   */
  private FragmentClubAccessReceiptBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView clubAccessReceiptAccessFeesText,
      @NonNull RobotoTextView clubAccessReceiptCasinoBalanceNameText,
      @NonNull RobotoTextView clubAccessReceiptCasinoBalanceText,
      @NonNull RobotoTextView clubAccessReceiptDatetimeText,
      @NonNull LinearLayout clubAccessReceiptHeaderLayout,
      @NonNull FrameLayout clubAccessReceiptMainLayout,
      @NonNull RobotoTextView clubAccessReceiptMethodText,
      @NonNull RobotoTextView clubAccessReceiptPlayerNameText,
      @NonNull RobotoTextView clubAccessReceiptPlayerNumberText,
      @NonNull RobotoTextView clubAccessReceiptRefidText,
      @NonNull RobotoTextView clubAccessReceiptSubtotalLabelText,
      @NonNull RobotoTextView clubAccessReceiptSubtotalText,
      @NonNull RobotoTextView clubAccessReceiptTaxLabelText,
      @NonNull RobotoTextView clubAccessReceiptTaxText,
      @NonNull RobotoTextView clubAccessReceiptTotalLabelText,
      @NonNull RobotoTextView clubAccessReceiptTotalText,
      @NonNull RobotoTextView clubAccessReceiptTransidText,
      @NonNull ImageView clubAccessReceiptVenueLogImage,
      @NonNull RobotoTextView clubAccessReceiptWalletBalanceText,
      @NonNull RobotoTextView clubAccessReceiptYourReceiptText) {
    this.rootView = rootView;
    this.clubAccessReceiptAccessFeesText = clubAccessReceiptAccessFeesText;
    this.clubAccessReceiptCasinoBalanceNameText = clubAccessReceiptCasinoBalanceNameText;
    this.clubAccessReceiptCasinoBalanceText = clubAccessReceiptCasinoBalanceText;
    this.clubAccessReceiptDatetimeText = clubAccessReceiptDatetimeText;
    this.clubAccessReceiptHeaderLayout = clubAccessReceiptHeaderLayout;
    this.clubAccessReceiptMainLayout = clubAccessReceiptMainLayout;
    this.clubAccessReceiptMethodText = clubAccessReceiptMethodText;
    this.clubAccessReceiptPlayerNameText = clubAccessReceiptPlayerNameText;
    this.clubAccessReceiptPlayerNumberText = clubAccessReceiptPlayerNumberText;
    this.clubAccessReceiptRefidText = clubAccessReceiptRefidText;
    this.clubAccessReceiptSubtotalLabelText = clubAccessReceiptSubtotalLabelText;
    this.clubAccessReceiptSubtotalText = clubAccessReceiptSubtotalText;
    this.clubAccessReceiptTaxLabelText = clubAccessReceiptTaxLabelText;
    this.clubAccessReceiptTaxText = clubAccessReceiptTaxText;
    this.clubAccessReceiptTotalLabelText = clubAccessReceiptTotalLabelText;
    this.clubAccessReceiptTotalText = clubAccessReceiptTotalText;
    this.clubAccessReceiptTransidText = clubAccessReceiptTransidText;
    this.clubAccessReceiptVenueLogImage = clubAccessReceiptVenueLogImage;
    this.clubAccessReceiptWalletBalanceText = clubAccessReceiptWalletBalanceText;
    this.clubAccessReceiptYourReceiptText = clubAccessReceiptYourReceiptText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubAccessReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubAccessReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is always left to the next step. A true attachToParent therefore requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_club_access_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClubAccessReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.club_access_receipt_access_fees_text;
      // findChildViewById is generic, and its result is cast to RobotoTextView on assignment. A
      // view of another class under this id throws ClassCastException instead of taking the break.
      RobotoTextView clubAccessReceiptAccessFeesText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptAccessFeesText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_casino_balance_name_text;
      RobotoTextView clubAccessReceiptCasinoBalanceNameText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptCasinoBalanceNameText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_casino_balance_text;
      RobotoTextView clubAccessReceiptCasinoBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptCasinoBalanceText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_datetime_text;
      RobotoTextView clubAccessReceiptDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptDatetimeText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_header_layout;
      LinearLayout clubAccessReceiptHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptHeaderLayout == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so no id is recorded for it. A root
      // that is not a FrameLayout throws ClassCastException here, after the five lookups above
      // have succeeded and before the rest run.
      FrameLayout clubAccessReceiptMainLayout = (FrameLayout) rootView;

      id = R.id.club_access_receipt_method_text;
      RobotoTextView clubAccessReceiptMethodText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptMethodText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_player_name_text;
      RobotoTextView clubAccessReceiptPlayerNameText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptPlayerNameText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_player_number_text;
      RobotoTextView clubAccessReceiptPlayerNumberText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptPlayerNumberText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_refid_text;
      RobotoTextView clubAccessReceiptRefidText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptRefidText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_subtotal_label_text;
      RobotoTextView clubAccessReceiptSubtotalLabelText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptSubtotalLabelText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_subtotal_text;
      RobotoTextView clubAccessReceiptSubtotalText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptSubtotalText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_tax_label_text;
      RobotoTextView clubAccessReceiptTaxLabelText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptTaxLabelText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_tax_text;
      RobotoTextView clubAccessReceiptTaxText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptTaxText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_total_label_text;
      RobotoTextView clubAccessReceiptTotalLabelText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptTotalLabelText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_total_text;
      RobotoTextView clubAccessReceiptTotalText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptTotalText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_transid_text;
      RobotoTextView clubAccessReceiptTransidText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptTransidText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_venue_log_image;
      ImageView clubAccessReceiptVenueLogImage = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptVenueLogImage == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_wallet_balance_text;
      RobotoTextView clubAccessReceiptWalletBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptWalletBalanceText == null) {
        break missingId;
      }

      id = R.id.club_access_receipt_your_receipt_text;
      RobotoTextView clubAccessReceiptYourReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessReceiptYourReceiptText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the first
      // argument and also passed as clubAccessReceiptMainLayout, so both fields hold the same
      // view.
      return new FragmentClubAccessReceiptBinding((FrameLayout) rootView,
          clubAccessReceiptAccessFeesText, clubAccessReceiptCasinoBalanceNameText,
          clubAccessReceiptCasinoBalanceText, clubAccessReceiptDatetimeText,
          clubAccessReceiptHeaderLayout, clubAccessReceiptMainLayout,
          clubAccessReceiptMethodText, clubAccessReceiptPlayerNameText,
          clubAccessReceiptPlayerNumberText, clubAccessReceiptRefidText,
          clubAccessReceiptSubtotalLabelText, clubAccessReceiptSubtotalText,
          clubAccessReceiptTaxLabelText, clubAccessReceiptTaxText, clubAccessReceiptTotalLabelText,
          clubAccessReceiptTotalText, clubAccessReceiptTransidText,
          clubAccessReceiptVenueLogImage, clubAccessReceiptWalletBalanceText,
          clubAccessReceiptYourReceiptText);
    }
    // The name has the form package:type/entry. For example, a missing tax view gives "Missing
    // required view with ID: com.braridor.pokeratlasmobile:id/club_access_receipt_tax_text".
    String missingId = rootView.getResources().getResourceName(id);
    // The name is resolved only on this failure path, so a successful bind never touches
    // Resources. NullPointerException is unchecked, so callers of bind and inflate need not
    // declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
