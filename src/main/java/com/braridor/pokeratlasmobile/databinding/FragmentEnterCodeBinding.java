/*
 * Holds typed references to the views of the fragment_enter_code layout. These are six
 * AppCompatEditText fields, a RobotoTextView, and LinearLayouts named for the digits zero to nine,
 * a delete key, a resend button and a main container. inflate builds the tree and calls bind,
 * which looks each child up by id and throws a NullPointerException naming the first one missing.
 * Otherwise bind fills the final fields through the private constructor, and getRoot returns the
 * outer FrameLayout.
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

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Every field of an instance is non-null, since bind is the only path to the constructor.
 */
public final class FragmentEnterCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout enterCodeDelete;

  @NonNull
  public final LinearLayout enterCodeEight;

  @NonNull
  public final AppCompatEditText enterCodeFieldFive;

  @NonNull
  public final AppCompatEditText enterCodeFieldFour;

  @NonNull
  public final AppCompatEditText enterCodeFieldOne;

  @NonNull
  public final AppCompatEditText enterCodeFieldSix;

  @NonNull
  public final AppCompatEditText enterCodeFieldThree;

  @NonNull
  public final AppCompatEditText enterCodeFieldTwo;

  @NonNull
  public final LinearLayout enterCodeFive;

  @NonNull
  public final LinearLayout enterCodeFour;

  /**
   * Found by id like the other views, so the root and this layout are two distinct objects.
   */
  @NonNull
  public final LinearLayout enterCodeMainLayout;

  @NonNull
  public final LinearLayout enterCodeNine;

  @NonNull
  public final LinearLayout enterCodeOne;

  @NonNull
  public final LinearLayout enterCodeResendButton;

  @NonNull
  public final LinearLayout enterCodeSeven;

  @NonNull
  public final LinearLayout enterCodeSix;

  @NonNull
  public final RobotoTextView enterCodeTextView;

  @NonNull
  public final LinearLayout enterCodeThree;

  @NonNull
  public final LinearLayout enterCodeTwo;

  @NonNull
  public final LinearLayout enterCodeZero;

  /**
   * Private; the parameters arrive in the same alphabetical order as the fields and are stored as
   * given.
   */
  private FragmentEnterCodeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout enterCodeDelete, @NonNull LinearLayout enterCodeEight,
      @NonNull AppCompatEditText enterCodeFieldFive,
      @NonNull AppCompatEditText enterCodeFieldFour,
      @NonNull AppCompatEditText enterCodeFieldOne, @NonNull AppCompatEditText enterCodeFieldSix,
      @NonNull AppCompatEditText enterCodeFieldThree,
      @NonNull AppCompatEditText enterCodeFieldTwo, @NonNull LinearLayout enterCodeFive,
      @NonNull LinearLayout enterCodeFour, @NonNull LinearLayout enterCodeMainLayout,
      @NonNull LinearLayout enterCodeNine, @NonNull LinearLayout enterCodeOne,
      @NonNull LinearLayout enterCodeResendButton, @NonNull LinearLayout enterCodeSeven,
      @NonNull LinearLayout enterCodeSix, @NonNull RobotoTextView enterCodeTextView,
      @NonNull LinearLayout enterCodeThree, @NonNull LinearLayout enterCodeTwo,
      @NonNull LinearLayout enterCodeZero) {
    this.rootView = rootView;
    this.enterCodeDelete = enterCodeDelete;
    this.enterCodeEight = enterCodeEight;
    this.enterCodeFieldFive = enterCodeFieldFive;
    this.enterCodeFieldFour = enterCodeFieldFour;
    this.enterCodeFieldOne = enterCodeFieldOne;
    this.enterCodeFieldSix = enterCodeFieldSix;
    this.enterCodeFieldThree = enterCodeFieldThree;
    this.enterCodeFieldTwo = enterCodeFieldTwo;
    this.enterCodeFive = enterCodeFive;
    this.enterCodeFour = enterCodeFour;
    this.enterCodeMainLayout = enterCodeMainLayout;
    this.enterCodeNine = enterCodeNine;
    this.enterCodeOne = enterCodeOne;
    this.enterCodeResendButton = enterCodeResendButton;
    this.enterCodeSeven = enterCodeSeven;
    this.enterCodeSix = enterCodeSix;
    this.enterCodeTextView = enterCodeTextView;
    this.enterCodeThree = enterCodeThree;
    this.enterCodeTwo = enterCodeTwo;
    this.enterCodeZero = enterCodeZero;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it. The
    // attach, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.enter_code_delete;
      LinearLayout enterCodeDelete = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeDelete == null) {
        break missingId;
      }

      id = R.id.enter_code_eight;
      LinearLayout enterCodeEight = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeEight == null) {
        break missingId;
      }

      id = R.id.enter_code_field_five;
      // The generic result is cast to AppCompatEditText on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      AppCompatEditText enterCodeFieldFive = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeFieldFive == null) {
        break missingId;
      }

      id = R.id.enter_code_field_four;
      AppCompatEditText enterCodeFieldFour = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeFieldFour == null) {
        break missingId;
      }

      id = R.id.enter_code_field_one;
      AppCompatEditText enterCodeFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeFieldOne == null) {
        break missingId;
      }

      id = R.id.enter_code_field_six;
      AppCompatEditText enterCodeFieldSix = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeFieldSix == null) {
        break missingId;
      }

      id = R.id.enter_code_field_three;
      AppCompatEditText enterCodeFieldThree = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeFieldThree == null) {
        break missingId;
      }

      id = R.id.enter_code_field_two;
      AppCompatEditText enterCodeFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeFieldTwo == null) {
        break missingId;
      }

      id = R.id.enter_code_five;
      LinearLayout enterCodeFive = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeFive == null) {
        break missingId;
      }

      id = R.id.enter_code_four;
      LinearLayout enterCodeFour = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeFour == null) {
        break missingId;
      }

      id = R.id.enter_code_main_layout;
      LinearLayout enterCodeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeMainLayout == null) {
        break missingId;
      }

      id = R.id.enter_code_nine;
      LinearLayout enterCodeNine = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeNine == null) {
        break missingId;
      }

      id = R.id.enter_code_one;
      LinearLayout enterCodeOne = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeOne == null) {
        break missingId;
      }

      id = R.id.enter_code_resend_button;
      LinearLayout enterCodeResendButton = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeResendButton == null) {
        break missingId;
      }

      id = R.id.enter_code_seven;
      LinearLayout enterCodeSeven = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeSeven == null) {
        break missingId;
      }

      id = R.id.enter_code_six;
      LinearLayout enterCodeSix = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeSix == null) {
        break missingId;
      }

      id = R.id.enter_code_textView;
      RobotoTextView enterCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTextView == null) {
        break missingId;
      }

      id = R.id.enter_code_three;
      LinearLayout enterCodeThree = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeThree == null) {
        break missingId;
      }

      id = R.id.enter_code_two;
      LinearLayout enterCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTwo == null) {
        break missingId;
      }

      id = R.id.enter_code_zero;
      LinearLayout enterCodeZero = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeZero == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups pass. A root of another class
      // throws ClassCastException at this point rather than a missing-view error.
      return new FragmentEnterCodeBinding((FrameLayout) rootView, enterCodeDelete, enterCodeEight,
          enterCodeFieldFive, enterCodeFieldFour, enterCodeFieldOne, enterCodeFieldSix,
          enterCodeFieldThree, enterCodeFieldTwo, enterCodeFive, enterCodeFour,
          enterCodeMainLayout, enterCodeNine, enterCodeOne, enterCodeResendButton, enterCodeSeven,
          enterCodeSix, enterCodeTextView, enterCodeThree, enterCodeTwo, enterCodeZero);
    }
    // For example, a layout without the resend key yields "Missing required view with ID:
    // com.braridor.pokeratlasmobile:id/enter_code_resend_button".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName is called only on this failure path. The exception is unchecked, so it
    // passes up through inflate without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
