/*
 * Holds direct references to the fourteen required child views of the fragment_enter_phone_number
 * layout, so callers do not repeat lookups. These are a country code picker, an edit text field, a
 * main layout and eleven LinearLayouts named for the digits zero to nine and for delete. Either
 * inflate overload builds the layout and passes its root to bind. bind resolves each child by id
 * and builds the binding only when all of them are found; otherwise it throws, naming the first id
 * it could not find. The root must be a FrameLayout, and getRoot returns that same view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.braridor.pokeratlasmobile.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind.
 */
public final class FragmentEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountryCodePicker enterPhoneCcp;

  @NonNull
  public final LinearLayout enterPhoneDelete;

  @NonNull
  public final LinearLayout enterPhoneEight;

  @NonNull
  public final LinearLayout enterPhoneFive;

  @NonNull
  public final LinearLayout enterPhoneFour;

  @NonNull
  public final LinearLayout enterPhoneMainLayout;

  @NonNull
  public final LinearLayout enterPhoneNine;

  @NonNull
  public final LinearLayout enterPhoneOne;

  @NonNull
  public final AppCompatEditText enterPhonePhoneField;

  @NonNull
  public final LinearLayout enterPhoneSeven;

  @NonNull
  public final LinearLayout enterPhoneSix;

  @NonNull
  public final LinearLayout enterPhoneThree;

  @NonNull
  public final LinearLayout enterPhoneTwo;

  @NonNull
  public final LinearLayout enterPhoneZero;

  /**
   * Private so that only bind can create an instance, after every lookup has returned a non-null
   * view.
   */
  private FragmentEnterPhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull CountryCodePicker enterPhoneCcp, @NonNull LinearLayout enterPhoneDelete,
      @NonNull LinearLayout enterPhoneEight, @NonNull LinearLayout enterPhoneFive,
      @NonNull LinearLayout enterPhoneFour, @NonNull LinearLayout enterPhoneMainLayout,
      @NonNull LinearLayout enterPhoneNine, @NonNull LinearLayout enterPhoneOne,
      @NonNull AppCompatEditText enterPhonePhoneField, @NonNull LinearLayout enterPhoneSeven,
      @NonNull LinearLayout enterPhoneSix, @NonNull LinearLayout enterPhoneThree,
      @NonNull LinearLayout enterPhoneTwo, @NonNull LinearLayout enterPhoneZero) {
    this.rootView = rootView;
    this.enterPhoneCcp = enterPhoneCcp;
    this.enterPhoneDelete = enterPhoneDelete;
    this.enterPhoneEight = enterPhoneEight;
    this.enterPhoneFive = enterPhoneFive;
    this.enterPhoneFour = enterPhoneFour;
    this.enterPhoneMainLayout = enterPhoneMainLayout;
    this.enterPhoneNine = enterPhoneNine;
    this.enterPhoneOne = enterPhoneOne;
    this.enterPhonePhoneField = enterPhonePhoneField;
    this.enterPhoneSeven = enterPhoneSeven;
    this.enterPhoneSix = enterPhoneSix;
    this.enterPhoneThree = enterPhoneThree;
    this.enterPhoneTwo = enterPhoneTwo;
    this.enterPhoneZero = enterPhoneZero;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container;
    // use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so bind receives the layout's own root
    // rather than the parent that LayoutInflater returns when it attaches; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_enter_phone_number, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id, and id keeps the last one tried, so with several
   * views missing the error names the earliest; for example, with enter_phone_one and
   * enter_phone_zero both absent, the break happens at enter_phone_one and the message ends in
   * id/enter_phone_one.
   */
  @NonNull
  public static FragmentEnterPhoneNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.enter_phone_ccp;
      CountryCodePicker enterPhoneCcp = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneCcp == null) {
        break missingId;
      }

      id = R.id.enter_phone_delete;
      LinearLayout enterPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneDelete == null) {
        break missingId;
      }

      id = R.id.enter_phone_eight;
      LinearLayout enterPhoneEight = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneEight == null) {
        break missingId;
      }

      id = R.id.enter_phone_five;
      LinearLayout enterPhoneFive = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneFive == null) {
        break missingId;
      }

      id = R.id.enter_phone_four;
      LinearLayout enterPhoneFour = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneFour == null) {
        break missingId;
      }

      id = R.id.enter_phone_main_layout;
      LinearLayout enterPhoneMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneMainLayout == null) {
        break missingId;
      }

      id = R.id.enter_phone_nine;
      LinearLayout enterPhoneNine = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNine == null) {
        break missingId;
      }

      id = R.id.enter_phone_one;
      LinearLayout enterPhoneOne = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneOne == null) {
        break missingId;
      }

      id = R.id.enter_phone_phone_field;
      AppCompatEditText enterPhonePhoneField = ViewBindings.findChildViewById(rootView, id);
      if (enterPhonePhoneField == null) {
        break missingId;
      }

      id = R.id.enter_phone_seven;
      LinearLayout enterPhoneSeven = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneSeven == null) {
        break missingId;
      }

      id = R.id.enter_phone_six;
      LinearLayout enterPhoneSix = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneSix == null) {
        break missingId;
      }

      id = R.id.enter_phone_three;
      LinearLayout enterPhoneThree = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneThree == null) {
        break missingId;
      }

      id = R.id.enter_phone_two;
      LinearLayout enterPhoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneTwo == null) {
        break missingId;
      }

      id = R.id.enter_phone_zero;
      LinearLayout enterPhoneZero = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneZero == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentEnterPhoneNumberBinding((FrameLayout) rootView, enterPhoneCcp,
          enterPhoneDelete, enterPhoneEight, enterPhoneFive, enterPhoneFour, enterPhoneMainLayout,
          enterPhoneNine, enterPhoneOne, enterPhonePhoneField, enterPhoneSeven, enterPhoneSix,
          enterPhoneThree, enterPhoneTwo, enterPhoneZero);
    }
    // getResourceName gives the full package:type/entry form, used only to make the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
