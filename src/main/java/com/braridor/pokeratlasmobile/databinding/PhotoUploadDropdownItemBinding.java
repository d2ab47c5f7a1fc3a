/*
 * Binds a photo-upload dropdown row, an icon beside a text label, to typed references. inflate
 * creates the row from its layout and passes it to bind. bind finds the icon and then the text by
 * id and builds the binding only if both exist; otherwise it throws with the resource name of the
 * first missing id.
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

/**
 * Immutable after construction; each inflated row needs its own instance.
 */
public final class PhotoUploadDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoUploadDropdownItemIcon;

  @NonNull
  public final RobotoTextView photoUploadDropdownItemText;

  private PhotoUploadDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoUploadDropdownItemIcon,
      @NonNull RobotoTextView photoUploadDropdownItemText) {
    this.rootView = rootView;
    this.photoUploadDropdownItemIcon = photoUploadDropdownItemIcon;
    this.photoUploadDropdownItemText = photoUploadDropdownItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoUploadDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoUploadDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.photo_upload_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoUploadDropdownItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The icon is looked up first, so if both children are absent the error names the icon id.
      id = R.id.photo_upload_dropdown_item_icon;
      ImageView photoUploadDropdownItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadDropdownItemIcon == null) {
        break missingId;
      }

      // A view with this id that is not a RobotoTextView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      id = R.id.photo_upload_dropdown_item_text;
      RobotoTextView photoUploadDropdownItemText = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadDropdownItemText == null) {
        break missingId;
      }

      // Casting the root happens last, after both children are found.
      return new PhotoUploadDropdownItemBinding((LinearLayout) rootView,
          photoUploadDropdownItemIcon, photoUploadDropdownItemText);
    }
    // id is declared outside the labeled block, so it still names the failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
