/*
 * Shows a reminder button and an add-to-calendar button and forwards their clicks to a Listener,
 * while the host switches each button between its two looks through the two update methods. The
 * listener comes from newInstance, or from onAttach after the system recreates the fragment. The
 * button views are bound in onViewCreated. The update methods therefore work only after that
 * point, and they also need an attached context for colors.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.braridor.pokeratlasmobile.R

class HeaderSeriesActionButtonsFragment : Fragment() {

    interface Listener {
        fun onSetReminder()
        fun onAddToCalendar()
    }

    /**
     * Set by newInstance. After the system recreates the fragment, it is taken from the parent
     * fragment or host activity when either implements Listener. While it is null, button clicks
     * do nothing.
     */
    private var listener: Listener? = null

    /**
     * The listener is filled in here only when it is still null, so one passed to newInstance is
     * never replaced.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // A parent fragment is tried before the host activity, so when both implement Listener
            // the parent fragment receives the clicks.
            listener = parentFragment as? Listener ?: context as? Listener
        }
    }

    private lateinit var setReminderButton: LinearLayout
    private lateinit var setReminderText: TextView
    private lateinit var setReminderIcon: ImageView

    private lateinit var addToCalendarButton: LinearLayout
    private lateinit var addToCalendarIcon: ImageView
    private lateinit var addToCalendarText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.header_series_action_buttons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize views
        setReminderButton = view.findViewById(R.id.header_series_actions_buttons_set_reminder)
        setReminderText = view.findViewById(R.id.header_series_actions_buttons_set_reminder_text)
        setReminderIcon = view.findViewById(R.id.header_series_actions_buttons_set_reminder_icon)

        addToCalendarButton = view.findViewById(R.id.header_series_actions_buttons_add_to_calendar)
        addToCalendarIcon = view.findViewById(R.id.header_series_actions_buttons_add_to_calendar_icon)
        addToCalendarText = view.findViewById(R.id.header_series_actions_buttons_add_to_calendar_text)

        // Set up click listeners
        setReminderButton.setOnClickListener {
            // The listener is read at click time, so a listener assigned after the view exists is
            // still used.
            listener?.onSetReminder()
        }

        addToCalendarButton.setOnClickListener {
            listener?.onAddToCalendar()
        }
    }

    /**
     * Calling this before onViewCreated throws, because the lateinit button views are not yet
     * assigned. true gives the bordered button with view-calendar text in green; false gives the
     * filled button with add-to-calendar text in black.
     */
    fun updateCalendarButtonState(existsInCalendar: Boolean) {
        if (existsInCalendar) {
            showEventExistsInCalendar()
        } else {
            showAddToCalendarOption()
        }
    }

    /**
     * displayText is used only when exists is true. For example, (true, null) shows the reminder
     * string in green, and (false, "anything") ignores the text and shows set-reminder.
     */
    fun updateReminderButtonState(exists: Boolean, displayText: String?) {
        if (exists) {
            showReminderExists(displayText ?: getString(R.string.reminder))
        } else {
            showAddReminderOption()
        }
    }

    private fun showEventExistsInCalendar() {
        // Each state sets background, text, color and icon, so either state fully replaces the
        // look the other one left behind.
        addToCalendarButton.setBackgroundResource(R.drawable.rounded_border_black)
        addToCalendarText.setText(R.string.view_calendar)
        addToCalendarText.setTextColor(ContextCompat.getColor(requireContext(), R.color.Green700))
        addToCalendarIcon.setImageResource(R.mipmap.ic_event_check_green)
    }

    private fun showAddToCalendarOption() {
        addToCalendarButton.setBackgroundResource(R.drawable.rounded_button)
        addToCalendarText.setText(R.string.add_to_calendar)
        addToCalendarText.setTextColor(ContextCompat.getColor(requireContext(), R.color.Black))
        addToCalendarIcon.setImageResource(R.mipmap.ic_calendar_add)
    }

    private fun showReminderExists(text: String) {
        setReminderButton.setBackgroundResource(R.drawable.rounded_border_black)
        setReminderText.setText(text)
        setReminderText.setTextColor(ContextCompat.getColor(requireContext(), R.color.Green700))
        setReminderIcon.setImageResource(R.drawable.notifications)
        // The icon tint is set in both reminder states, so switching back from this state replaces
        // the green filter with black instead of keeping it.
        setReminderIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Green700))
    }

    private fun showAddReminderOption() {
        setReminderButton.setBackgroundResource(R.drawable.rounded_button)
        setReminderText.setText(R.string.set_reminder)
        setReminderText.setTextColor(ContextCompat.getColor(requireContext(), R.color.Black))
        setReminderIcon.setImageResource(R.mipmap.ic_notification_add)
        setReminderIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Black))
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: Listener): HeaderSeriesActionButtonsFragment {
            // Create fragment with listener
            val fragment = HeaderSeriesActionButtonsFragment()
            // The listener is stored in a field rather than in the arguments bundle. A fragment
            // recreated by the system therefore starts without it and relies on onAttach.
            fragment.listener = listener
            return fragment
        }
    }
}
