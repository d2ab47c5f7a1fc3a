/*
 * Maps the profile_header_item layout, rooted in a CardView, to typed fields for twenty children:
 * texts, image views, several LinearLayout sections, a messages count badge, two pro badges, a
 * fragment container and a separator. Both inflate overloads end in bind, which resolves the
 * children by ID in the same order as the fields and stops at the first one missing. The two badge
 * views are not stored raw; each is wrapped by ProBadgeBinding.bind, so the holder exposes nested
 * bindings whose getRoot returns the badge FrameLayout. The holder keeps only these references and
 * no other state.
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
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ProfileHeaderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView profileHeaderAccounts;

  @NonNull
  public final LinearLayout profileHeaderCheckIns;

  @NonNull
  public final ImageView profileHeaderEditButton;

  @NonNull
  public final LinearLayout profileHeaderFavorites;

  @NonNull
  public final LinearLayout profileHeaderMessages;

  /**
   * The container and its count text are bound as separate fields, and both must exist or bind
   * fails.
   */
  @NonNull
  public final FrameLayout profileHeaderMessagesCountBadge;

  @NonNull
  public final RobotoTextView profileHeaderMessagesCountText;

  /**
   * A nested binding, not a raw view: its root is the FrameLayout found under
   * profile_header_pro_badge.
   */
  @NonNull
  public final ProBadgeBinding profileHeaderProBadge;

  @NonNull
  public final RobotoTextView profileHeaderPurchaseHistory;

  @NonNull
  public final LinearLayout profileHeaderRegistrations;

  @NonNull
  public final LinearLayout profileHeaderReminders;

  /**
   * A second, independent ProBadgeBinding over the view with ID
   * profile_header_reminders_pro_badge. The two badges share a layout type but not instances.
   */
  @NonNull
  public final ProBadgeBinding profileHeaderRemindersProBadge;

  @NonNull
  public final LinearLayout profileHeaderReviews;

  @NonNull
  public final ImageView profileHeaderUserChip;

  @NonNull
  public final ImageView profileUserImage;

  @NonNull
  public final LinearLayout profileUserLayout;

  @NonNull
  public final RobotoTextView profileUserMemberSinceText;

  @NonNull
  public final RobotoTextView profileUserNameText;

  /**
   * Holds a FragmentContainerView; this binding only locates it and adds no fragment.
   */
  @NonNull
  public final FragmentContainerView profileUserWaitlistCard;

  /**
   * Matched by the plain ID separator, searched for among this root's descendants.
   */
  @NonNull
  public final View separator;

  /**
   * Takes every child already resolved by bind. The constructor is private and called only after
   * all null checks, so a holder never exists with a missing view.
   */
  private ProfileHeaderItemBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView profileHeaderAccounts, @NonNull LinearLayout profileHeaderCheckIns,
      @NonNull ImageView profileHeaderEditButton, @NonNull LinearLayout profileHeaderFavorites,
      @NonNull LinearLayout profileHeaderMessages,
      @NonNull FrameLayout profileHeaderMessagesCountBadge,
      @NonNull RobotoTextView profileHeaderMessagesCountText,
      @NonNull ProBadgeBinding profileHeaderProBadge,
      @NonNull RobotoTextView profileHeaderPurchaseHistory,
      @NonNull LinearLayout profileHeaderRegistrations,
      @NonNull LinearLayout profileHeaderReminders,
      @NonNull ProBadgeBinding profileHeaderRemindersProBadge,
      @NonNull LinearLayout profileHeaderReviews, @NonNull ImageView profileHeaderUserChip,
      @NonNull ImageView profileUserImage, @NonNull LinearLayout profileUserLayout,
      @NonNull RobotoTextView profileUserMemberSinceText,
      @NonNull RobotoTextView profileUserNameText,
      @NonNull FragmentContainerView profileUserWaitlistCard, @NonNull View separator) {
    this.rootView = rootView;
    this.profileHeaderAccounts = profileHeaderAccounts;
    this.profileHeaderCheckIns = profileHeaderCheckIns;
    this.profileHeaderEditButton = profileHeaderEditButton;
    this.profileHeaderFavorites = profileHeaderFavorites;
    this.profileHeaderMessages = profileHeaderMessages;
    this.profileHeaderMessagesCountBadge = profileHeaderMessagesCountBadge;
    this.profileHeaderMessagesCountText = profileHeaderMessagesCountText;
    this.profileHeaderProBadge = profileHeaderProBadge;
    this.profileHeaderPurchaseHistory = profileHeaderPurchaseHistory;
    this.profileHeaderRegistrations = profileHeaderRegistrations;
    this.profileHeaderReminders = profileHeaderReminders;
    this.profileHeaderRemindersProBadge = profileHeaderRemindersProBadge;
    this.profileHeaderReviews = profileHeaderReviews;
    this.profileHeaderUserChip = profileHeaderUserChip;
    this.profileUserImage = profileUserImage;
    this.profileUserLayout = profileUserLayout;
    this.profileUserMemberSinceText = profileUserMemberSinceText;
    this.profileUserNameText = profileUserNameText;
    this.profileUserWaitlistCard = profileUserWaitlistCard;
    this.separator = separator;
  }

  /**
   * Returns the CardView given to bind, which is the same object inflate adds to the parent when
   * attaching.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the CardView root; attaching happens only through the
    // addView call below.
    View root = inflater.inflate(R.layout.profile_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every found child is a local inside this block, so leaving it by break discards them and
    // only id survives to name the missing view.
    missingId: {
      id = R.id.profile_header_accounts;
      RobotoTextView profileHeaderAccounts = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderAccounts == null) {
        break missingId;
      }

      id = R.id.profile_header_check_ins;
      LinearLayout profileHeaderCheckIns = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderCheckIns == null) {
        break missingId;
      }

      id = R.id.profile_header_edit_button;
      ImageView profileHeaderEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderEditButton == null) {
        break missingId;
      }

      id = R.id.profile_header_favorites;
      LinearLayout profileHeaderFavorites = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderFavorites == null) {
        break missingId;
      }

      id = R.id.profile_header_messages;
      LinearLayout profileHeaderMessages = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderMessages == null) {
        break missingId;
      }

      id = R.id.profile_header_messages_count_badge;
      FrameLayout profileHeaderMessagesCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderMessagesCountBadge == null) {
        break missingId;
      }

      id = R.id.profile_header_messages_count_text;
      RobotoTextView profileHeaderMessagesCountText = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderMessagesCountText == null) {
        break missingId;
      }

      // Badge views are fetched as plain View and wrapped right after the null check, so a missing
      // badge is reported by this layout's ID rather than from inside ProBadgeBinding.
      id = R.id.profile_header_pro_badge;
      View profileHeaderProBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderProBadge == null) {
        break missingId;
      }
      // ProBadgeBinding.bind casts the found view to FrameLayout. A badge of another type throws
      // ClassCastException here instead of the missing-ID error.
      ProBadgeBinding binding_profileHeaderProBadge = ProBadgeBinding.bind(profileHeaderProBadge);

      id = R.id.profile_header_purchase_history;
      RobotoTextView profileHeaderPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.profile_header_registrations;
      LinearLayout profileHeaderRegistrations = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderRegistrations == null) {
        break missingId;
      }

      id = R.id.profile_header_reminders;
      LinearLayout profileHeaderReminders = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderReminders == null) {
        break missingId;
      }

      id = R.id.profile_header_reminders_pro_badge;
      View profileHeaderRemindersProBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderRemindersProBadge == null) {
        break missingId;
      }
      // Same wrapping for the reminders badge, giving it a binding object of its own so each badge
      // root is reached separately.
      ProBadgeBinding binding_profileHeaderRemindersProBadge = ProBadgeBinding.bind(profileHeaderRemindersProBadge);

      id = R.id.profile_header_reviews;
      LinearLayout profileHeaderReviews = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderReviews == null) {
        break missingId;
      }

      id = R.id.profile_header_user_chip;
      ImageView profileHeaderUserChip = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderUserChip == null) {
        break missingId;
      }

      id = R.id.profile_user_image;
      ImageView profileUserImage = ViewBindings.findChildViewById(rootView, id);
      if (profileUserImage == null) {
        break missingId;
      }

      id = R.id.profile_user_layout;
      LinearLayout profileUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileUserLayout == null) {
        break missingId;
      }

      id = R.id.profile_user_member_since_text;
      RobotoTextView profileUserMemberSinceText = ViewBindings.findChildViewById(rootView, id);
      if (profileUserMemberSinceText == null) {
        break missingId;
      }

      id = R.id.profile_user_name_text;
      RobotoTextView profileUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (profileUserNameText == null) {
        break missingId;
      }

      id = R.id.profile_user_waitlist_card;
      FragmentContainerView profileUserWaitlistCard = ViewBindings.findChildViewById(rootView, id);
      if (profileUserWaitlistCard == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds all twenty children are present and the holder
      // is built.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, which pairs the badge
      // bindings, not the raw views, with their fields.
      return new ProfileHeaderItemBinding((CardView) rootView, profileHeaderAccounts,
          profileHeaderCheckIns, profileHeaderEditButton, profileHeaderFavorites,
          profileHeaderMessages, profileHeaderMessagesCountBadge, profileHeaderMessagesCountText,
          binding_profileHeaderProBadge, profileHeaderPurchaseHistory, profileHeaderRegistrations,
          profileHeaderReminders, binding_profileHeaderRemindersProBadge, profileHeaderReviews,
          profileHeaderUserChip, profileUserImage, profileUserLayout, profileUserMemberSinceText,
          profileUserNameText, profileUserWaitlistCard, separator);
    }
    // Example: a layout lacking only profile_header_reviews passes the first twelve lookups and
    // stops at the thirteenth, so the message ends with id/profile_header_reviews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
