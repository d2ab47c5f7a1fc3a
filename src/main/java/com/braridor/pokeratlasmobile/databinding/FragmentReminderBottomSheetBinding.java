/*
 * Wraps the views of the reminder bottom-sheet layout in typed, final fields so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind. bind is the only route to the
 * private constructor, so an instance exists only once all twelve child views have been found.
 * bind looks the views up in a fixed order inside a labelled block. The first lookup that returns
 * null leaves the block with id still holding that view's id, and that id is turned into a
 * resource name for the thrown error. The pro badge is kept as its own nested binding rather than
 * as a plain View.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentReminderBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind gets it by casting the view it was
   * given, so a root that is not a RelativeLayout fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentReminderBottomSheetButtons;

  @NonNull
  public final ImageButton fragmentReminderBottomSheetCloseButton;

  @NonNull
  public final Button fragmentReminderBottomSheetCreateReminderButton;

  @NonNull
  public final Button fragmentReminderBottomSheetDeleteReminderButton;

  @NonNull
  public final TextView fragmentReminderBottomSheetDialogTitle;

  @NonNull
  public final NumberPicker fragmentReminderBottomSheetNumberSelector;

  /**
   * Holds the binding built for the included badge layout rather than the badge view itself, so
   * callers work with that layout through ProBadgeBinding.
   */
  @NonNull
  public final ProBadgeBinding fragmentReminderBottomSheetProBadge;

  @NonNull
  public final TextView fragmentReminderBottomSheetReminderText;

  @NonNull
  public final LinearLayout fragmentReminderBottomSheetSubmitContainer;

  @NonNull
  public final NumberPicker fragmentReminderBottomSheetTypeSelector;

  @NonNull
  public final Button fragmentReminderBottomSheetUpdateReminderButton;

  @NonNull
  public final LinearLayout fragmentReminderBottomSheetViewAllRemindersButton;

  /**
   * Private, so bind is its only caller. It receives views that have already been checked for null
   * and stores each one unchanged in its final field.
   */
  private FragmentReminderBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentReminderBottomSheetButtons,
      @NonNull ImageButton fragmentReminderBottomSheetCloseButton,
      @NonNull Button fragmentReminderBottomSheetCreateReminderButton,
      @NonNull Button fragmentReminderBottomSheetDeleteReminderButton,
      @NonNull TextView fragmentReminderBottomSheetDialogTitle,
      @NonNull NumberPicker fragmentReminderBottomSheetNumberSelector,
      @NonNull ProBadgeBinding fragmentReminderBottomSheetProBadge,
      @NonNull TextView fragmentReminderBottomSheetReminderText,
      @NonNull LinearLayout fragmentReminderBottomSheetSubmitContainer,
      @NonNull NumberPicker fragmentReminderBottomSheetTypeSelector,
      @NonNull Button fragmentReminderBottomSheetUpdateReminderButton,
      @NonNull LinearLayout fragmentReminderBottomSheetViewAllRemindersButton) {
    this.rootView = rootView;
    this.fragmentReminderBottomSheetButtons = fragmentReminderBottomSheetButtons;
    this.fragmentReminderBottomSheetCloseButton = fragmentReminderBottomSheetCloseButton;
    this.fragmentReminderBottomSheetCreateReminderButton = fragmentReminderBottomSheetCreateReminderButton;
    this.fragmentReminderBottomSheetDeleteReminderButton = fragmentReminderBottomSheetDeleteReminderButton;
    this.fragmentReminderBottomSheetDialogTitle = fragmentReminderBottomSheetDialogTitle;
    this.fragmentReminderBottomSheetNumberSelector = fragmentReminderBottomSheetNumberSelector;
    this.fragmentReminderBottomSheetProBadge = fragmentReminderBottomSheetProBadge;
    this.fragmentReminderBottomSheetReminderText = fragmentReminderBottomSheetReminderText;
    this.fragmentReminderBottomSheetSubmitContainer = fragmentReminderBottomSheetSubmitContainer;
    this.fragmentReminderBottomSheetTypeSelector = fragmentReminderBottomSheetTypeSelector;
    this.fragmentReminderBottomSheetUpdateReminderButton = fragmentReminderBottomSheetUpdateReminderButton;
    this.fragmentReminderBottomSheetViewAllRemindersButton = fragmentReminderBottomSheetViewAllRemindersButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent layout params and left
   * detached, and the caller decides where to put it.
   */
  @NonNull
  public static FragmentReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root by hand, so bind
   * always receives the layout's own root rather than the parent. A given parent still supplies
   * layout params during inflation. Passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child by id in a fixed order and throws on the first one missing. For
   * example, if only the type selector is absent, every earlier lookup succeeds, the break leaves
   * id set to R.id.fragment_reminder_bottom_sheet_type_selector, and the message ends with that
   * id's full resource name.
   */
  @NonNull
  public static FragmentReminderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, when a break leaves this block, it names exactly
    // the view that was not found.
    missingId: {
      id = R.id.fragment_reminder_bottom_sheet_buttons;
      LinearLayout fragmentReminderBottomSheetButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetButtons == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_close_button;
      ImageButton fragmentReminderBottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_create_reminder_button;
      Button fragmentReminderBottomSheetCreateReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetCreateReminderButton == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_delete_reminder_button;
      Button fragmentReminderBottomSheetDeleteReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetDeleteReminderButton == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_dialog_title;
      TextView fragmentReminderBottomSheetDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetDialogTitle == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_number_selector;
      NumberPicker fragmentReminderBottomSheetNumberSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetNumberSelector == null) {
        break missingId;
      }

      // The badge is looked up as a plain View and converted to its binding only after the null
      // check, so a missing badge is reported like any other missing view instead of reaching
      // ProBadgeBinding.bind with null.
      id = R.id.fragment_reminder_bottom_sheet_pro_badge;
      View fragmentReminderBottomSheetProBadge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetProBadge == null) {
        break missingId;
      }
      ProBadgeBinding binding_fragmentReminderBottomSheetProBadge = ProBadgeBinding.bind(fragmentReminderBottomSheetProBadge);

      id = R.id.fragment_reminder_bottom_sheet_reminder_text;
      TextView fragmentReminderBottomSheetReminderText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetReminderText == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_submit_container;
      LinearLayout fragmentReminderBottomSheetSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetSubmitContainer == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_type_selector;
      NumberPicker fragmentReminderBottomSheetTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetTypeSelector == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_update_reminder_button;
      Button fragmentReminderBottomSheetUpdateReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetUpdateReminderButton == null) {
        break missingId;
      }

      id = R.id.fragment_reminder_bottom_sheet_view_all_reminders_button;
      LinearLayout fragmentReminderBottomSheetViewAllRemindersButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReminderBottomSheetViewAllRemindersButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentReminderBottomSheetBinding((RelativeLayout) rootView,
          fragmentReminderBottomSheetButtons, fragmentReminderBottomSheetCloseButton,
          fragmentReminderBottomSheetCreateReminderButton,
          fragmentReminderBottomSheetDeleteReminderButton,
          fragmentReminderBottomSheetDialogTitle, fragmentReminderBottomSheetNumberSelector,
          binding_fragmentReminderBottomSheetProBadge, fragmentReminderBottomSheetReminderText,
          fragmentReminderBottomSheetSubmitContainer, fragmentReminderBottomSheetTypeSelector,
          fragmentReminderBottomSheetUpdateReminderButton,
          fragmentReminderBottomSheetViewAllRemindersButton);
    }
    // Runs only after a break. getResourceName turns the failing numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
