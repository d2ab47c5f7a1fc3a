/*
 * A bottom sheet that lets the user create, update or delete a reminder for one series or
 * tournament, with creation limited to pro users. onViewCreated binds the views and builds the two
 * pickers from the event's start date, so the caller must set series or tournament before the view
 * is created. onResume shows the create or update layout from existingReminder, then fetches
 * reminders through ReminderManager and re-renders if one matches the event's id. Picker changes
 * keep selectedTimeUnit and chosenPickerValue in step, and buildNotifyAt turns chosenPickerValue
 * into a short string such as "5h" for the server. A successful create, update or delete notifies
 * reminderActionListener and dismisses the sheet.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.PaywallManager
import com.braridor.pokeratlasmobile.network.ReminderManager
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.response.NotificationResponse
import com.braridor.pokeratlasmobile.objects.response.NotificationsResponse
import com.braridor.pokeratlasmobile.ui.activity.MyRemindersActivity
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.isProUser
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import java.util.Date
import kotlin.math.min

/**
 * Implementing PaywallManager.Listener is how the purchase outcome from the paywall reaches
 * onPaywallResult.
 */
class ReminderBottomSheetFragment : BottomSheetDialogFragment(), PaywallManager.Listener {
    private lateinit var reminderDialogTitle: TextView
    private lateinit var reminderTimeText: TextView
    private lateinit var reminderCreateContainer: LinearLayout
    private lateinit var reminderDeleteAndSaveContainer: ViewGroup
    private lateinit var closeButton: ImageButton
    private lateinit var numberPicker: NumberPicker
    private lateinit var typePicker: NumberPicker
    private lateinit var createReminderButton: Button
    private lateinit var viewAllRemindersButton: LinearLayout
    private lateinit var updateReminderButton: Button
    private lateinit var deleteReminderButton: Button
    /**
     * Both ranges run from 1 upward without gaps, so only their sizes are read, as the number
     * picker's maximum.
     */
    private var hoursRange: MutableList<Int> = mutableListOf()
    private var daysRange: MutableList<Int> = mutableListOf()
    /**
     * Holds the plural labels in picker order; the type picker's value is an index into this list.
     */
    private val timeUnits = mutableListOf<String>()
    private lateinit var pluralHoursLabel: String
    private lateinit var pluralDaysLabel: String
    private lateinit var singularHourLabel: String
    private lateinit var singularDayLabel: String
    /**
     * Holds a plural label, which is compared by equality with pluralHoursLabel to choose between
     * hoursRange and daysRange.
     */
    private lateinit var selectedTimeUnit: String
    /**
     * Text such as "2 Hours"; buildNotifyAt parses it, so it must stay a number and a unit
     * separated by one space.
     */
    private lateinit var chosenPickerValue: String
    private lateinit var paywallManager: PaywallManager

    /**
     * Filled by getReminder; it decides between the create and update layouts and supplies the id
     * for update and delete.
     */
    private var existingReminder: NotificationResponse? = null

    /**
     * These are public so the host can set them before showing the sheet; series and tournament
     * are read when the view is created.
     */
    var reminderActionListener: ReminderActionListener? = null
    var series: Series? = null
    var tournament: Tournament? = null

    interface ReminderActionListener {
        fun onReminderChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME together with the transparent style lets the layout draw its own
        // background for the sheet.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reminder_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reminderDialogTitle = view.findViewById(R.id.fragment_reminder_bottom_sheet_dialog_title)
        reminderTimeText = view.findViewById(R.id.fragment_reminder_bottom_sheet_reminder_text)
        reminderCreateContainer = view.findViewById(R.id.fragment_reminder_bottom_sheet_submit_container)
        reminderDeleteAndSaveContainer = view.findViewById(R.id.fragment_reminder_bottom_sheet_buttons)
        closeButton = view.findViewById(R.id.fragment_reminder_bottom_sheet_close_button)
        numberPicker = view.findViewById(R.id.fragment_reminder_bottom_sheet_number_selector)
        typePicker = view.findViewById(R.id.fragment_reminder_bottom_sheet_type_selector)
        createReminderButton = view.findViewById(R.id.fragment_reminder_bottom_sheet_create_reminder_button)
        viewAllRemindersButton =
            view.findViewById(R.id.fragment_reminder_bottom_sheet_view_all_reminders_button)
        updateReminderButton =
            view.findViewById(R.id.fragment_reminder_bottom_sheet_update_reminder_button)
        deleteReminderButton =
            view.findViewById(R.id.fragment_reminder_bottom_sheet_delete_reminder_button)
        pluralHoursLabel = getString(R.string.hours)
        pluralDaysLabel = getString(R.string.days)
        singularHourLabel = getString(R.string.hour)
        singularDayLabel = getString(R.string.day)
        selectedTimeUnit = getString(R.string.default_reminder_unit)
        chosenPickerValue = getString(R.string.default_reminder_time)
        paywallManager = PaywallManager(this, this)

