/*
 * Binds the dialog_card_chooser layout, with a LinearLayout root, to its close ImageView and its
 * RecyclerView. Callers inflate through either overload or pass an existing root straight to bind.
 * bind looks up the close image and then the recycler view by id, and it constructs the binding
 * only when both are present.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class DialogCardChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardChooserCloseImage;

  /**
   * Only the reference is held here; setting an adapter or layout manager on the RecyclerView is
   * up to the code that owns this binding.
   */
  @NonNull
  public final RecyclerView cardChooserRecyclerView;

  private DialogCardChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardChooserCloseImage, @NonNull RecyclerView cardChooserRecyclerView) {
    this.rootView = rootView;
    this.cardChooserCloseImage = cardChooserCloseImage;
    this.cardChooserRecyclerView = cardChooserRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below runs when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_card_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardChooserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // If the close image is present but the recycler view is not, id ends as
    // card_chooser_recyclerView, and that name is what the exception reports.
    missingId: {
      id = R.id.card_chooser_close_image;
      ImageView cardChooserCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (cardChooserCloseImage == null) {
        break missingId;
      }

      id = R.id.card_chooser_recyclerView;
      RecyclerView cardChooserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardChooserRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a LinearLayout; another type throws
      // ClassCastException.
      return new DialogCardChooserBinding((LinearLayout) rootView, cardChooserCloseImage,
          cardChooserRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
