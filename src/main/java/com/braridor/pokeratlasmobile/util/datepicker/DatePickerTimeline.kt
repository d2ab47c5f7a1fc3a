package com.braridor.pokeratlasmobile.util.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.braridor.pokeratlasmobile.databinding.MtiDatepickerTimelineBinding
import java.time.LocalDate

/**
 * Date strip above the tournament lists. Months are 0-based, as in Calendar. Today is selected at
 * first; a tap on a day or setSelectedDate selects a day and tells the listener.
 */
class DatePickerTimeline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int, index: Int)
    }

    private val timelineView: TimelineView
    private var selectedDate: LocalDate
    private var onDateSelectedListener: OnDateSelectedListener? = null

    init {
        orientation = VERTICAL
        timelineView = MtiDatepickerTimelineBinding.inflate(LayoutInflater.from(context), this).mtiTimeline
        selectedDate = timelineView.startDate
        // A tap counts as a click on the whole timeline first, then selects its day.
        timelineView.onDayTapped = { position ->
            performClick()
            select(timelineView.dateAt(position), position)
        }
    }

    fun getSelectedYear(): Int = selectedDate.year

    fun getSelectedMonth(): Int = selectedDate.monthValue - 1

    fun getSelectedDay(): Int = selectedDate.dayOfMonth

    /**
     * A day outside the strip is still selected and reported, with index -1, but not highlighted.
     */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        val date = LocalDate.of(year, month + 1, day)
        select(date, timelineView.positionOf(date))
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        onDateSelectedListener = listener
    }

    private fun select(date: LocalDate, position: Int) {
        selectedDate = date
        timelineView.setSelection(position)
        onDateSelectedListener?.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay(), position)
    }
}
