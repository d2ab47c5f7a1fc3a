/*
 * Wraps the views of the activity_settings layout as typed fields: switches, buttons, a scroll
 * view, a toolbar and containers. Either inflate overload builds the tree and passes its root to
 * bind. bind searches for each required view and throws a named error on the first absent one;
 * otherwise it hands them all to the private constructor. Since bind is the only path to the
 * constructor, every field of a returned binding is non-null, and because the fields are final,
 * none can later be pointed at another view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

/**
 * Holds 14 looked-up views plus the root. The main layout here is a LinearLayout found by ID,
 * distinct from the root, which must be a RelativeLayout.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is RelativeLayout because bind casts the root view to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout settingsAppbar;

  @NonNull
  public final SwitchCompat settingsAuthoredSwitchBox;

  @NonNull
  public final SwitchCompat settingsCommentCommentedSwitchBox;

  @NonNull
  public final Button settingsLogoutAll;

  /**
   * Found by searching below the root, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout settingsMainLayout;

  @NonNull
  public final SwitchCompat settingsNewsletterSwitchBox;

  @NonNull
  public final Button settingsOpenNotification;

  @NonNull
  public final SwitchCompat settingsPushNotificationsSwitchBox;

  @NonNull
  public final SwitchCompat settingsRemindersEmailSwitchBox;

  @NonNull
  public final SwitchCompat settingsRemindersPushNotificationsSwitchBox;

  @NonNull
  public final SwitchCompat settingsRemindersSmsMessageSwitchBox;

  @NonNull
  public final Button settingsRestoreSubscription;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final Toolbar settingsToolbar;

  /**
   * Only stores its arguments; bind has already confirmed each is non-null before calling it.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout settingsAppbar, @NonNull SwitchCompat settingsAuthoredSwitchBox,
      @NonNull SwitchCompat settingsCommentCommentedSwitchBox, @NonNull Button settingsLogoutAll,
      @NonNull LinearLayout settingsMainLayout, @NonNull SwitchCompat settingsNewsletterSwitchBox,
      @NonNull Button settingsOpenNotification,
      @NonNull SwitchCompat settingsPushNotificationsSwitchBox,
      @NonNull SwitchCompat settingsRemindersEmailSwitchBox,
      @NonNull SwitchCompat settingsRemindersPushNotificationsSwitchBox,
      @NonNull SwitchCompat settingsRemindersSmsMessageSwitchBox,
      @NonNull Button settingsRestoreSubscription, @NonNull NestedScrollView settingsScrollView,
      @NonNull Toolbar settingsToolbar) {
    this.rootView = rootView;
    this.settingsAppbar = settingsAppbar;
    this.settingsAuthoredSwitchBox = settingsAuthoredSwitchBox;
    this.settingsCommentCommentedSwitchBox = settingsCommentCommentedSwitchBox;
    this.settingsLogoutAll = settingsLogoutAll;
    this.settingsMainLayout = settingsMainLayout;
    this.settingsNewsletterSwitchBox = settingsNewsletterSwitchBox;
    this.settingsOpenNotification = settingsOpenNotification;
    this.settingsPushNotificationsSwitchBox = settingsPushNotificationsSwitchBox;
    this.settingsRemindersEmailSwitchBox = settingsRemindersEmailSwitchBox;
    this.settingsRemindersPushNotificationsSwitchBox = settingsRemindersPushNotificationsSwitchBox;
    this.settingsRemindersSmsMessageSwitchBox = settingsRemindersSmsMessageSwitchBox;
    this.settingsRestoreSubscription = settingsRestoreSubscription;
    this.settingsScrollView = settingsScrollView;
    this.settingsToolbar = settingsToolbar;
  }

  /**
   * Returns the same view instance that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise the root is added to it
   * directly.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the layout's own root; the parent, if
    // any, still lets LayoutInflater produce fitting layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the 14 IDs in a fixed order and stops at the first missing one. For example, if
   * settings_appbar exists but settings_authored_switchBox does not, the block is left with id set
   * to that switch's ID, and no later view is looked up.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Normal completion returns from inside the block, so the error lines after it run only when a
    // break leaves early.
    missingId: {
      id = R.id.settings_appbar;
      AppBarLayout settingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppbar == null) {
        break missingId;
      }

      id = R.id.settings_authored_switchBox;
      SwitchCompat settingsAuthoredSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsAuthoredSwitchBox == null) {
        break missingId;
      }

      id = R.id.settings_comment_commented_switchBox;
      SwitchCompat settingsCommentCommentedSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsCommentCommentedSwitchBox == null) {
        break missingId;
      }

      id = R.id.settings_logout_all;
      Button settingsLogoutAll = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutAll == null) {
        break missingId;
      }

      id = R.id.settings_main_layout;
      LinearLayout settingsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainLayout == null) {
        break missingId;
      }

      id = R.id.settings_newsletter_switchBox;
      SwitchCompat settingsNewsletterSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsNewsletterSwitchBox == null) {
        break missingId;
      }

      id = R.id.settings_open_notification;
      Button settingsOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingsOpenNotification == null) {
        break missingId;
      }

      id = R.id.settings_push_notifications_switchBox;
      SwitchCompat settingsPushNotificationsSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsPushNotificationsSwitchBox == null) {
        break missingId;
      }

      id = R.id.settings_reminders_email_switchBox;
      SwitchCompat settingsRemindersEmailSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsRemindersEmailSwitchBox == null) {
        break missingId;
      }

      id = R.id.settings_reminders_push_notifications_switchBox;
      SwitchCompat settingsRemindersPushNotificationsSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsRemindersPushNotificationsSwitchBox == null) {
        break missingId;
      }

      id = R.id.settings_reminders_sms_message_switchBox;
      SwitchCompat settingsRemindersSmsMessageSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsRemindersSmsMessageSwitchBox == null) {
        break missingId;
      }

      id = R.id.settings_restore_subscription;
      Button settingsRestoreSubscription = ViewBindings.findChildViewById(rootView, id);
      if (settingsRestoreSubscription == null) {
        break missingId;
      }

      id = R.id.settings_scrollView;
      NestedScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      // Last lookup; after it, every searched view is known to exist.
      id = R.id.settings_toolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed, so a root of another type
      // shows up as a ClassCastException rather than a missing-view error.
      return new ActivitySettingsBinding((RelativeLayout) rootView, settingsAppbar,
          settingsAuthoredSwitchBox, settingsCommentCommentedSwitchBox, settingsLogoutAll,
          settingsMainLayout, settingsNewsletterSwitchBox, settingsOpenNotification,
          settingsPushNotificationsSwitchBox, settingsRemindersEmailSwitchBox,
          settingsRemindersPushNotificationsSwitchBox, settingsRemindersSmsMessageSwitchBox,
          settingsRestoreSubscription, settingsScrollView, settingsToolbar);
    }
    // Converts the ID held at the break into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
