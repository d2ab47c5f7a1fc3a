/*
 * Shows one inbox message in detail: it reads a JSON string from the launching intent's extras,
 * parses it into a PushwooshMessage and fills a fixed set of views from it. onCreate, onResume and
 * onNewIntent each re-read the extra and redraw, so the content follows whatever intent the
 * activity currently holds. A redraw first hides every optional section. It then sets the action
 * button, logo and sent date, and dispatches on the message's subAction to a handler that reveals
 * only the sections its notification type uses. The view fields are bound once in setupUI, which
 * has to run before any redraw reads them.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.AlternateNotification
import com.braridor.pokeratlasmobile.objects.CommonNotificationInterface
import com.braridor.pokeratlasmobile.objects.EliminationNotification
import com.braridor.pokeratlasmobile.objects.NotificationFactory
import com.braridor.pokeratlasmobile.objects.PushwooshMessage
import com.braridor.pokeratlasmobile.objects.RegistrationNotification
import com.braridor.pokeratlasmobile.objects.SeatAssignmentNotification
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import java.util.Locale

class InboxMessageActivity : AppCompatActivity() {
    private lateinit var inboxToolbarMessage: Toolbar
    private lateinit var inboxMessageButton: AppCompatButton
    private lateinit var inboxMessageLogo: ImageView
    private lateinit var inboxMessageTitle: RobotoTextView
    private lateinit var inboxMessageSentAt: RobotoTextView
    private lateinit var inboxMessageBody: RobotoTextView
    private lateinit var inboxMessagePlayerName: RobotoTextView
    private lateinit var inboxMessagePlayerNumber: RobotoTextView
    private lateinit var inboxMessageEventName: RobotoTextView
    private lateinit var inboxMessageEventDateTime: RobotoTextView
    private lateinit var inboxMessagePlayerInfo: LinearLayout
    private lateinit var inboxMessageEventInfo: LinearLayout
    private lateinit var inboxMessageDivider: View
    private lateinit var inboxMessageAlternateInfo: LinearLayout
    private lateinit var inboxMessageAlternate: RobotoTextView
    private lateinit var inboxMessageEliminationInfo: LinearLayout
    private lateinit var inboxMessageEliminationInfoPayout: LinearLayout
    private lateinit var inboxMessageEliminationPlace: RobotoTextView
    private lateinit var inboxMessageEliminationAmount: RobotoTextView
    private lateinit var inboxMessageEliminationPlaceSign: RobotoTextView
    private lateinit var inboxMessageNewSeatAssignmentInfo: LinearLayout
    private lateinit var inboxMessageNewSeatAssignmentTable: RobotoTextView
    private lateinit var inboxMessageNewSeatAssignmentSeat: RobotoTextView

    /**
     * Holds the last message that parsed successfully. It is only assigned on success, so a
     * missing extra or failed parse keeps the previous message, or null on first launch, and the
     * previous content stays on screen.
     */
    private var inboxMessage: PushwooshMessage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox_message)

        // setupUI has to come first, because the redraw below reads lateinit view fields and would
        // throw UninitializedPropertyAccessException if they were still unbound.
        setupUI()
        updateInboxMessage()
        inboxMessage?.let { message ->
            setupInboxMessageView(message)
        }
    }

    companion object{
        /**
         * Fixed titles that replace the message's own title for typed notifications; the message
         * text still goes into the body view.
         */
        const val ALTERNATE_SEAT_AVAILABLE = "Alternate Seat Available"
        /**
         * Intent extra key whose String value is the JSON parsed by updateInboxMessage.
         */
        const val ARG_INBOX_MESSAGE = "inboxMessage"
        const val NEW_SEAT_ASSIGNMENT = "New Seat Assignment"
        const val ON_TO_THE_NEXT = "On to the next!"
        const val SEAT_ASSIGNMENT = "Seat Assignment"
        const val TOURNAMENT_ALTERNATE = "Tournament Alternate"
        const val TOURNAMENT_PAYOUT = "Tournament Payout"
        const val TOURNAMENT_REGISTRATION = "Tournament Registration"
    }

    override fun onResume() {
        super.onResume()
        // Every resume logs a screen view and redraws; each redraw starts by resetting section
        // visibility, so repeating it after onCreate yields the same screen.
        logScreenView()
        updateInboxMessage()
        inboxMessage?.let { message ->
            setupInboxMessageView(message)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // updateInboxMessage reads the activity's intent, so the new intent is stored first;
        // without it the redraw would parse the original launch intent again.
        setIntent(intent)
        updateInboxMessage()
        inboxMessage?.let { message ->
            setupInboxMessageView(message)
        }
    }

    private fun updateInboxMessage() {
        // Any missing link in the chain (no intent, no extras, no string under the key) skips
        // parsing and leaves inboxMessage untouched.
        intent?.extras?.getString(ARG_INBOX_MESSAGE)?.let { jsonString ->
            try {
                inboxMessage = PushwooshMessage(jsonString)
            } catch (e: Exception) {
                // A parse exception is only printed; the earlier message, if any, is redrawn
                // instead.
                e.printStackTrace()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like the back button rather than opening a parent screen.
        onBackPressed()
        return true
    }

    private fun logScreenView() {
        // The intent's identifier is appended to the screen name, so messages opened with
        // different identifiers log as different screens.
        val screenName = "OwlInboxMessage${intent?.identifier}"
        FirebaseAnalyticsHelper.logScreenView(this, screenName)
    }

    private fun setupUI() {
        inboxMessageButton = findViewById(R.id.inbox_message_button)
        inboxToolbarMessage = findViewById(R.id.inbox_message_toolbar)
        inboxMessageLogo = findViewById(R.id.inbox_message_logo)
        inboxMessageTitle = findViewById(R.id.inbox_message_title)
        inboxMessageSentAt = findViewById(R.id.inbox_message_sent_at)
        inboxMessageBody = findViewById(R.id.inbox_message_body)
        inboxMessagePlayerName = findViewById(R.id.inbox_message_player_name)
        inboxMessagePlayerNumber = findViewById(R.id.inbox_message_player_number)
        inboxMessageEventName = findViewById(R.id.inbox_message_event_name)
        inboxMessageEventDateTime = findViewById(R.id.inbox_message_date_time)
        inboxMessagePlayerInfo = findViewById(R.id.inbox_message_player_info)
        inboxMessageEventInfo = findViewById(R.id.inbox_message_event_info)
        inboxMessageDivider = findViewById(R.id.inbox_message_divider)
        inboxMessageAlternateInfo = findViewById(R.id.inbox_message_alternate_info)
        inboxMessageAlternate = findViewById(R.id.inbox_message_alternate)
        inboxMessageEliminationInfo = findViewById(R.id.inbox_message_elimination_info)
        inboxMessageEliminationInfoPayout = findViewById(R.id.inbox_message_elimination_info_payout)
        inboxMessageEliminationPlace = findViewById(R.id.inbox_message_elimination_place)
        inboxMessageEliminationAmount = findViewById(R.id.inbox_message_elimination_payout)
        inboxMessageEliminationPlaceSign = findViewById(R.id.inbox_message_place_sign)
        inboxMessageNewSeatAssignmentInfo = findViewById(R.id.inbox_message_seat_assignment_info)
        inboxMessageNewSeatAssignmentTable = findViewById(R.id.inbox_message_seat_assignment_table)
        inboxMessageNewSeatAssignmentSeat = findViewById(R.id.inbox_message_seat_assignment_seat)

        // The toolbar becomes the action bar so its up arrow, enabled here, reaches
        // onSupportNavigateUp.
        setSupportActionBar(inboxToolbarMessage)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupInboxMessageView(inboxMessage: PushwooshMessage) {

        // Sections shown for an earlier message are hidden first, so a redraw via onNewIntent with
        // a different type leaves no stale blocks visible.
        hideLinearLayout()
        // The button is made visible here and a null date format shows as empty text. The bankroll
        // branch of handleNotification runs later and may hide the button again, so this order
        // matters.
        setupActionButton(inboxMessage)
        setupLogoImage(inboxMessage)

        // Set sent at date
        val formattedDate = DateUtil.formatStandardDate(inboxMessage.sentAt) ?: ""
        inboxMessageSentAt.text = formattedDate

        // Handle notification based on type
        handleNotification(inboxMessage)
    }

    private fun setupActionButton(inboxMessage: PushwooshMessage) {
        inboxMessageButton.visibility = View.VISIBLE
        // With a venueId the button opens that venue's poker room. Without one the listener is
        // cleared so a previous message's venue is not reused; the button stays visible but does
        // nothing.
        inboxMessage.venueId?.let { venueId ->
            inboxMessageButton.setOnClickListener {
                PokerRoomActivity.startFor(venueId, this)
            }
        } ?: run {
            inboxMessageButton.setOnClickListener(null)
        }
    }

    private fun setupLogoImage(inboxMessage: PushwooshMessage) {
        // Shows the logo only when the message has an image URL, loading it through the app's
        // Glide helper; otherwise the logo takes no space.
        inboxMessage.imageUrl?.let {
            inboxMessageLogo.visibility = View.VISIBLE
            PokerAtlasApp.glide(inboxMessage.imageUrl).into(inboxMessageLogo)
        } ?: run {
            inboxMessageLogo.visibility = View.GONE
        }
    }

    private fun handleNotification(inboxMessage: PushwooshMessage) {

        // The handlers test the factory result with safe casts. If subAction names a type but the
        // result is another class, the cast yields null and no handler runs, leaving title and
        // body untouched for this message.
        val notification =  NotificationFactory.createFromPushwooshMessage(inboxMessage)

        // A null subAction, or any value not listed below, falls back to the plain title-and-body
        // display.
        inboxMessage.subAction?.let { subAction ->
            when (subAction) {
                "alt_pg", "alt" -> {
                    val alternateNotification = notification as? AlternateNotification
                    alternateNotification?.let {
                        handleAlternateNotification(it)
                    }
                }
                "reg" -> {
                    val registerConfirmation = notification as? RegistrationNotification
                    registerConfirmation?.let {
                        handleRegisterConfirmation(it)
                    }
                }
                "withdrawal", "payout", "deposit" -> {
                    // Withdrawal, payout and deposit messages use the untyped message and lose the
                    // action button.
                    handleBankrollNotification(notification)
                }

                "elim", "elim_pay" -> {
                    val elimNotification = notification as? EliminationNotification
                    elimNotification?.let {
                        handleEliminationNotification(it)
                    }
                }
                "seat", "seat_new" -> {
                    val seatAssignmentNotification = notification as? SeatAssignmentNotification
                    seatAssignmentNotification?.let {
                        handleSeatAssignmentNotification(it)
                    }
                }
                else -> {
                    handleDefaultInboxMessage(notification)
                }
            }
        } ?: run {
            handleDefaultInboxMessage(notification)
        }
    }

    private fun handleRegisterConfirmation(registerConfirmation: RegistrationNotification) {
        setupCommonNotificationUI(registerConfirmation)
        inboxMessageAlternateInfo.visibility = View.GONE
        // Registration shows no type-specific section, only the common player and event blocks
        // plus this title.
        inboxMessageTitle.text = TOURNAMENT_REGISTRATION
    }

    private fun handleAlternateNotification(alternateNotification: AlternateNotification) {
        setupCommonNotificationUI(alternateNotification)
        // The alternate position alone picks both the title and whether the position block is
        // shown.
        configureAlternateDisplay(alternateNotification.alternate)
    }

    private fun handleEliminationNotification(elimNotification: EliminationNotification) {
        setupCommonNotificationUI(elimNotification)
        configureEliminationDisplay(elimNotification)
    }

    private fun handleSeatAssignmentNotification(seatAssignenmentNotification: SeatAssignmentNotification) {
        setupCommonNotificationUI(seatAssignenmentNotification)
        configureSeatAssignmentDisplay(seatAssignenmentNotification)
    }

    private fun handleBankrollNotification(notification: PushwooshMessage) {
        // Hides the button that setupActionButton made visible, since this branch wires no
        // tournament action.
        inboxMessageButton.visibility = View.GONE
        handleDefaultInboxMessage(notification)
    }

    private fun handleDefaultInboxMessage(notification: PushwooshMessage) {
        // Hide linearlayout when just showing message
        hideLinearLayout()
        inboxMessageTitle.text = notification.title
        inboxMessageBody.text = notification.body
    }

    private fun setupCommonNotificationUI(notificationInterface: CommonNotificationInterface) {
        // Reveals only the player, event and divider blocks; each configure method reveals its own
        // type-specific section afterwards.
        showLinearLayout()
        inboxMessagePlayerName.text = "${notificationInterface.firstName} ${notificationInterface.lastName}"
        inboxMessagePlayerNumber.text = notificationInterface.playerNumber
        inboxMessageEventName.text = notificationInterface.tournamentName

        // A null start time and a null formatting result both become empty text, so the date view
        // never shows a leftover value.
        val dateFormatted = notificationInterface.startDateTime?.let {
            DateUtil.formatStandardDate(it) ?: ""
        } ?: ""
        inboxMessageEventDateTime.text = dateFormatted
        // Only the label changes here; the click action stays the one set by setupActionButton
        // from the message's venueId.
        inboxMessageButton.text = resources.getString(R.string.view_tournament)
        inboxMessageBody.text = notificationInterface.body
    }

    private fun configureAlternateDisplay(alternatePosition: Int) {
        // A position of -1 marks an open alternate seat with no number to show. Any other value is
        // shown with locale grouping, for example 1234 becomes "1,234" in an English locale.
        when (alternatePosition) {
            -1 -> {
                inboxMessageTitle.text = ALTERNATE_SEAT_AVAILABLE
                inboxMessageAlternateInfo.visibility = View.GONE
            }
            else -> {
                inboxMessageTitle.text = TOURNAMENT_ALTERNATE
                inboxMessageAlternateInfo.visibility = View.VISIBLE
                val formattedPosition = String.format(Locale.getDefault(), "%,d", alternatePosition)

                inboxMessageAlternate.text = formattedPosition

            }
        }
    }

    private fun configureEliminationDisplay(eliminationNotification: EliminationNotification) {

        // The place number and its suffix go into separate views; the suffix comes from
        // Util.getOrdinalSuffix for the same finishPlace.
        inboxMessageEliminationPlace.text = String.format(Locale.getDefault(), "%,d", eliminationNotification.finishPlace)
        inboxMessageEliminationPlaceSign.text = Util.getOrdinalSuffix(eliminationNotification.finishPlace)

        // An empty amount string means no payout. The payout row is set INVISIBLE rather than
        // GONE, so it keeps its space and the section's layout does not shift between the two
        // cases.
        if (eliminationNotification.amount.isEmpty()) {
            // No payout amount
            inboxMessageEliminationInfo.visibility = View.VISIBLE
            inboxMessageEliminationInfoPayout.visibility = View.INVISIBLE
            inboxMessageTitle.text = ON_TO_THE_NEXT
        } else {
            // This has a payout amount
            inboxMessageEliminationInfo.visibility = View.VISIBLE
            inboxMessageEliminationInfoPayout.visibility = View.VISIBLE
            inboxMessageEliminationAmount.text = eliminationNotification.amount
            inboxMessageTitle.text = TOURNAMENT_PAYOUT
        }
    }

    private fun configureSeatAssignmentDisplay(seatAssignenmentNotification: SeatAssignmentNotification) {
        inboxMessageNewSeatAssignmentInfo.visibility = View.VISIBLE
        // Table and seat numbers are formatted with locale grouping like the other counts on this
        // screen.
        inboxMessageNewSeatAssignmentTable.text = String.format(Locale.getDefault(), "%,d", seatAssignenmentNotification.seatedTable)
        inboxMessageNewSeatAssignmentSeat.text = String.format(Locale.getDefault(), "%,d", seatAssignenmentNotification.seatedNumber)

        // subAction "seat_new" gets the new-assignment title; "seat", the only other value routed
        // here, gets the plain one.
        when (seatAssignenmentNotification.subAction) {
            "seat_new" -> {
                inboxMessageTitle.text = NEW_SEAT_ASSIGNMENT
            }
            else -> {
                inboxMessageTitle.text = SEAT_ASSIGNMENT
            }
        }
    }

    /**
     * Resets every optional section, but not the payout row inside the elimination block, the
     * button or the logo, which their own setup code always sets on each redraw.
     */
    private fun hideLinearLayout() {
        inboxMessagePlayerInfo.visibility = View.GONE
        inboxMessageEventInfo.visibility = View.GONE
        inboxMessageDivider.visibility = View.GONE
        inboxMessageAlternateInfo.visibility = View.GONE
        inboxMessageEliminationInfo.visibility = View.GONE
        inboxMessageNewSeatAssignmentInfo.visibility = View.GONE
    }

    /**
     * The counterpart of hideLinearLayout for the three blocks shared by all typed notifications.
     */
    private fun showLinearLayout() {
        inboxMessagePlayerInfo.visibility = View.VISIBLE
        inboxMessageEventInfo.visibility = View.VISIBLE
        inboxMessageDivider.visibility = View.VISIBLE
    }
}
