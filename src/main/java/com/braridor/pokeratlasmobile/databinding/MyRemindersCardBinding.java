/*
 * Binds the my_reminders_card layout, whose root is a CardView, to thirteen typed child views.
 * These include the date, time, buy-in, game name, image and several LinearLayout containers.
 * Callers either inflate a fresh card, optionally adding it to a parent, or hand an already
 * inflated root to bind. Both paths end in bind, which resolves every child by id in a fixed
 * order. The constructor is private, so each instance comes from bind with all fields non-null,
 * and the final fields keep pointing at the same views for the binding's whole life.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class MyRemindersCardBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, cast to CardView; getRoot returns this same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View myRemindersCardBackground;

  @NonNull
  public final RobotoTextView myRemindersCardBuyin;

  @NonNull
  public final TextView myRemindersCardDate;

  @NonNull
  public final RobotoTextView myRemindersCardDetails;

  @NonNull
  public final LinearLayout myRemindersCardFeaturedContainer;

  @NonNull
  public final LinearLayout myRemindersCardFeaturedLiveInfoContainer;

  @NonNull
  public final RobotoTextView myRemindersCardGameNameText;

  @NonNull
  public final ImageView myRemindersCardImage;

  @NonNull
  public final LinearLayout myRemindersCardLiveInfoContainer;

  @NonNull
  public final TextView myRemindersCardNotifyTimeText;

  @NonNull
  public final RobotoTextView myRemindersCardTime;

  @NonNull
  public final View myRemindersCardTopSpaceHolder;

  @NonNull
  public final LinearLayout myRemindersCardViewContainer;

  private MyRemindersCardBinding(@NonNull CardView rootView,
      @NonNull View myRemindersCardBackground, @NonNull RobotoTextView myRemindersCardBuyin,
      @NonNull TextView myRemindersCardDate, @NonNull RobotoTextView myRemindersCardDetails,
      @NonNull LinearLayout myRemindersCardFeaturedContainer,
      @NonNull LinearLayout myRemindersCardFeaturedLiveInfoContainer,
      @NonNull RobotoTextView myRemindersCardGameNameText, @NonNull ImageView myRemindersCardImage,
      @NonNull LinearLayout myRemindersCardLiveInfoContainer,
      @NonNull TextView myRemindersCardNotifyTimeText, @NonNull RobotoTextView myRemindersCardTime,
      @NonNull View myRemindersCardTopSpaceHolder,
      @NonNull LinearLayout myRemindersCardViewContainer) {
    this.rootView = rootView;
    this.myRemindersCardBackground = myRemindersCardBackground;
    this.myRemindersCardBuyin = myRemindersCardBuyin;
    this.myRemindersCardDate = myRemindersCardDate;
    this.myRemindersCardDetails = myRemindersCardDetails;
    this.myRemindersCardFeaturedContainer = myRemindersCardFeaturedContainer;
    this.myRemindersCardFeaturedLiveInfoContainer = myRemindersCardFeaturedLiveInfoContainer;
    this.myRemindersCardGameNameText = myRemindersCardGameNameText;
    this.myRemindersCardImage = myRemindersCardImage;
    this.myRemindersCardLiveInfoContainer = myRemindersCardLiveInfoContainer;
    this.myRemindersCardNotifyTimeText = myRemindersCardNotifyTimeText;
    this.myRemindersCardTime = myRemindersCardTime;
    this.myRemindersCardTopSpaceHolder = myRemindersCardTopSpaceHolder;
    this.myRemindersCardViewContainer = myRemindersCardViewContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the card then has no parent layout
   * params until it is added somewhere.
   */
  @NonNull
  public static MyRemindersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRemindersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params apply to the card root, while
    // inflate still returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.my_reminders_card, parent, false);
    // Attaches by hand afterward; parent must be non-null when attachToParent is true, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRemindersCardBinding bind(@NonNull View rootView) {
    // Set only on a failed lookup, just before breaking out, so it holds the id of the first
    // missing view whenever the throw below runs.
    int id;
    // Lookups run in field order. The first null breaks out of this block and skips the return, so
    // only one missing view is reported even if several are absent.
    missingId: {
      View myRemindersCardBackground = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_background);
      if (myRemindersCardBackground == null) {
        id = R.id.my_reminders_card_background;
        break missingId;
      }
      // The result is cast to the declared local type at this assignment, so a view of another
      // class carrying this id fails with ClassCastException here.
      RobotoTextView myRemindersCardBuyin = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_buyin);
      if (myRemindersCardBuyin == null) {
        id = R.id.my_reminders_card_buyin;
        break missingId;
      }
      TextView myRemindersCardDate = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_date);
      if (myRemindersCardDate == null) {
        id = R.id.my_reminders_card_date;
        break missingId;
      }
      RobotoTextView myRemindersCardDetails = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_details);
      if (myRemindersCardDetails == null) {
        id = R.id.my_reminders_card_details;
        break missingId;
      }
      LinearLayout myRemindersCardFeaturedContainer = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_featured_container);
      if (myRemindersCardFeaturedContainer == null) {
        id = R.id.my_reminders_card_featured_container;
        break missingId;
      }
      LinearLayout myRemindersCardFeaturedLiveInfoContainer = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_featured_live_info_container);
      if (myRemindersCardFeaturedLiveInfoContainer == null) {
        id = R.id.my_reminders_card_featured_live_info_container;
        break missingId;
      }
      RobotoTextView myRemindersCardGameNameText = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_game_name_text);
      if (myRemindersCardGameNameText == null) {
        id = R.id.my_reminders_card_game_name_text;
        break missingId;
      }
      ImageView myRemindersCardImage = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_image);
      if (myRemindersCardImage == null) {
        id = R.id.my_reminders_card_image;
        break missingId;
      }
      LinearLayout myRemindersCardLiveInfoContainer = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_live_info_container);
      if (myRemindersCardLiveInfoContainer == null) {
        id = R.id.my_reminders_card_live_info_container;
        break missingId;
      }
      TextView myRemindersCardNotifyTimeText = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_notify_time_text);
      if (myRemindersCardNotifyTimeText == null) {
        id = R.id.my_reminders_card_notify_time_text;
        break missingId;
      }
      RobotoTextView myRemindersCardTime = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_time);
      if (myRemindersCardTime == null) {
        id = R.id.my_reminders_card_time;
        break missingId;
      }
      View myRemindersCardTopSpaceHolder = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_top_space_holder);
      if (myRemindersCardTopSpaceHolder == null) {
        id = R.id.my_reminders_card_top_space_holder;
        break missingId;
      }
      LinearLayout myRemindersCardViewContainer = ViewBindings.findChildViewById(rootView, R.id.my_reminders_card_view_container);
      if (myRemindersCardViewContainer == null) {
        id = R.id.my_reminders_card_view_container;
        break missingId;
      }
      // The cast throws ClassCastException if the root passed in is not a CardView; it is reached
      // only after every child was found.
      return new MyRemindersCardBinding((CardView) rootView, myRemindersCardBackground,
          myRemindersCardBuyin, myRemindersCardDate, myRemindersCardDetails,
          myRemindersCardFeaturedContainer, myRemindersCardFeaturedLiveInfoContainer,
          myRemindersCardGameNameText, myRemindersCardImage, myRemindersCardLiveInfoContainer,
          myRemindersCardNotifyTimeText, myRemindersCardTime, myRemindersCardTopSpaceHolder,
          myRemindersCardViewContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers handling a missing-view failure must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
