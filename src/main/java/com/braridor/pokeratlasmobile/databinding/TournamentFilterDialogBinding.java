/*
 * Binds the tournament filter dialog layout to typed fields: a FrameLayout root with nineteen
 * named views inside it, of which fourteen are AppCompatCheckBox filters, three are the apply,
 * clear and cancel buttons, one is a bottom ConstraintLayout and one is an inner FrameLayout
 * container. Both inflate overloads end in bind. bind looks up every view under the root, and the
 * private constructor runs only once all of them are found. If any view is missing, binding stops
 * with an exception that names its id, so a caller gets either a fully set binding or none at all.
 * Apart from these view references the object keeps no state.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class TournamentFilterDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot, whose return type
   * narrows ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The checkbox fields are references into the live view tree, not copies. Reading isChecked
   * through them gives the state the user last left, not the state at bind time.
   */
  @NonNull
  public final AppCompatCheckBox tournamentFilter4Checkbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilter5Checkbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilter6Checkbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilter7Checkbox;

  @NonNull
  public final AppCompatButton tournamentFilterApplyButton;

  @NonNull
  public final ConstraintLayout tournamentFilterBottomButtonsLayout;

  /**
   * Cancel is typed as ImageButton, while apply and clear are AppCompatButton, so code that
   * changes button text applies only to the latter two.
   */
  @NonNull
  public final ImageButton tournamentFilterCancelButton;

  @NonNull
  public final AppCompatButton tournamentFilterClearButton;

  @NonNull
  public final AppCompatCheckBox tournamentFilterHoldemCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterHorseCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterLadiesCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterMixCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterOmahaEightCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterOmahaHiCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterOtherCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterSeniorsCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterStudCheckbox;

  @NonNull
  public final AppCompatCheckBox tournamentFilterStudEightCheckbox;

  /**
   * This container is found below the root, so it is a different FrameLayout from the root itself,
   * even though both have the same type.
   */
  @NonNull
  public final FrameLayout tournamentsFilterByFavoritesDialogContainer;

  private TournamentFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox tournamentFilter4Checkbox,
      @NonNull AppCompatCheckBox tournamentFilter5Checkbox,
      @NonNull AppCompatCheckBox tournamentFilter6Checkbox,
      @NonNull AppCompatCheckBox tournamentFilter7Checkbox,
      @NonNull AppCompatButton tournamentFilterApplyButton,
      @NonNull ConstraintLayout tournamentFilterBottomButtonsLayout,
      @NonNull ImageButton tournamentFilterCancelButton,
      @NonNull AppCompatButton tournamentFilterClearButton,
      @NonNull AppCompatCheckBox tournamentFilterHoldemCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterHorseCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterLadiesCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterMixCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterOmahaEightCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterOmahaHiCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterOtherCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterSeniorsCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterStudCheckbox,
      @NonNull AppCompatCheckBox tournamentFilterStudEightCheckbox,
      @NonNull FrameLayout tournamentsFilterByFavoritesDialogContainer) {
    this.rootView = rootView;
    this.tournamentFilter4Checkbox = tournamentFilter4Checkbox;
    this.tournamentFilter5Checkbox = tournamentFilter5Checkbox;
    this.tournamentFilter6Checkbox = tournamentFilter6Checkbox;
    this.tournamentFilter7Checkbox = tournamentFilter7Checkbox;
    this.tournamentFilterApplyButton = tournamentFilterApplyButton;
    this.tournamentFilterBottomButtonsLayout = tournamentFilterBottomButtonsLayout;
    this.tournamentFilterCancelButton = tournamentFilterCancelButton;
    this.tournamentFilterClearButton = tournamentFilterClearButton;
    this.tournamentFilterHoldemCheckbox = tournamentFilterHoldemCheckbox;
    this.tournamentFilterHorseCheckbox = tournamentFilterHorseCheckbox;
    this.tournamentFilterLadiesCheckbox = tournamentFilterLadiesCheckbox;
    this.tournamentFilterMixCheckbox = tournamentFilterMixCheckbox;
    this.tournamentFilterOmahaEightCheckbox = tournamentFilterOmahaEightCheckbox;
    this.tournamentFilterOmahaHiCheckbox = tournamentFilterOmahaHiCheckbox;
    this.tournamentFilterOtherCheckbox = tournamentFilterOtherCheckbox;
    this.tournamentFilterSeniorsCheckbox = tournamentFilterSeniorsCheckbox;
    this.tournamentFilterStudCheckbox = tournamentFilterStudCheckbox;
    this.tournamentFilterStudEightCheckbox = tournamentFilterStudEightCheckbox;
    this.tournamentsFilterByFavoritesDialogContainer = tournamentsFilterByFavoritesDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on each call, namely the view passed to bind or the one inflate
    // created.
    return rootView;
  }

  @NonNull
  public static TournamentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container, and the view comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated root rather than
    // the parent, which is the view bind needs. Parent is still passed so the root gets layout
    // parameters for that parent's type.
    View root = inflater.inflate(R.layout.tournament_filter_dialog, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same tree as attaching during inflation. If
      // attachToParent is true, parent must be non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. Lookups run in field order and stop at the
   * first miss, so if both the 4 checkbox and the stud-eight checkbox are absent, only the 4
   * checkbox is reported.
   */
  @NonNull
  public static TournamentFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below, with id still
    // set to the failing id. A full set of lookups returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.tournament_filter_4_checkbox;
      // findChildViewById searches the views inside rootView, not rootView itself, and returns
      // null when no view has the id. A view with this id but a different class fails here with
      // ClassCastException instead of the missing-view message.
      AppCompatCheckBox tournamentFilter4Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilter4Checkbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_5_checkbox;
      AppCompatCheckBox tournamentFilter5Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilter5Checkbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_6_checkbox;
      AppCompatCheckBox tournamentFilter6Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilter6Checkbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_7_checkbox;
      AppCompatCheckBox tournamentFilter7Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilter7Checkbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_apply_button;
      AppCompatButton tournamentFilterApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterApplyButton == null) {
        break missingId;
      }

      id = R.id.tournament_filter_bottom_buttons_layout;
      ConstraintLayout tournamentFilterBottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterBottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.tournament_filter_cancel_button;
      ImageButton tournamentFilterCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterCancelButton == null) {
        break missingId;
      }

      id = R.id.tournament_filter_clear_button;
      AppCompatButton tournamentFilterClearButton = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterClearButton == null) {
        break missingId;
      }

      id = R.id.tournament_filter_holdem_checkbox;
      AppCompatCheckBox tournamentFilterHoldemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterHoldemCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_horse_checkbox;
      AppCompatCheckBox tournamentFilterHorseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterHorseCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_ladies_checkbox;
      AppCompatCheckBox tournamentFilterLadiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterLadiesCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_mix_checkbox;
      AppCompatCheckBox tournamentFilterMixCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterMixCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_omaha_eight_checkbox;
      AppCompatCheckBox tournamentFilterOmahaEightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterOmahaEightCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_omaha_hi_checkbox;
      AppCompatCheckBox tournamentFilterOmahaHiCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterOmahaHiCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_other_checkbox;
      AppCompatCheckBox tournamentFilterOtherCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterOtherCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_seniors_checkbox;
      AppCompatCheckBox tournamentFilterSeniorsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterSeniorsCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_stud_checkbox;
      AppCompatCheckBox tournamentFilterStudCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterStudCheckbox == null) {
        break missingId;
      }

      id = R.id.tournament_filter_stud_eight_checkbox;
      AppCompatCheckBox tournamentFilterStudEightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFilterStudEightCheckbox == null) {
        break missingId;
      }

      id = R.id.tournaments_filter_by_favorites_dialog_container;
      FrameLayout tournamentsFilterByFavoritesDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsFilterByFavoritesDialogContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new TournamentFilterDialogBinding((FrameLayout) rootView, tournamentFilter4Checkbox,
          tournamentFilter5Checkbox, tournamentFilter6Checkbox, tournamentFilter7Checkbox,
          tournamentFilterApplyButton, tournamentFilterBottomButtonsLayout,
          tournamentFilterCancelButton, tournamentFilterClearButton, tournamentFilterHoldemCheckbox,
          tournamentFilterHorseCheckbox, tournamentFilterLadiesCheckbox, tournamentFilterMixCheckbox,
          tournamentFilterOmahaEightCheckbox, tournamentFilterOmahaHiCheckbox,
          tournamentFilterOtherCheckbox, tournamentFilterSeniorsCheckbox, tournamentFilterStudCheckbox,
          tournamentFilterStudEightCheckbox, tournamentsFilterByFavoritesDialogContainer);
    }
    // getResourceName gives the name in package:type/entry form, so a missing clear button yields
    // a name ending in id/tournament_filter_clear_button instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller guarding against a missing view has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