        closeButton.setOnClickListener {
            dismiss()
        }

        // Initialize the time ranges
        setupPicker()
    }

    override fun onResume() {
        super.onResume()

        // The first time this runs, existingReminder is still null, so the create layout shows
        // until the fetch below answers. Because it runs on every resume, the state is refreshed
        // after returning from MyRemindersActivity or the paywall.
        setupReminderButtonsView()
        getReminder()
    }

    private fun setupReminderButtonsView() {
        if (existingReminder == null) {
            showCreateReminderView()
        } else {
            showUpdateReminderView()
        }
    }

    private fun showUpdateReminderView() {
        // A reminder already exists for this event, so let the user update or delete it
        reminderDialogTitle.text = getString(R.string.reminder)
        reminderCreateContainer.isVisible = false
        reminderDeleteAndSaveContainer.isVisible = true
        viewAllRemindersButton.setOnClickListener { viewAllReminders() }
        updateReminderButton.setOnClickListener { updateReminder() }
        deleteReminderButton.setOnClickListener { deleteReminder() }
    }

    private fun showCreateReminderView() {
        // If a reminder DOESN'T exist, we show this one to let them create it
        reminderDialogTitle.text = getString(R.string.new_reminder)
        reminderCreateContainer.isVisible = true
        reminderDeleteAndSaveContainer.isVisible = false
        setupLabels()
        createReminderButton.setOnClickListener { tappedSubmitButton() }
    }

    private fun setupLabels() {
        // The pro check decides the button label here, and tappedSubmitButton repeats it at tap
        // time.
        val isProUser = isProUser()

        if (isProUser) {
            createReminderButton.text = getString(R.string.set_reminder)
        } else {
            createReminderButton.text = getString(R.string.get_pro_to_set_reminders)
        }
    }

    private fun tappedSubmitButton() {
        val proUser = isProUser()
        if (proUser) {
            createReminder()
        } else {
            // For non-pro users the reminder is not created. The paywall result comes back through
            // onPaywallResult.
            paywallManager.launchPaywallIfNeeded()
        }
    }

    private fun setupPicker(){
        // The series date in FORMAT_SERIES_DATE takes precedence. The tournament's server start
        // time is the fallback, and with neither the pickers stay unconfigured.
        val startDate = series?.startDate?.let {
            DateUtil.dateFromString(it, FORMAT_SERIES_DATE)
        } ?: tournament?.startTimeServer?.let {
            DateUtil.serverDate(it)
        } ?: return

        configurePickerValues(startDate)
    }

    /**
     * Matching ignores case and only singularizes when the number is exactly 1. For example, (1,
     * "Hours") gives the singular hour label, (3, "Days") stays "Days", and any other unit is
     * returned unchanged.
     */
    private fun pluralize(number: Int, unit: String): String {
        return when (unit.lowercase()) {
            pluralHoursLabel.lowercase() -> if (number == 1) singularHourLabel else pluralHoursLabel
            pluralDaysLabel.lowercase() -> if (number == 1) singularDayLabel else pluralDaysLabel
            else -> unit
        }
    }

    /**
     * The unit names follow the current number, so a number of 1 shows "Hour"/"Day" and 2 shows
     * "Hours"/"Days".
     */
    private fun updateTypePickerDisplayValues(currentNumber: Int) {
        val unitsWithPluralization = timeUnits.map { unit ->
            pluralize(currentNumber, unit)
        }.toTypedArray()
        typePicker.displayedValues = unitsWithPluralization
    }

    private fun updateReminderTextPickerValue() {
        val number = numberPicker.value
        val label = selectedTimeUnit
        val singularOrPlural = pluralize(number, label)
        chosenPickerValue = "$number $singularOrPlural"
    }

    private fun updateReminderTextDescription() {
        reminderTimeText.text = getString(
            R.string.remind_me_before_event,
            chosenPickerValue.lowercase()
        )
    }

