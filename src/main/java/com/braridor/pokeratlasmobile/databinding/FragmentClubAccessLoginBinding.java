/*
 * Binds the views of the fragment_club_access_login layout into one object of typed fields. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * each required child by resource ID and stops with an exception at the first one that is absent.
 * When every lookup succeeds, bind hands all views to the private constructor, so a caller holding
 * an instance can use any field without a null check. getRoot returns the top FrameLayout that
 * holds the rest of the tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Each field is final and set once in the constructor, so an instance keeps pointing at the views
 * of the single tree it was bound to; binding a new tree means calling bind or inflate again.
 */
public final class FragmentClubAccessLoginBinding implements ViewBinding {
  /**
   * Same object as clubAccessLoginMainLayout, because bind casts the one root view and passes it
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clubAccessLoginBodyLayout;

  @NonNull
  public final LinearLayout clubAccessLoginBottomLayout;

  @NonNull
  public final ImageView clubAccessLoginCallImage;

  @NonNull
  public final LinearLayout clubAccessLoginCallView;

  @NonNull
  public final LinearLayout clubAccessLoginContactLayout;

  @NonNull
  public final RobotoTextView clubAccessLoginContactTextView;

  @NonNull
  public final ImageView clubAccessLoginEmailImage;

  @NonNull
  public final LinearLayout clubAccessLoginEmailView;

  @NonNull
  public final LinearLayout clubAccessLoginHeaderLayout;

  @NonNull
  public final RobotoTextView clubAccessLoginHeaderTitleTextView;

  @NonNull
  public final ImageView clubAccessLoginLogoImageView;

  /**
   * Taken from the root itself rather than looked up by ID, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final FrameLayout clubAccessLoginMainLayout;

  /**
   * One of the two editable views, along with clubAccessLoginPlayerCardEditText; the binding
   * stores no text of its own, so whatever is entered lives only in the view.
   */
  @NonNull
  public final AppCompatEditText clubAccessLoginPinEditText;

  @NonNull
  public final RobotoTextView clubAccessLoginPinInstructionsTextView;

  @NonNull
  public final RobotoTextView clubAccessLoginPinTextView;

  @NonNull
  public final AppCompatEditText clubAccessLoginPlayerCardEditText;

  @NonNull
  public final RobotoTextView clubAccessLoginPlayerCardInstructionsTextView;

  @NonNull
  public final RobotoTextView clubAccessLoginPlayerCardTextView;

  @NonNull
  public final AppCompatButton clubAccessLoginSubmitButton;

  @NonNull
  public final RobotoTextView clubAccessLoginSupportTextView;

