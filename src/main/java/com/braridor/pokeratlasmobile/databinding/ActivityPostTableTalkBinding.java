/*
 * Wraps the post-composer screen in a holder object. It has a CoordinatorLayout root with an app
 * bar and toolbar carrying title text, category text and a user image. It also holds title and
 * body edit fields, a body toolbar with images named bold, italic and spade, a category selection
 * container, a tag container with an autocomplete field, and a user chip image. inflate builds the
 * tree from activity_post_table_talk and passes it to bind, which resolves all sixteen child views
 * by id and keeps them in final fields. A layout that lacks any of them fails inside bind with the
 * missing id named, rather than at the first later use of that view.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityPostTableTalkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout postTableTalkAppbar;

  /**
   * The body field is separate from the title field at postTableTalkTitleEditText. Both are
   * AppCompatEditText, so their ids are what tell them apart.
   */
  @NonNull
  public final AppCompatEditText postTableTalkBodyEditText;

  @NonNull
  public final FrameLayout postTableTalkBodyToolbar;

  @NonNull
  public final ImageView postTableTalkBoldImage;

  @NonNull
  public final LinearLayout postTableTalkCategorySelectionContainer;

  @NonNull
  public final LinearLayout postTableTalkFormContainer;

  @NonNull
  public final ImageView postTableTalkItalicImage;

  @NonNull
  public final ImageView postTableTalkSpadeImage;

  @NonNull
  public final LinearLayout postTableTalkTagContainer;

  /**
   * Typed as AppCompatAutoCompleteTextView, so the layout element with post_table_talk_tag_field
   * must be that class or a subclass. A plain EditText there would fail the cast in bind.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView postTableTalkTagField;

  @NonNull
  public final AppCompatEditText postTableTalkTitleEditText;

  @NonNull
  public final Toolbar postTableTalkToolbar;

  /**
   * Typed as the app's RobotoTextView. The generic result of findChildViewById is cast on
   * assignment, so a different text view class under this id throws ClassCastException while
   * binding. The same rule holds for the DaxlineTextView title field below.
   */
  @NonNull
  public final RobotoTextView postTableTalkToolbarCategoryText;

  @NonNull
  public final DaxlineTextView postTableTalkToolbarTitleText;

  @NonNull
  public final ImageView postTableTalkToolbarUserImage;

  @NonNull
  public final ImageView postTableTalkUserChip;

  /**
   * Takes the root followed by sixteen views in the same order as the fields. bind passes them
   * positionally, so reordering parameters here needs the same change at the single call in bind.
   */
  private ActivityPostTableTalkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout postTableTalkAppbar,
      @NonNull AppCompatEditText postTableTalkBodyEditText,
      @NonNull FrameLayout postTableTalkBodyToolbar, @NonNull ImageView postTableTalkBoldImage,
      @NonNull LinearLayout postTableTalkCategorySelectionContainer,
      @NonNull LinearLayout postTableTalkFormContainer, @NonNull ImageView postTableTalkItalicImage,
      @NonNull ImageView postTableTalkSpadeImage, @NonNull LinearLayout postTableTalkTagContainer,
      @NonNull AppCompatAutoCompleteTextView postTableTalkTagField,
      @NonNull AppCompatEditText postTableTalkTitleEditText,
      @NonNull Toolbar postTableTalkToolbar,
      @NonNull RobotoTextView postTableTalkToolbarCategoryText,
      @NonNull DaxlineTextView postTableTalkToolbarTitleText,
      @NonNull ImageView postTableTalkToolbarUserImage, @NonNull ImageView postTableTalkUserChip) {
    this.rootView = rootView;
    this.postTableTalkAppbar = postTableTalkAppbar;
    this.postTableTalkBodyEditText = postTableTalkBodyEditText;
    this.postTableTalkBodyToolbar = postTableTalkBodyToolbar;
    this.postTableTalkBoldImage = postTableTalkBoldImage;
    this.postTableTalkCategorySelectionContainer = postTableTalkCategorySelectionContainer;
    this.postTableTalkFormContainer = postTableTalkFormContainer;
    this.postTableTalkItalicImage = postTableTalkItalicImage;
    this.postTableTalkSpadeImage = postTableTalkSpadeImage;
    this.postTableTalkTagContainer = postTableTalkTagContainer;
    this.postTableTalkTagField = postTableTalkTagField;
    this.postTableTalkTitleEditText = postTableTalkTitleEditText;
    this.postTableTalkToolbar = postTableTalkToolbar;
    this.postTableTalkToolbarCategoryText = postTableTalkToolbarCategoryText;
    this.postTableTalkToolbarTitleText = postTableTalkToolbarTitleText;
    this.postTableTalkToolbarUserImage = postTableTalkToolbarUserImage;
    this.postTableTalkUserChip = postTableTalkUserChip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTableTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have nothing to resolve against, and the
    // result is left unattached for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTableTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is always the layout's own root, never
    // parent. Attaching is done by addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_table_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTableTalkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of id name, and each overwrites id before searching. For
    // example, if the first four resolve and post_table_talk_category_selection_container does
    // not, the fifth break leaves id equal to that resource. The remaining eleven views are then
    // never searched.
    missingId: {
      id = R.id.post_table_talk_appbar;
      // findChildViewById looks through the descendants of rootView and returns null when nothing
      // carries this id. That null is what routes control to the exception.
      AppBarLayout postTableTalkAppbar = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkAppbar == null) {
        break missingId;
      }

      id = R.id.post_table_talk_body_editText;
      AppCompatEditText postTableTalkBodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkBodyEditText == null) {
        break missingId;
      }

      id = R.id.post_table_talk_body_toolbar;
      FrameLayout postTableTalkBodyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkBodyToolbar == null) {
        break missingId;
      }

      id = R.id.post_table_talk_bold_image;
      ImageView postTableTalkBoldImage = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkBoldImage == null) {
        break missingId;
      }

      id = R.id.post_table_talk_category_selection_container;
      LinearLayout postTableTalkCategorySelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkCategorySelectionContainer == null) {
        break missingId;
      }

      id = R.id.post_table_talk_form_container;
      LinearLayout postTableTalkFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkFormContainer == null) {
        break missingId;
      }

      id = R.id.post_table_talk_italic_image;
      ImageView postTableTalkItalicImage = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkItalicImage == null) {
        break missingId;
      }

      id = R.id.post_table_talk_spade_image;
      ImageView postTableTalkSpadeImage = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkSpadeImage == null) {
        break missingId;
      }

      id = R.id.post_table_talk_tag_container;
      LinearLayout postTableTalkTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkTagContainer == null) {
        break missingId;
      }

      id = R.id.post_table_talk_tag_field;
      // The autocomplete field is looked up like the others. Its adapter and suggestions are left
      // to whoever holds the binding.
      AppCompatAutoCompleteTextView postTableTalkTagField = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkTagField == null) {
        break missingId;
      }

      id = R.id.post_table_talk_title_editText;
      AppCompatEditText postTableTalkTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkTitleEditText == null) {
        break missingId;
      }

      id = R.id.post_table_talk_toolbar;
      Toolbar postTableTalkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkToolbar == null) {
        break missingId;
      }

      id = R.id.post_table_talk_toolbar_category_text;
      RobotoTextView postTableTalkToolbarCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkToolbarCategoryText == null) {
        break missingId;
      }

      id = R.id.post_table_talk_toolbar_title_text;
      DaxlineTextView postTableTalkToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkToolbarTitleText == null) {
        break missingId;
      }

      id = R.id.post_table_talk_toolbar_user_image;
      ImageView postTableTalkToolbarUserImage = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkToolbarUserImage == null) {
        break missingId;
      }

      id = R.id.post_table_talk_user_chip;
      ImageView postTableTalkUserChip = ViewBindings.findChildViewById(rootView, id);
      if (postTableTalkUserChip == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass. The root itself must be a CoordinatorLayout or
      // this cast throws ClassCastException.
      return new ActivityPostTableTalkBinding((CoordinatorLayout) rootView, postTableTalkAppbar,
          postTableTalkBodyEditText, postTableTalkBodyToolbar, postTableTalkBoldImage,
          postTableTalkCategorySelectionContainer, postTableTalkFormContainer,
          postTableTalkItalicImage, postTableTalkSpadeImage, postTableTalkTagContainer,
          postTableTalkTagField, postTableTalkTitleEditText, postTableTalkToolbar,
          postTableTalkToolbarCategoryText, postTableTalkToolbarTitleText,
          postTableTalkToolbarUserImage, postTableTalkUserChip);
    }
    // Converts the saved int id into its full resource name. For example, the exception message
    // ends with the entry post_table_talk_tag_field when only the tag field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
