/*
 * Gives typed access to the my_reminders_bottom_sheet layout: its root FrameLayout and one button.
 * Both inflate overloads end in bind, which finds the button beneath the root and then either
 * builds the binding or throws, so an instance exists only when that button was found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class MyRemindersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button myReminderBottomSheetButton;

  private MyRemindersBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull Button myReminderBottomSheetButton) {
    this.rootView = rootView;
    this.myReminderBottomSheetButton = myReminderBottomSheetButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRemindersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRemindersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and it
    // returns the layout root rather than the parent. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.my_reminders_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRemindersBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button myReminderBottomSheetButton = ViewBindings.findChildViewById(rootView, R.id.my_reminder_bottom_sheet_button);
      if (myReminderBottomSheetButton == null) {
        id = R.id.my_reminder_bottom_sheet_button;
        // Jumps past the return to the throw below, with id already holding the missing view's id.
        break missingId;
      }

      return new MyRemindersBottomSheetBinding((FrameLayout) rootView, myReminderBottomSheetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
