/*
 * Holds the views of one comment row under a LinearLayout root: body, posted date, reply and user
 * name texts, a user image and chip, and a plain View used as the user border. inflate creates the
 * row and hands its root to bind. bind resolves the seven ids in a fixed order, throws on the
 * first one that is absent, and otherwise passes all seven to the private constructor. The fields
 * are public and final, so code that fills the row reads them directly and cannot swap a view
 * after binding.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class TableTalkCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView tableTalkCommentBodyText;

  @NonNull
  public final RobotoTextView tableTalkCommentPostedDateText;

  @NonNull
  public final RobotoTextView tableTalkCommentReplyText;

  /**
   * Typed as a plain View, so only View methods such as background or visibility are available
   * without a cast.
   */
  @NonNull
  public final View tableTalkCommentUserBorder;

  @NonNull
  public final ImageView tableTalkCommentUserChip;

  @NonNull
  public final ImageView tableTalkCommentUserImage;

  @NonNull
  public final RobotoTextView tableTalkCommentUserText;

  /**
   * The seven children arrive by position. The four RobotoTextView parameters could be swapped
   * without a compile error, so their order must match the call in bind.
   */
  private TableTalkCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView tableTalkCommentBodyText,
      @NonNull RobotoTextView tableTalkCommentPostedDateText,
      @NonNull RobotoTextView tableTalkCommentReplyText, @NonNull View tableTalkCommentUserBorder,
      @NonNull ImageView tableTalkCommentUserChip, @NonNull ImageView tableTalkCommentUserImage,
      @NonNull RobotoTextView tableTalkCommentUserText) {
    this.rootView = rootView;
    this.tableTalkCommentBodyText = tableTalkCommentBodyText;
    this.tableTalkCommentPostedDateText = tableTalkCommentPostedDateText;
    this.tableTalkCommentReplyText = tableTalkCommentReplyText;
    this.tableTalkCommentUserBorder = tableTalkCommentUserBorder;
    this.tableTalkCommentUserChip = tableTalkCommentUserChip;
    this.tableTalkCommentUserImage = tableTalkCommentUserImage;
    this.tableTalkCommentUserText = tableTalkCommentUserText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTalkCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableTalkCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the comment row itself, which bind needs as
    // its search root; the addView below then attaches it.
    View root = inflater.inflate(R.layout.table_talk_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableTalkCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each step overwrites id before its lookup, so when the block breaks, id names exactly the
    // view just found missing. For instance, a row lacking only the user chip reports the user
    // chip id after the first four lookups pass.
    missingId: {
      id = R.id.table_talk_comment_body_text;
      RobotoTextView tableTalkCommentBodyText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentBodyText == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_posted_date_text;
      RobotoTextView tableTalkCommentPostedDateText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentPostedDateText == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_reply_text;
      RobotoTextView tableTalkCommentReplyText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentReplyText == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_user_border;
      View tableTalkCommentUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentUserBorder == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_user_chip;
      ImageView tableTalkCommentUserChip = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentUserChip == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_user_image;
      ImageView tableTalkCommentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentUserImage == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_user_text;
      RobotoTextView tableTalkCommentUserText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentUserText == null) {
        break missingId;
      }

      return new TableTalkCommentItemBinding((LinearLayout) rootView, tableTalkCommentBodyText,
          tableTalkCommentPostedDateText, tableTalkCommentReplyText, tableTalkCommentUserBorder,
          tableTalkCommentUserChip, tableTalkCommentUserImage, tableTalkCommentUserText);
    }
    // Reached only through a break; a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
