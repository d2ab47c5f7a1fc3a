/*
 * Binds the my_reminders_intro layout, whose root is a LinearLayout, and exposes no child views;
 * the binding only hands back that root through getRoot. Both inflate overloads end in bind, which
 * checks the root for null and casts it.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;

public final class MyRemindersIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyRemindersIntroBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRemindersIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRemindersIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_reminders_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRemindersIntroBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not stop a null at runtime, so the null check is
    // explicit. A root that is not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyRemindersIntroBinding((LinearLayout) rootView);
  }
}
