/*
 * Shows a horizontal list of a fixed number of days starting from the day the view is created,
 * with each cell labelled by weekday, day of month and month name in the current app locale. The
 * owner converts positions to dates with dateAt and dates to positions with positionOf, and calls
 * setSelection to move the highlight. A tap only reports its position through onDayTapped and does
 * not select anything here, so the owner must call setSelection for a tapped day to be
 * highlighted.
 */
package com.braridor.pokeratlasmobile.util.datepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.databinding.MtiItemDayBinding
import com.braridor.pokeratlasmobile.state.LanguageManager
import com.braridor.pokeratlasmobile.util.dpToPx
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit

/**
 * Horizontal strip of days from today on, one cell per day, with the selected day highlighted in
 * the theme's primary colour.
 */
class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Told the position of a day tapped by the user.
     */
    var onDayTapped: ((Int) -> Unit)? = null

    /**
     * Captured once when the view is built, so position 0 stays that day even after midnight;
     * dateAt and positionOf both count from it.
     */
    val startDate: LocalDate = LocalDate.now()

    /**
     * -1 when the selected day is outside the strip.
     */
    var selectedPosition = 0
        private set

    /**
     * Read once at construction and reused on every bind.
     */
    private val primaryColor = Utils.getPrimaryColor(context)
    private val primaryDarkColor = Utils.getPrimaryDarkColor(context)

    init {
        // Not reversed, so position 0 (startDate) sits at the start edge and later days follow it.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = DayAdapter()
    }

    /**
     * Position 0 gives startDate and position 1 the next day; the position is not range-checked
     * here.
     */
    fun dateAt(position: Int): LocalDate = startDate.plusDays(position.toLong())

    /**
     * The position of a day, or -1 when it is outside the strip.
     */
    fun positionOf(date: LocalDate): Int {
        // Counts whole days and is negative for dates before startDate, so only results 0 to 365
        // map to cells; a date 366 days on gives -1.
        val days = ChronoUnit.DAYS.between(startDate, date)
        return if (days in 0 until DAY_COUNT) days.toInt() else -1
    }

    fun setSelection(position: Int) {
        // The old position is kept before overwriting, because binding reads selectedPosition to
        // decide which cell is highlighted.
        val previous = selectedPosition
        selectedPosition = position
        // Rebinding the old and new cells leaves only one highlighted, and -1 on either side skips
        // the refresh for a day outside the strip.
        if (previous >= 0) adapter?.notifyItemChanged(previous)
        if (position >= 0) {
            adapter?.notifyItemChanged(position)
            scrollToPosition(position)
        }
    }

    private inner class DayHolder(val binding: MtiItemDayBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class DayAdapter : RecyclerView.Adapter<DayHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
            val binding = MtiItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Every cell gets the same width of 56 dp, converted to pixels for this display.
            binding.root.layoutParams = RecyclerView.LayoutParams(dpToPx(parent.context, CELL_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.mtiTimelineLblDay.gravity = Gravity.CENTER
            binding.mtiTimelineLblDate.gravity = Gravity.CENTER
            binding.mtiTimelineLblValue.gravity = Gravity.CENTER
            val holder = DayHolder(binding)
            binding.root.setOnClickListener {
                // Read at click time rather than at creation, because a holder is recycled across
                // positions; NO_POSITION during pending adapter changes is ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onDayTapped?.invoke(position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            val date = dateAt(position)
            val locale = LanguageManager.currentLocale
            // With selectedPosition at -1, no cell matches, so nothing is highlighted.
            val selected = position == selectedPosition
            with(holder.binding) {
                mtiTimelineLblDay.text = date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                mtiTimelineLblDate.text = date.dayOfMonth.toString()
                mtiTimelineLblValue.text = date.month.getDisplayName(TextStyle.SHORT, locale)
                // Both branches set background and text colours, so a recycled cell never keeps
                // the highlight of the day it showed before.
                root.setBackgroundColor(if (selected) primaryColor else Color.TRANSPARENT)
                val textColor = if (selected) Color.WHITE else primaryDarkColor
                mtiTimelineLblDay.setTextColor(textColor)
                mtiTimelineLblDate.setTextColor(textColor)
                mtiTimelineLblValue.setTextColor(textColor)
            }
        }

        /**
         * Gives 366 cells, at positions 0 to 365.
         */
        override fun getItemCount(): Int = DAY_COUNT.toInt()
    }

    companion object {
        /**
         * A year of days from today.
         */
        private const val DAY_COUNT = 366L
        private const val CELL_WIDTH_DP = 56
    }
}
