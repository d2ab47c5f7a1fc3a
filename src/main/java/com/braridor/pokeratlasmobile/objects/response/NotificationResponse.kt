package com.braridor.pokeratlasmobile.objects.response

import android.content.Context
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Tournament

/**
 * A reminder for a tournament or a series. notifyAtOffset is how long before the start it fires,
 * as sent: a number and the unit's first letter, e.g. "2h" or "3d".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationResponse {
    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("notify_at")
    var notifyAt: String? = null

    @JsonProperty("notify_at_offset")
    var notifyAtOffset: String? = null

    @JsonProperty("tournament")
    var tournament: Tournament? = null

    @JsonProperty("series")
    var series: Series? = null

    /**
     * The offset as the reminder picker shows it, e.g. "2h" gives "2 hours" and "1d" gives
     * "1 day". Null without an offset; blank when the offset can't be read.
     */
    fun getNotifyAtDisplay(context: Context): String? {
        val offset = notifyAtOffset?.trim() ?: return null
        val quantity = offset.dropLast(1).toIntOrNull() ?: return ""
        val unit = when (offset.last().lowercaseChar()) {
            'h' -> context.getString(if (quantity == 1) R.string.hour else R.string.hours)
            'd' -> context.getString(if (quantity == 1) R.string.day else R.string.days)
            else -> return ""
        }
        return context.getString(R.string.fragment_reminder_bottom_sheet_picker_value_format, quantity, unit)
    }
}
