/*
 * Binds a promotion category layout whose root is a LinearLayout, holding typed references to its
 * title text view and to the LinearLayout under the id promotion_category_promotions_container.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up the two ids
 * in order and returns the binding, or throws a NullPointerException naming the id it could not
 * find.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class LayoutPromotionCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promotionCategoryPromotionsContainer;

  @NonNull
  public final RobotoTextView promotionCategoryTitleTextView;

  /**
   * Private, so instances exist only after both lookups in bind succeeded; the container is the
   * first argument and the title the second, matching the call in bind.
   */
  private LayoutPromotionCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promotionCategoryPromotionsContainer,
      @NonNull RobotoTextView promotionCategoryTitleTextView) {
    this.rootView = rootView;
    this.promotionCategoryPromotionsContainer = promotionCategoryPromotionsContainer;
    this.promotionCategoryTitleTextView = promotionCategoryTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true it must
    // not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_promotion_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionCategoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Breaking out of this block skips the return and reaches the throw below.
    missingId: {
      id = R.id.promotion_category_promotions_container;
      // The container is looked up before the title, so if both are absent the message names
      // promotion_category_promotions_container.
      LinearLayout promotionCategoryPromotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionCategoryPromotionsContainer == null) {
        break missingId;
      }

      id = R.id.promotion_category_title_textView;
      RobotoTextView promotionCategoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionCategoryTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException.
      return new LayoutPromotionCategoryBinding((LinearLayout) rootView,
          promotionCategoryPromotionsContainer, promotionCategoryTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