    private fun configurePickerValues(eventDateParam: Date) {
        val currentDate = Date()
        val durationInMillis = eventDateParam.time - currentDate.time
        // Integer division truncates. An event 50.5 hours away gives 50 hours and 2 days, and an
        // event already past gives a negative count.
        val hoursUntilEvent = (durationInMillis / (1000 * 60 * 60)).toInt()
        val daysUntilEvent = hoursUntilEvent / 24

        // The caps keep hours at 1..23 and days at 1..7. With 50 hours left that gives hours 1..23
        // and days 1..2. With 5 hours left days is 1..0, which is empty, and a negative count
        // leaves both ranges empty.
        hoursRange = (1..min(23, hoursUntilEvent)).toMutableList()
        daysRange = (1..min(7, daysUntilEvent)).toMutableList()

        timeUnits.clear()
        // Days need at least 24 hours, so whenever any unit exists hours is present and comes
        // first. timeUnits is therefore [], [hours] or [hours, days].
        if (hoursRange.isNotEmpty()) timeUnits.add(pluralHoursLabel)
        if (daysRange.isNotEmpty()) timeUnits.add(pluralDaysLabel)
        // With no unit to offer, the pickers are left unconfigured as in setupPicker.
        if (timeUnits.isEmpty()) return

        // Starts on hours whenever the list is non-empty, matching the type picker's initial index
        // 0.
        selectedTimeUnit = timeUnits.firstOrNull() ?: pluralHoursLabel
        val defaultPickerValue = 1
        // The default is one of the first unit, which matches the pickers' starting positions
        // below.
        chosenPickerValue = getString(R.string.fragment_reminder_bottom_sheet_picker_value_format,
            defaultPickerValue,
            pluralize(defaultPickerValue, selectedTimeUnit))

        configureNumberPicker()
        configureTypePicker()
        updateReminderTextDescription()

    }

    private fun configureNumberPicker() {
        numberPicker.minValue = 1
        // Because the ranges start at 1 with no gaps, the picker's value is itself the quantity
        // sent to the server.
        numberPicker.maxValue = if (selectedTimeUnit == pluralHoursLabel) hoursRange.size else daysRange.size
        numberPicker.value = 1
        numberPicker.wrapSelectorWheel = false
        // Order matters: the unit names are refreshed first, then chosenPickerValue is rebuilt,
        // and the sentence is rendered from it last.
        numberPicker.setOnValueChangedListener { _, _, newVal ->
            updateTypePickerDisplayValues(newVal)
            updateReminderTextPickerValue()
            updateReminderTextDescription()
        }
    }

    private fun configureTypePicker() {
        updateTypePickerDisplayValues(numberPicker.value)
        typePicker.minValue = 0
        // With one or two units this maximum is 0 or 1.
        typePicker.maxValue = timeUnits.size - 1
        typePicker.setOnValueChangedListener { _, _, newVal ->
            selectedTimeUnit = timeUnits[newVal]
            var newChosenValue = numberPicker.value
            val maxRangeForSelectedUnit = if (selectedTimeUnit == pluralHoursLabel) hoursRange else daysRange
            val maxRangeSize = maxRangeForSelectedUnit.size

            // A number too large for the new unit resets to 1 instead of being kept. For example,
            // 15 hours switched to days with daysRange size 2 becomes "1 Day".
            if (newChosenValue > maxRangeSize) {
                numberPicker.value = 1
                newChosenValue = 1
            }

            // The maximum is set after the value check, so the number picker shows the new unit's
            // range.
            numberPicker.maxValue = maxRangeForSelectedUnit.size
            updateTypePickerDisplayValues(newChosenValue)
            updateReminderTextPickerValue()
            updateReminderTextDescription()
        }
    }

    /**
     * The whole server value depends on chosenPickerValue keeping the "<number> <unit>" shape
     * built by the picker listeners.
     */
    private fun buildNotifyAt(): String? {
        // this value we're going to send to the server endpoint is going to be something like 2h (2 hours).  Days will be 1d, 2d, etc.  So
        // we're chopping the full unit "hours" or "days" to just the leading char so "h" or "d" (hours or days)
        // so pretty much if the top number selector is 5 and the bottom unit response is hours then we need to send 5h
        // and if the top num selector is 2 and the bottom ("type selector") is Days then we need to send 2d
        val parts = chosenPickerValue.split(" ") // chosen picker value looks something like "2 Hours"
        // A malformed value yields null, and createReminder and updateReminder then return without
        // a request or any message.
        if (parts.size != 2) {
            return null
        }

        val quantity = parts[0].trim()
        // Only the first letter of the label is sent, lowercased, so "5 Hours" becomes "5h". This
        // relies on the label text starting with the letter the server expects.
        val unit = parts[1].trim().lowercase().firstOrNull() ?: return null
        return "$quantity$unit" // will now be something like 2h or 3d
    }

