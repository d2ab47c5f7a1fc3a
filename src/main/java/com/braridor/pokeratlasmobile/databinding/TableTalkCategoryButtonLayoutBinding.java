/*
 * Binds a category button layout whose RelativeLayout root holds two ImageViews (an arrow and a
 * main image) and two RobotoTextViews (name and summary). inflate and bind form one path: inflate
 * produces the tree, and bind locates the four children by id and builds the holder from them and
 * the typed root. getRoot returns the RelativeLayout type, so callers can use its layout methods
 * without a cast. A missing child stops binding with a NullPointerException naming that id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class TableTalkCategoryButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tableTalkCategoryButtonArrowImage;

  @NonNull
  public final ImageView tableTalkCategoryButtonImage;

  @NonNull
  public final RobotoTextView tableTalkCategoryButtonNameText;

  @NonNull
  public final RobotoTextView tableTalkCategoryButtonSummaryText;

  /**
   * Both image parameters share a type, and so do both text parameters, so the constructor relies
   * on bind passing them in declaration order.
   */
  private TableTalkCategoryButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tableTalkCategoryButtonArrowImage,
      @NonNull ImageView tableTalkCategoryButtonImage,
      @NonNull RobotoTextView tableTalkCategoryButtonNameText,
      @NonNull RobotoTextView tableTalkCategoryButtonSummaryText) {
    this.rootView = rootView;
    this.tableTalkCategoryButtonArrowImage = tableTalkCategoryButtonArrowImage;
    this.tableTalkCategoryButtonImage = tableTalkCategoryButtonImage;
    this.tableTalkCategoryButtonNameText = tableTalkCategoryButtonNameText;
    this.tableTalkCategoryButtonSummaryText = tableTalkCategoryButtonSummaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTalkCategoryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableTalkCategoryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root view, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.table_talk_category_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableTalkCategoryButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checked in the order arrow image, main image, name text, summary text. If none of them is
    // present, the arrow image id is the one reported.
    missingId: {
      id = R.id.table_talk_category_button_arrow_image;
      ImageView tableTalkCategoryButtonArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCategoryButtonArrowImage == null) {
        break missingId;
      }

      id = R.id.table_talk_category_button_image;
      ImageView tableTalkCategoryButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCategoryButtonImage == null) {
        break missingId;
      }

      id = R.id.table_talk_category_button_name_text;
      RobotoTextView tableTalkCategoryButtonNameText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCategoryButtonNameText == null) {
        break missingId;
      }

      id = R.id.table_talk_category_button_summary_text;
      RobotoTextView tableTalkCategoryButtonSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCategoryButtonSummaryText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, matching the return type of getRoot. A root of
      // another type throws ClassCastException.
      return new TableTalkCategoryButtonLayoutBinding((RelativeLayout) rootView,
          tableTalkCategoryButtonArrowImage, tableTalkCategoryButtonImage,
          tableTalkCategoryButtonNameText, tableTalkCategoryButtonSummaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
