/*
 * Holds the responsible-gambling layout's CoordinatorLayout root and its single toolbar as typed
 * fields. inflate builds R.layout.activity_responsible_gambling and hands it to bind. bind looks
 * up the toolbar by id and throws a NullPointerException carrying its resource name if it is
 * absent.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityResponsibleGamblingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar responsibleGamblingToolbar;

  private ActivityResponsibleGamblingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar responsibleGamblingToolbar) {
    this.rootView = rootView;
    this.responsibleGamblingToolbar = responsibleGamblingToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResponsibleGamblingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResponsibleGamblingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The root is added afterwards by addView, so
    // a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_responsible_gambling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing toolbar throws while the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityResponsibleGamblingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.responsible_gambling_toolbar;
      Toolbar responsibleGamblingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (responsibleGamblingToolbar == null) {
        break missingId;
      }

      // Reached only when the toolbar lookup succeeded. The root must be a CoordinatorLayout for
      // this cast to hold.
      return new ActivityResponsibleGamblingBinding((CoordinatorLayout) rootView,
          responsibleGamblingToolbar);
    }
    // With a single lookup, the name reported here can only be responsible_gambling_toolbar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
