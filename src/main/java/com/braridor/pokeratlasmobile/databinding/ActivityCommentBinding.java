/*
 * Binds the comment-compose layout to eleven typed fields: images named bold, italic, spade and
 * close, the text field, the send button, two toolbar frames, and the user image, chip and border.
 * inflate builds the tree from R.layout.activity_comment and feeds it to bind. bind runs eleven
 * lookups in a fixed order and builds the binding only when all of them succeed, so the public
 * fields are final and non-null. A failed lookup throws a NullPointerException naming the first
 * missing id, and a root other than a CoordinatorLayout throws ClassCastException.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView commentBoldImage;

  @NonNull
  public final ImageView commentCloseImage;

  @NonNull
  public final AppCompatEditText commentEditText;

  @NonNull
  public final ImageView commentItalicImage;

  @NonNull
  public final AppCompatButton commentSendButton;

  @NonNull
  public final ImageView commentSpadeImage;

  @NonNull
  public final FrameLayout commentToolbarBottom;

  @NonNull
  public final FrameLayout commentToolbarTop;

  /**
   * Declared as a plain View, so the lookup for it accepts any view type under that id, and only a
   * missing id can fail it.
   */
  @NonNull
  public final View commentUserBorder;

  @NonNull
  public final ImageView commentUserChip;

  @NonNull
  public final ImageView commentUserImage;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView commentBoldImage, @NonNull ImageView commentCloseImage,
      @NonNull AppCompatEditText commentEditText, @NonNull ImageView commentItalicImage,
      @NonNull AppCompatButton commentSendButton, @NonNull ImageView commentSpadeImage,
      @NonNull FrameLayout commentToolbarBottom, @NonNull FrameLayout commentToolbarTop,
      @NonNull View commentUserBorder, @NonNull ImageView commentUserChip,
      @NonNull ImageView commentUserImage) {
    this.rootView = rootView;
    this.commentBoldImage = commentBoldImage;
    this.commentCloseImage = commentCloseImage;
    this.commentEditText = commentEditText;
    this.commentItalicImage = commentItalicImage;
    this.commentSendButton = commentSendButton;
    this.commentSpadeImage = commentSpadeImage;
    this.commentToolbarBottom = commentToolbarBottom;
    this.commentToolbarTop = commentToolbarTop;
    this.commentUserBorder = commentUserBorder;
    this.commentUserChip = commentUserChip;
    this.commentUserImage = commentUserImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the returned root has no parent and no
    // layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind casts to
    // CoordinatorLayout; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, and bind then runs on the attached tree; when
      // attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the one that is missing.
    int id;
    // Lookups run top to bottom, and a break on the first null leaves all later ids unchecked, so
    // fixing one missing view can reveal the next.
    missingId: {
      id = R.id.comment_bold_image;
      ImageView commentBoldImage = ViewBindings.findChildViewById(rootView, id);
      if (commentBoldImage == null) {
        break missingId;
      }

      id = R.id.comment_close_image;
      ImageView commentCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (commentCloseImage == null) {
        break missingId;
      }

      id = R.id.comment_editText;
      // The generic lookup is cast to AppCompatEditText at this assignment, so a view of another
      // class under comment_editText throws ClassCastException here.
      AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_italic_image;
      ImageView commentItalicImage = ViewBindings.findChildViewById(rootView, id);
      if (commentItalicImage == null) {
        break missingId;
      }

      id = R.id.comment_send_button;
      AppCompatButton commentSendButton = ViewBindings.findChildViewById(rootView, id);
      if (commentSendButton == null) {
        break missingId;
      }

      id = R.id.comment_spade_image;
      ImageView commentSpadeImage = ViewBindings.findChildViewById(rootView, id);
      if (commentSpadeImage == null) {
        break missingId;
      }

      id = R.id.comment_toolbar_bottom;
      FrameLayout commentToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (commentToolbarBottom == null) {
        break missingId;
      }

      id = R.id.comment_toolbar_top;
      FrameLayout commentToolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (commentToolbarTop == null) {
        break missingId;
      }

      id = R.id.comment_user_border;
      View commentUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (commentUserBorder == null) {
        break missingId;
      }

      id = R.id.comment_user_chip;
      ImageView commentUserChip = ViewBindings.findChildViewById(rootView, id);
      if (commentUserChip == null) {
        break missingId;
      }

      id = R.id.comment_user_image;
      ImageView commentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (commentUserImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the ImageView type, so a
      // swap would compile but bind the wrong views.
      return new ActivityCommentBinding((CoordinatorLayout) rootView, commentBoldImage,
          commentCloseImage, commentEditText, commentItalicImage, commentSendButton,
          commentSpadeImage, commentToolbarBottom, commentToolbarTop, commentUserBorder,
          commentUserChip, commentUserImage);
    }
    // Reached only through a break, when id is the first missing one; for example, a missing
    // comment_user_chip gives a message ending in id/comment_user_chip after the nine earlier
    // lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
