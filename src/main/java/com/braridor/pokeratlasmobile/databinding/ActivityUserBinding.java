/*
 * Wraps the user-profile screen layout in a typed object whose fields give direct access to its
 * toolbar, profile image, name and member-since texts, and its four header-plus-list sections.
 * inflate inflates R.layout.activity_user and hands the tree to bind. bind resolves each required
 * child by id in a fixed order and constructs the binding only after all of them are present. The
 * fields are set once in the private constructor and never change, and getRoot returns the
 * CoordinatorLayout the tree was built on.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to CoordinatorLayout, so a layout rooted in
   * another view type throws ClassCastException after the child checks pass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView userChip;

  @NonNull
  public final AppBarLayout userProfileAppbar;

  /**
   * Checkins, favorites, reviews and tabletalk each appear as a FrameLayout header paired with a
   * RecyclerView. bind requires both views of every pair.
   */
  @NonNull
  public final FrameLayout userProfileCheckinsHeader;

  @NonNull
  public final RecyclerView userProfileCheckinsRecyclerView;

  @NonNull
  public final FrameLayout userProfileFavoritesHeader;

  @NonNull
  public final RecyclerView userProfileFavoritesRecyclerView;

  @NonNull
  public final ImageView userProfileImage;

  /**
   * findChildViewById returns its result through a generic type, so a view with this id that is
   * not a RobotoTextView fails with a ClassCastException at the assignment in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final RobotoTextView userProfileMemberSinceText;

  @NonNull
  public final RobotoTextView userProfileNameText;

  @NonNull
  public final FrameLayout userProfileReviewsHeader;

  @NonNull
  public final RecyclerView userProfileReviewsRecyclerView;

  @NonNull
  public final FrameLayout userProfileTabletalkHeader;

  @NonNull
  public final RecyclerView userProfileTabletalkRecyclerView;

  @NonNull
  public final Toolbar userProfileToolbar;

  /**
   * Reachable only from bind, which calls it once every argument is known to be non-null.
   */
  private ActivityUserBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView userChip,
      @NonNull AppBarLayout userProfileAppbar, @NonNull FrameLayout userProfileCheckinsHeader,
      @NonNull RecyclerView userProfileCheckinsRecyclerView,
      @NonNull FrameLayout userProfileFavoritesHeader,
      @NonNull RecyclerView userProfileFavoritesRecyclerView, @NonNull ImageView userProfileImage,
      @NonNull RobotoTextView userProfileMemberSinceText,
      @NonNull RobotoTextView userProfileNameText,
      @NonNull FrameLayout userProfileReviewsHeader,
      @NonNull RecyclerView userProfileReviewsRecyclerView,
      @NonNull FrameLayout userProfileTabletalkHeader,
      @NonNull RecyclerView userProfileTabletalkRecyclerView,
      @NonNull Toolbar userProfileToolbar) {
    this.rootView = rootView;
    this.userChip = userChip;
    this.userProfileAppbar = userProfileAppbar;
    this.userProfileCheckinsHeader = userProfileCheckinsHeader;
    this.userProfileCheckinsRecyclerView = userProfileCheckinsRecyclerView;
    this.userProfileFavoritesHeader = userProfileFavoritesHeader;
    this.userProfileFavoritesRecyclerView = userProfileFavoritesRecyclerView;
    this.userProfileImage = userProfileImage;
    this.userProfileMemberSinceText = userProfileMemberSinceText;
    this.userProfileNameText = userProfileNameText;
    this.userProfileReviewsHeader = userProfileReviewsHeader;
    this.userProfileReviewsRecyclerView = userProfileReviewsRecyclerView;
    this.userProfileTabletalkHeader = userProfileTabletalkHeader;
    this.userProfileTabletalkRecyclerView = userProfileTabletalkRecyclerView;
    this.userProfileToolbar = userProfileToolbar;
  }

  /**
   * Gives the same view that was passed to bind. All fields are descendants of it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can derive the root's layout parameters from it.
    // Attachment is done separately so that bind always receives the layout root itself. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break from any check below carries id out of this block with the value of the first view
    // not found. Example: if the user chip and app bar exist but the checkins header does not, the
    // message names R.id.user_profile_checkins_header, and lookups after it are never attempted.
    missingId: {
      id = R.id.user_chip;
      ImageView userChip = ViewBindings.findChildViewById(rootView, id);
      if (userChip == null) {
        break missingId;
      }

      id = R.id.user_profile_appbar;
      AppBarLayout userProfileAppbar = ViewBindings.findChildViewById(rootView, id);
      if (userProfileAppbar == null) {
        break missingId;
      }

      id = R.id.user_profile_checkins_header;
      FrameLayout userProfileCheckinsHeader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCheckinsHeader == null) {
        break missingId;
      }

      id = R.id.user_profile_checkins_recyclerView;
      RecyclerView userProfileCheckinsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCheckinsRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_profile_favorites_header;
      FrameLayout userProfileFavoritesHeader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileFavoritesHeader == null) {
        break missingId;
      }

      id = R.id.user_profile_favorites_recyclerView;
      RecyclerView userProfileFavoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileFavoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_profile_image;
      ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.user_profile_member_since_text;
      RobotoTextView userProfileMemberSinceText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileMemberSinceText == null) {
        break missingId;
      }

      id = R.id.user_profile_name_text;
      RobotoTextView userProfileNameText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNameText == null) {
        break missingId;
      }

      id = R.id.user_profile_reviews_header;
      FrameLayout userProfileReviewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileReviewsHeader == null) {
        break missingId;
      }

      id = R.id.user_profile_reviews_recyclerView;
      RecyclerView userProfileReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileReviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_profile_tabletalk_header;
      FrameLayout userProfileTabletalkHeader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTabletalkHeader == null) {
        break missingId;
      }

      id = R.id.user_profile_tabletalk_recyclerView;
      RecyclerView userProfileTabletalkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTabletalkRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_profile_toolbar;
      Toolbar userProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userProfileToolbar == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The cast to CoordinatorLayout comes last,
      // after every child check.
      return new ActivityUserBinding((CoordinatorLayout) rootView, userChip, userProfileAppbar,
          userProfileCheckinsHeader, userProfileCheckinsRecyclerView, userProfileFavoritesHeader,
          userProfileFavoritesRecyclerView, userProfileImage, userProfileMemberSinceText,
          userProfileNameText, userProfileReviewsHeader, userProfileReviewsRecyclerView,
          userProfileTabletalkHeader, userProfileTabletalkRecyclerView, userProfileToolbar);
    }
    // The id always came from R, so the name lookup resolves. The message then names the entry,
    // for example com.braridor.pokeratlasmobile:id/user_chip.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that the failure occurs during binding rather than leaving
    // a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