  private FragmentClubAccessLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clubAccessLoginBodyLayout,
      @NonNull LinearLayout clubAccessLoginBottomLayout, @NonNull ImageView clubAccessLoginCallImage,
      @NonNull LinearLayout clubAccessLoginCallView,
      @NonNull LinearLayout clubAccessLoginContactLayout,
      @NonNull RobotoTextView clubAccessLoginContactTextView,
      @NonNull ImageView clubAccessLoginEmailImage, @NonNull LinearLayout clubAccessLoginEmailView,
      @NonNull LinearLayout clubAccessLoginHeaderLayout,
      @NonNull RobotoTextView clubAccessLoginHeaderTitleTextView,
      @NonNull ImageView clubAccessLoginLogoImageView,
      @NonNull FrameLayout clubAccessLoginMainLayout,
      @NonNull AppCompatEditText clubAccessLoginPinEditText,
      @NonNull RobotoTextView clubAccessLoginPinInstructionsTextView,
      @NonNull RobotoTextView clubAccessLoginPinTextView,
      @NonNull AppCompatEditText clubAccessLoginPlayerCardEditText,
      @NonNull RobotoTextView clubAccessLoginPlayerCardInstructionsTextView,
      @NonNull RobotoTextView clubAccessLoginPlayerCardTextView,
      @NonNull AppCompatButton clubAccessLoginSubmitButton,
      @NonNull RobotoTextView clubAccessLoginSupportTextView) {
    this.rootView = rootView;
    this.clubAccessLoginBodyLayout = clubAccessLoginBodyLayout;
    this.clubAccessLoginBottomLayout = clubAccessLoginBottomLayout;
    this.clubAccessLoginCallImage = clubAccessLoginCallImage;
    this.clubAccessLoginCallView = clubAccessLoginCallView;
    this.clubAccessLoginContactLayout = clubAccessLoginContactLayout;
    this.clubAccessLoginContactTextView = clubAccessLoginContactTextView;
    this.clubAccessLoginEmailImage = clubAccessLoginEmailImage;
    this.clubAccessLoginEmailView = clubAccessLoginEmailView;
    this.clubAccessLoginHeaderLayout = clubAccessLoginHeaderLayout;
    this.clubAccessLoginHeaderTitleTextView = clubAccessLoginHeaderTitleTextView;
    this.clubAccessLoginLogoImageView = clubAccessLoginLogoImageView;
    this.clubAccessLoginMainLayout = clubAccessLoginMainLayout;
    this.clubAccessLoginPinEditText = clubAccessLoginPinEditText;
    this.clubAccessLoginPinInstructionsTextView = clubAccessLoginPinInstructionsTextView;
    this.clubAccessLoginPinTextView = clubAccessLoginPinTextView;
    this.clubAccessLoginPlayerCardEditText = clubAccessLoginPlayerCardEditText;
    this.clubAccessLoginPlayerCardInstructionsTextView = clubAccessLoginPlayerCardInstructionsTextView;
    this.clubAccessLoginPlayerCardTextView = clubAccessLoginPlayerCardTextView;
    this.clubAccessLoginSubmitButton = clubAccessLoginSubmitButton;
    this.clubAccessLoginSupportTextView = clubAccessLoginSupportTextView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubAccessLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated detached and the layout_ attributes on its
    // root element have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubAccessLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, because inflate would
    // return the parent rather than the layout root when attaching, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_club_access_login, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and reports only the first one missing. For example, a
   * layout lacking both club_access_login_call_view and club_access_login_support_textView fails
   * on the call view, the fourth lookup, and never reaches the support text.
   */
  @NonNull
  public static FragmentClubAccessLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the code after it
    // only when a lookup returned null.
    missingId: {
      // id is written before each lookup so that, on a break, it still holds the ID that failed.
      id = R.id.club_access_login_body_layout;
      LinearLayout clubAccessLoginBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginBodyLayout == null) {
        break missingId;
      }

      id = R.id.club_access_login_bottom_layout;
      LinearLayout clubAccessLoginBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginBottomLayout == null) {
        break missingId;
      }

      id = R.id.club_access_login_call_image;
      ImageView clubAccessLoginCallImage = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginCallImage == null) {
        break missingId;
      }

      id = R.id.club_access_login_call_view;
      LinearLayout clubAccessLoginCallView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginCallView == null) {
        break missingId;
      }

      id = R.id.club_access_login_contact_layout;
      LinearLayout clubAccessLoginContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginContactLayout == null) {
        break missingId;
      }

      id = R.id.club_access_login_contact_textView;
      RobotoTextView clubAccessLoginContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginContactTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_email_image;
      ImageView clubAccessLoginEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginEmailImage == null) {
        break missingId;
      }

      id = R.id.club_access_login_email_view;
      LinearLayout clubAccessLoginEmailView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginEmailView == null) {
        break missingId;
      }

      id = R.id.club_access_login_header_layout;
      LinearLayout clubAccessLoginHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginHeaderLayout == null) {
        break missingId;
      }

      id = R.id.club_access_login_header_title_textView;
      RobotoTextView clubAccessLoginHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_logo_imageView;
      ImageView clubAccessLoginLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginLogoImageView == null) {
        break missingId;
      }

      // The root itself serves as the main layout, so no null check is needed. If the root is not
      // a FrameLayout, this cast throws ClassCastException, but only after the eleven lookups
      // above have succeeded.
      FrameLayout clubAccessLoginMainLayout = (FrameLayout) rootView;

      id = R.id.club_access_login_pin_editText;
      AppCompatEditText clubAccessLoginPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginPinEditText == null) {
        break missingId;
      }

      id = R.id.club_access_login_pin_instructions_textView;
      RobotoTextView clubAccessLoginPinInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginPinInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_pin_textView;
      RobotoTextView clubAccessLoginPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginPinTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_player_card_editText;
      AppCompatEditText clubAccessLoginPlayerCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginPlayerCardEditText == null) {
        break missingId;
      }

      id = R.id.club_access_login_player_card_instructions_textView;
      RobotoTextView clubAccessLoginPlayerCardInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginPlayerCardInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_player_card_textView;
      RobotoTextView clubAccessLoginPlayerCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginPlayerCardTextView == null) {
        break missingId;
      }

      id = R.id.club_access_login_submit_button;
      AppCompatButton clubAccessLoginSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginSubmitButton == null) {
        break missingId;
      }

      id = R.id.club_access_login_support_textView;
      RobotoTextView clubAccessLoginSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessLoginSupportTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all arguments are non-null; the root goes in
      // twice, once as rootView and once as clubAccessLoginMainLayout.
      return new FragmentClubAccessLoginBinding((FrameLayout) rootView, clubAccessLoginBodyLayout,
          clubAccessLoginBottomLayout, clubAccessLoginCallImage, clubAccessLoginCallView,
          clubAccessLoginContactLayout, clubAccessLoginContactTextView, clubAccessLoginEmailImage,
          clubAccessLoginEmailView, clubAccessLoginHeaderLayout, clubAccessLoginHeaderTitleTextView,
          clubAccessLoginLogoImageView, clubAccessLoginMainLayout, clubAccessLoginPinEditText,
          clubAccessLoginPinInstructionsTextView, clubAccessLoginPinTextView,
          clubAccessLoginPlayerCardEditText, clubAccessLoginPlayerCardInstructionsTextView,
          clubAccessLoginPlayerCardTextView, clubAccessLoginSubmitButton,
          clubAccessLoginSupportTextView);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.braridor.pokeratlasmobile:id/club_access_login_pin_editText", which names the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so the bind call fails at once instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