    private fun getTargetIds(): Pair<Int?, Int?> {
        // if we have a tournament ID then we're setting a tournament reminder.  If we don't,
        // we set a series reminder and rely on series.id being present
        // return will look something like either Pair(tournamentId, null)
        // or Pair(null, seriesId), or Pair(null, null) when neither id is present
        return when {
            // When both are set, the tournament id wins and the series id is dropped.
            tournament?.id != null -> tournament?.id to null
            series?.id != null -> null to series?.id
            else -> null to null
        }
    }

    private fun reminderCallback(action: String): ReminderManager.RequestListener<NotificationResponse> {
        // creating and updating a reminder share the same callback; the action name
        // is used in the failure message
        return object : ReminderManager.RequestListener<NotificationResponse> {
            /**
             * The response body is not read; any completion counts as success.
             */
            override fun onFinished(responseObject: NotificationResponse?) {
                reminderActionListener?.onReminderChanged()
                dismiss()
            }

            /**
             * On failure the sheet stays open so the user can retry. The action word is inserted
             * into the message.
             */
            override fun onError(errorMessage: String) {
                Toast.makeText(
                    context,
                    getString(R.string.failed_to_create_or_update_reminders, action),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun getReminder() {
        val (tournamentId, seriesId) = getTargetIds()
        // The fetched list is filtered locally for a reminder tied to this event's id.
        ReminderManager.getReminders(object : ReminderManager.RequestListener<NotificationsResponse> {
            override fun onFinished(responseObject: NotificationsResponse?) {
                // check whether we have any reminders tied to this event, if so set the existing reminder to that and update view state to reflect that
                existingReminder = responseObject?.notifications?.firstOrNull {
                    // getTargetIds returns at most one non-null id, so only one of these two
                    // checks can match. The first matching reminder is used.
                    if (tournamentId != null && it.tournament?.id == tournamentId) return@firstOrNull true
                    if (seriesId != null && it.series?.id == seriesId) return@firstOrNull true
                    return@firstOrNull false
                }
                // The answer can arrive after the fragment has been detached, and getString in the
                // layout setup needs an attached fragment.
                if (isAdded && view != null) {
                    setupReminderButtonsView()
                }
            }

            override fun onError(errorMessage: String) {
                // On error the layout is rebuilt from the current existingReminder value, which is
                // left unchanged.
                if(isAdded && view != null) {
                    setupReminderButtonsView()
                }
            }
        })
    }


    private fun createReminder() {
        val (tournamentId, seriesId) = getTargetIds()
        // The pro check has already happened in tappedSubmitButton. If both ids are null, the
        // request is still sent with two null ids.
        val notifyAt = buildNotifyAt() ?: return

        ReminderManager.createReminder(
            tournamentId = tournamentId,
            seriesId = seriesId,
            notifyAt = notifyAt,
            requestListener = reminderCallback(getString(R.string.create))
        )
    }

    private fun updateReminder() {
        // if there's an existing reminder set for the event, we're going to actually be updating it
        val id = existingReminder?.id ?: return
        val notifyAt = buildNotifyAt() ?: return

        ReminderManager.updateReminder(
            id = id,
            notifyAt = notifyAt,
            requestListener = reminderCallback(getString(R.string.update))
        )
    }

    private fun deleteReminder() {
        // if there's an existing reminder set for the event, we're going to actually be deleting it
        val id = existingReminder?.id ?: return

        // The returned Boolean is not checked; finishing is treated as a successful delete.
        ReminderManager.deleteReminder(id, object : ReminderManager.RequestListener<Boolean> {
            override fun onFinished(responseObject: Boolean?) {
                reminderActionListener?.onReminderChanged()
                dismiss()
            }

            override fun onError(errorMessage: String) {
                Toast.makeText(
                    context,
                    getString(R.string.failed_to_delete_reminder),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    private fun viewAllReminders() {
        // requireContext throws if the fragment is no longer attached when the button is tapped.
        val intent = Intent(requireContext(), MyRemindersActivity::class.java)
        startActivity(intent)
    }

    override fun onPaywallResult(result: PaywallResult) {
        // Any other result leaves the label on the pro prompt. After a purchase or restore the
        // label changes, and the user taps again to create the reminder.
        if (result is PaywallResult.Purchased || result is PaywallResult.Restored) {
            // refresh the button label for the new pro state
            setupLabels()
        }
    }

    companion object {
        /**
         * This is the date pattern used to parse series start dates in setupPicker.
         */
        private const val FORMAT_SERIES_DATE = "yyyy-MM-dd"
    }
}
