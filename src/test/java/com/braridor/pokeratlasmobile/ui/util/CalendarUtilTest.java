/*
 * Robolectric test of CalendarUtil.openAddToCalendar. The call asks for read and write calendar
 * access and opens the event editor only once both are granted. assertNoEditor drains every intent
 * started so far, which also leaves the queue empty for the next read.
 */
package com.braridor.pokeratlasmobile.ui.util;

import android.Manifest;
import android.content.Intent;
import android.provider.CalendarContract;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {

    /** Only the permission request is started, never the editor. */
    private static void assertNoEditor(AppCompatActivity activity) {
        Intent started;
        // Draining the whole queue matters: a later getNextStartedActivity then sees only the
        // intents from the next call.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            assertNotEquals(Intent.ACTION_EDIT, started.getAction());
        }
    }

    @Test
    public void addingAsksForCalendarAccessFirstThenOpensTheEventEditor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The end time is the start plus 3,600,000 ms, which is one hour.
        Date start = new Date(1_800_000_000_000L);
        CalendarUtil.CalendarEvent event = new CalendarUtil.CalendarEvent("Daily 200 NLH - Desert Star", start,
                new Date(start.getTime() + 3_600_000L), null, "1 Strip Ave");

        CalendarUtil.INSTANCE.openAddToCalendar(activity, event);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both permissions go in one request, made with code 1107.
        assertEquals(1107, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, asked.requestedPermissions);
        assertNoEditor(activity);
        assertFalse(CalendarUtil.INSTANCE.calendarEventExists(activity, event));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        CalendarUtil.INSTANCE.openAddToCalendar(activity, event);
        // Read access alone is not enough, so the editor still stays closed.
        assertNoEditor(activity);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        CalendarUtil.INSTANCE.openAddToCalendar(activity, event);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, editor.getAction());
        assertEquals("vnd.android.cursor.item/event", editor.getType());
        assertEquals("Daily 200 NLH - Desert Star", editor.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("1 Strip Ave", editor.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // Begin and end are passed as epoch milliseconds, matching the event's Date values.
        assertEquals(start.getTime(), editor.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(start.getTime() + 3_600_000L, editor.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // The event's null description reaches the editor as an empty string.
        assertEquals("", editor.getStringExtra(CalendarContract.Events.DESCRIPTION));
    }
}
