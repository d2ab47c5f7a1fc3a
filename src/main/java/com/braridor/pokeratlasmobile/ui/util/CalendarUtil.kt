package com.braridor.pokeratlasmobile.ui.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Date

object CalendarUtil {
    data class CalendarEvent(
        val title: String,
        val startDate: Date,
        val endDate: Date,
        val url: String?,
        val location: String?
    )

    /**
     * Opens the device's calendar app with an event to add. Requests the calendar permissions instead if they are missing.
     *
     * @param context The context from which this function is called.
     * @param calendarEvent The [CalendarEvent] to add to the calendar.
     */
    fun openAddToCalendar(context: Context, calendarEvent: CalendarEvent) {
        /**
         * Without both read and write permission, no event is opened. The caller must call again
         * after the grant.
         */
        if (!hasCalendarPermissions(context)) {
            // Only an Activity that also receives permission results gets a request. Any other
            // context returns silently.
            if (context is ActivityCompat.OnRequestPermissionsResultCallback && context is Activity) {
                ActivityCompat.requestPermissions(
                    context as Activity,
                    getCalendarPermissionsToRequest(),
                    1107
                )
            }
            return
        }

        val intent = Intent(Intent.ACTION_EDIT).apply {
            type = "vnd.android.cursor.item/event"
            putExtra(CalendarContract.Events.TITLE, calendarEvent.title)
            putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEvent.location)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEvent.startDate.time)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEvent.endDate.time)
            // The event URL goes into the description. A null URL becomes an empty description.
            putExtra(CalendarContract.Events.DESCRIPTION, calendarEvent.url ?: "")
        }
        context.startActivity(intent)
    }

    /**
     * Checks if a calendar event already exists in the user's calendar.
     *
     * @param context The context from which this function is called.
     * @param calendarEvent The [CalendarEvent] to check.
     * @return `true` if the event exists, `false` otherwise.
     */
    fun calendarEventExists(context: Context, calendarEvent: CalendarEvent): Boolean {
        // Without READ_CALENDAR, this reports false instead of querying.
        val permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
        if (permissionCheckResult != PackageManager.PERMISSION_GRANTED) {
            return false
        }

        val projection = arrayOf(CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART)
        // A match needs the exact title and the exact start time in epoch milliseconds.
        val selection = "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DTSTART} = ?"
        val selectionArgs = arrayOf(calendarEvent.title, calendarEvent.startDate.time.toString())
        val cursor = context.contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)
        // A null cursor counts as not found. use closes the cursor.
        return cursor?.use { it.count > 0 } ?: false
    }

    /**
     * Opens the device's calendar app at the start time of an existing event.
     *
     * @param context The context from which this function is called.
     * @param calendarEvent The [CalendarEvent] to open.
     */
    fun openExistingEvent(context: Context, calendarEvent: CalendarEvent) {
        // This URI opens the calendar at the event's start time, not at the event itself.
        val eventUri = Uri.parse("content://com.android.calendar/time/" + calendarEvent.startDate.time)

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = eventUri
            // NEW_TASK lets a non-Activity context start the calendar.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun hasCalendarPermissions(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
               ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    fun getCalendarPermissionsToRequest(): Array<out String> {
        return arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }
}
