/*
 * Binds one table talk card: a CardView root plus title, body, date, comment count and user name
 * texts, a user image, a user chip and a user border view. inflate builds the card and passes its
 * root to bind. bind casts the root, looks up the eight children by id in order, and constructs
 * the holder only when every lookup succeeds. rootView and seriesCardview hold the same object, so
 * changes made through either field affect the one card.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class TableTalkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView seriesCardview;

  @NonNull
  public final RobotoTextView tableTalkBodyText;

  @NonNull
  public final RobotoTextView tableTalkCommentCountText;

  @NonNull
  public final RobotoTextView tableTalkDateText;

  @NonNull
  public final RobotoTextView tableTalkTitleText;

  @NonNull
  public final View tableTalkUserBorder;

  @NonNull
  public final ImageView tableTalkUserChip;

  @NonNull
  public final ImageView tableTalkUserImage;

  @NonNull
  public final RobotoTextView tableTalkUserText;

  /**
   * seriesCardview is the second argument even though bind never looks it up by id; the remaining
   * eight children follow the field declaration order.
   */
  private TableTalkItemBinding(@NonNull CardView rootView, @NonNull CardView seriesCardview,
      @NonNull RobotoTextView tableTalkBodyText,
      @NonNull RobotoTextView tableTalkCommentCountText, @NonNull RobotoTextView tableTalkDateText,
      @NonNull RobotoTextView tableTalkTitleText, @NonNull View tableTalkUserBorder,
      @NonNull ImageView tableTalkUserChip, @NonNull ImageView tableTalkUserImage,
      @NonNull RobotoTextView tableTalkUserText) {
    this.rootView = rootView;
    this.seriesCardview = seriesCardview;
    this.tableTalkBodyText = tableTalkBodyText;
    this.tableTalkCommentCountText = tableTalkCommentCountText;
    this.tableTalkDateText = tableTalkDateText;
    this.tableTalkTitleText = tableTalkTitleText;
    this.tableTalkUserBorder = tableTalkUserBorder;
    this.tableTalkUserChip = tableTalkUserChip;
    this.tableTalkUserImage = tableTalkUserImage;
    this.tableTalkUserText = tableTalkUserText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTalkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableTalkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the card itself rather than the parent, which the
    // CardView cast in bind requires.
    View root = inflater.inflate(R.layout.table_talk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableTalkItemBinding bind(@NonNull View rootView) {
    // The root card view is itself the series card view.
    CardView seriesCardview = (CardView) rootView;

    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The cast above has already run, so a root that is not a CardView fails with
    // ClassCastException before any id is checked. After that, the first absent child among the
    // eight, in the order listed below, is the one named.
    missingId: {
      id = R.id.table_talk_body_text;
      RobotoTextView tableTalkBodyText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkBodyText == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_count_text;
      RobotoTextView tableTalkCommentCountText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentCountText == null) {
        break missingId;
      }

      id = R.id.table_talk_date_text;
      RobotoTextView tableTalkDateText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkDateText == null) {
        break missingId;
      }

      id = R.id.table_talk_title_text;
      RobotoTextView tableTalkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkTitleText == null) {
        break missingId;
      }

      // The user border is looked up as a plain View, so a view of any type with this id satisfies
      // the binding.
      id = R.id.table_talk_user_border;
      View tableTalkUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserBorder == null) {
        break missingId;
      }

      id = R.id.table_talk_user_chip;
      ImageView tableTalkUserChip = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserChip == null) {
        break missingId;
      }

      id = R.id.table_talk_user_image;
      ImageView tableTalkUserImage = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserImage == null) {
        break missingId;
      }

      id = R.id.table_talk_user_text;
      RobotoTextView tableTalkUserText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserText == null) {
        break missingId;
      }

      // This second cast repeats the one at the top of bind and cannot fail here, since the same
      // object has already been cast successfully.
      return new TableTalkItemBinding((CardView) rootView, seriesCardview, tableTalkBodyText,
          tableTalkCommentCountText, tableTalkDateText, tableTalkTitleText, tableTalkUserBorder,
          tableTalkUserChip, tableTalkUserImage, tableTalkUserText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
