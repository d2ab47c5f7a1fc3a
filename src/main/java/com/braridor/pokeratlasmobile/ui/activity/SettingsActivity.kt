/*
 * Shows the signed-in user's newsletter, comment, push and reminder preferences as switches, and
 * lets the user save them, restore a subscription or sign out all sessions. onCreate calls
 * setupFields, which binds the switches and starts UserManager.showUser; that callback fills the
 * switches from the returned user, or shows SessionExpiredDialog when the response has no user.
 * The save menu item runs updateSettings, which copies the switches' current states into a
 * SettingsObject and sends it to UserManager.updateSettings. Logging out of all sessions goes
 * through a confirmation dialog first, then calls SessionManager.logoutAll and restarts at
 * DispatchActivity.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.SessionManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.`object`.SettingsObject
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.SessionExpiredDialog
import com.braridor.pokeratlasmobile.util.restoreRevenueCatSubscription
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

class SettingsActivity : AppCompatActivity() {

    /**
     * Holds the user from the showUser callback, and stays null until that callback delivers one.
     */
    private var mUser: User? = null

    /**
     * The switch fields are lateinit and assigned only in setupFields, so they cannot be used
     * before onCreate has run. Each switch mirrors one boolean user preference: showUser sets its
     * state, and updateSettings reads it back.
     */
    private lateinit var mNewsletterSwitchBox: SwitchCompat
    private lateinit var mCommentAuthoredLetterSwitchBox: SwitchCompat
    private lateinit var mCommentCommentedLetterSwitchBox: SwitchCompat
    private lateinit var mPushNotificationsSwitchBox: SwitchCompat

    private lateinit var mRemindersPushSwitchBox: SwitchCompat
    private lateinit var mRemindersSmsSwitchBox: SwitchCompat
    private lateinit var mRemindersEmailSwitchBox: SwitchCompat
    private lateinit var mRestoreSubscriptionButton: Button

    /**
     * setContentView must come before setupFields, because every findViewById lookup there depends
     * on the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById<Toolbar>(R.id.settings_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupFields()
        FirebaseAnalyticsHelper.logScreenView(this, "Settings")
    }

    /**
     * Builds the intent from raw action and extra strings rather than constants, naming this app's
     * package so that the system opens this app's notification page. It is reachable only through
     * the button that setupFields shows when notifications are off.
     */
    private fun openNotificationSettings() {
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
        startActivity(intent)
    }

    /**
     * Makes the toolbar's up arrow behave like the back button, so no parent activity has to be
     * declared.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Reuses the edit-profile menu, whose action_save item is what onOptionsItemSelected maps to
     * updateSettings.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_profile_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            updateSettings()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupFields() {
        mNewsletterSwitchBox = findViewById(R.id.settings_newsletter_switchBox)
        mCommentAuthoredLetterSwitchBox = findViewById(R.id.settings_authored_switchBox)
        mCommentCommentedLetterSwitchBox = findViewById(R.id.settings_comment_commented_switchBox)
        mPushNotificationsSwitchBox = findViewById(R.id.settings_push_notifications_switchBox)
        mRemindersPushSwitchBox = findViewById(R.id.settings_reminders_push_notifications_switchBox)
        mRemindersSmsSwitchBox = findViewById(R.id.settings_reminders_sms_message_switchBox)
        mRemindersEmailSwitchBox = findViewById(R.id.settings_reminders_email_switchBox)
        mRestoreSubscriptionButton = findViewById(R.id.settings_restore_subscription)

        val openNotificationButton = findViewById<Button>(R.id.settings_open_notification)
        val notificationManager = NotificationManagerCompat.from(this)
        // Notification permission is checked once, while the screen is being built. If the user
        // enables notifications in system settings and comes back, the button stays visible until
        // the activity is created again.
        if (notificationManager.areNotificationsEnabled()) {
            openNotificationButton.visibility = View.GONE
        } else {
            openNotificationButton.visibility = View.VISIBLE
            openNotificationButton.setOnClickListener { openNotificationSettings() }
        }
        findViewById<Button>(R.id.settings_logout_all).setOnClickListener { confirmLogoutAll() }

        // The request runs asynchronously. Until it answers, the switches keep their layout
        // defaults, and a save made in that window sends those defaults.
        UserManager.showUser { response ->
            response.user?.let {
                mUser = it
                mNewsletterSwitchBox.isChecked = it.newsletter!!
                mCommentAuthoredLetterSwitchBox.isChecked = it.commentNotificationAuthored!!
                mCommentCommentedLetterSwitchBox.isChecked = it.commentNotificationCommented!!
                mPushNotificationsSwitchBox.isChecked = it.pushNotifications!!
                mRemindersPushSwitchBox.isChecked = it.reminderPush!!
                mRemindersSmsSwitchBox.isChecked = it.reminderSms!!
                mRemindersEmailSwitchBox.isChecked = it.reminderEmail!!
            } ?: SessionExpiredDialog.display()
        }

        // Hands the two methods below to the restore helper as function references, and that
        // helper reports the result through one of them.
        mRestoreSubscriptionButton.setOnClickListener { _ ->
            restoreRevenueCatSubscription(::onSuccessRestorePurchase, ::onErrorRestorePurchase)
        }
    }

    /**
     * A successful restore call alone does not mean a subscription was found. Only a non-empty set
     * of active entitlements gives the "restored" message; an empty set gives "not restored".
     */
    private fun onSuccessRestorePurchase(customerInfo: CustomerInfo) {
        if (customerInfo.entitlements.active.isNotEmpty()) {
            Toast.makeText(PokerAtlasApp.context, R.string.settings_subscription_restored, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(PokerAtlasApp.context, R.string.settings_subscription_not_restored, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Puts the library's error message into the localized failure string, using the application
     * context instead of the activity.
     */
    private fun onErrorRestorePurchase(error: PurchasesError) {
        val message = PokerAtlasApp.context.getString(R.string.settings_restore_subscription_failed, error.message)
        Toast.makeText(PokerAtlasApp.context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Takes a snapshot of all seven switches at the moment Save is tapped. A progress dialog stays
     * up until one of the two listener callbacks dismisses it.
     */
    private fun updateSettings() {
        val settingsObject = SettingsObject()
        settingsObject.newsLetter = mNewsletterSwitchBox.isChecked
        settingsObject.commentAuthored = mCommentAuthoredLetterSwitchBox.isChecked
        settingsObject.commentCommented = mCommentCommentedLetterSwitchBox.isChecked
        settingsObject.pushNotifications = mPushNotificationsSwitchBox.isChecked
        settingsObject.reminderPush = mRemindersPushSwitchBox.isChecked
        settingsObject.reminderSms = mRemindersSmsSwitchBox.isChecked
        settingsObject.reminderEmail = mRemindersEmailSwitchBox.isChecked
        val progressDialog = CustomProgressDialog(this, R.string.settings_updating)
        progressDialog.show()
        UserManager.updateSettings(settingsObject, object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                progressDialog.dismiss()
                // A response counts as success only if it carries a user. In that case the screen
                // closes; a missing user or a network error leaves the screen open so the user can
                // try again.
                if (responseObject?.user != null) {
                    Toast.makeText(this@SettingsActivity, R.string.settings_updated, Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this@SettingsActivity, R.string.settings_could_not_update, Toast.LENGTH_LONG).show()
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                progressDialog.dismiss()
                Toast.makeText(this@SettingsActivity, R.string.settings_could_not_update, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Logging out everywhere is destructive, so only the positive button goes on to
     * logoutAllConfirmed, and the negative button just closes the dialog.
     */
    private fun confirmLogoutAll() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setPositiveButton(R.string.dialog_logout_all) { _: DialogInterface, _: Int -> logoutAllConfirmed() }
        dialogBuilder.setNegativeButton(R.string.dialog_dismiss) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        dialogBuilder.setTitle(R.string.logout_all_title)
        dialogBuilder.setMessage(R.string.logout_all_message)
        dialogBuilder.create().show()
    }

    private fun logoutAllConfirmed() {
        SessionManager.logoutAll(object : SessionManager.LogoutListener {
            override fun onFinished() {
                // Local sign-out happens only after the server call reports that it has finished,
                // and only then is DispatchActivity started.
                PokerAtlasSingleton.getInstance().signOut()
                val intent = Intent(this@SettingsActivity, DispatchActivity::class.java)
                // CLEAR_TASK finishes every activity in the task before DispatchActivity starts,
                // so this screen does not stay on the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        })
    }
}
