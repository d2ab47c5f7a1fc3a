/*
 * Wraps one inflated promotion layout whose root is a FrameLayout and keeps direct, typed
 * references to eight of its child views, so callers can read and set them without their own
 * lookups. Both inflate overloads inflate the layout resource and pass its root to bind. bind
 * checks every id in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first view it could not find. All references are final and set
 * once in the private constructor, so a binding stays tied to the single view tree it was built
 * from.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class LayoutPromotionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to FrameLayout,
   * so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout promotionBackgroundLayout;

  @NonNull
  public final LinearLayout promotionContentLayout;

  @NonNull
  public final RobotoTextView promotionEarnedTextView;

  @NonNull
  public final RobotoTextView promotionEarnedValueTextView;

  @NonNull
  public final RobotoTextView promotionNameTextView;

  @NonNull
  public final RobotoTextView promotionQualifiedTextView;

  @NonNull
  public final RobotoTextView promotionRequiredTextView;

  @NonNull
  public final RobotoTextView promotionRequiredValueTextView;

  /**
   * Private, so every instance comes through bind after all eight lookups succeeded. Arguments are
   * stored as given, so the parameter order must match the call in bind; several share the
   * RobotoTextView type, and swapping two of them would still compile but bind the wrong views.
   */
  private LayoutPromotionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout promotionBackgroundLayout, @NonNull LinearLayout promotionContentLayout,
      @NonNull RobotoTextView promotionEarnedTextView,
      @NonNull RobotoTextView promotionEarnedValueTextView,
      @NonNull RobotoTextView promotionNameTextView,
      @NonNull RobotoTextView promotionQualifiedTextView,
      @NonNull RobotoTextView promotionRequiredTextView,
      @NonNull RobotoTextView promotionRequiredValueTextView) {
    this.rootView = rootView;
    this.promotionBackgroundLayout = promotionBackgroundLayout;
    this.promotionContentLayout = promotionContentLayout;
    this.promotionEarnedTextView = promotionEarnedTextView;
    this.promotionEarnedValueTextView = promotionEarnedValueTextView;
    this.promotionNameTextView = promotionNameTextView;
    this.promotionQualifiedTextView = promotionQualifiedTextView;
    this.promotionRequiredTextView = promotionRequiredTextView;
    this.promotionRequiredValueTextView = promotionRequiredValueTextView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container; false keeps
    // the later addView from running on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout resource that lacks any expected id fails right
    // here after inflation.
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; the return is reached only when all eight views were found.
    missingId: {
      id = R.id.promotion_background_layout;
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; for example, with both the qualified and the required text views missing, the
      // message names promotion_qualified_textView.
      FrameLayout promotionBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.promotion_content_layout;
      LinearLayout promotionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionContentLayout == null) {
        break missingId;
      }

      id = R.id.promotion_earned_textView;
      RobotoTextView promotionEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionEarnedTextView == null) {
        break missingId;
      }

      id = R.id.promotion_earned_value_textView;
      RobotoTextView promotionEarnedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionEarnedValueTextView == null) {
        break missingId;
      }

      id = R.id.promotion_name_textView;
      RobotoTextView promotionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionNameTextView == null) {
        break missingId;
      }

      id = R.id.promotion_qualified_textView;
      RobotoTextView promotionQualifiedTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionQualifiedTextView == null) {
        break missingId;
      }

      id = R.id.promotion_required_textView;
      RobotoTextView promotionRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionRequiredTextView == null) {
        break missingId;
      }

      id = R.id.promotion_required_value_textView;
      RobotoTextView promotionRequiredValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionRequiredValueTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new LayoutPromotionBinding((FrameLayout) rootView, promotionBackgroundLayout,
          promotionContentLayout, promotionEarnedTextView, promotionEarnedValueTextView,
          promotionNameTextView, promotionQualifiedTextView, promotionRequiredTextView,
          promotionRequiredValueTextView);
    }
    // This gives the full name, e.g. "com.braridor.pokeratlasmobile:id/promotion_name_textView". An
    // id unknown to these resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, which keeps bind's @NonNull result and
    // every @NonNull field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
