/*
 * Checks that DateUtil parses server timestamps in several offset spellings to one instant, and
 * that it formats start and registration times in a venue's time zone. It also checks what
 * malformed input returns.
 */
package com.braridor.pokeratlasmobile.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void serverOffsetFormsParseToTheSameInstant() {
        Date numeric = DateUtil.fromISO8601("2024-03-05T19:00:00.000-0800");
        // 19:00 at -08:00 is 03:00 UTC on 2024-03-06, which is 1709694000000 ms since the epoch.
        assertEquals(1709694000000L, numeric.getTime());
        assertEquals(numeric, DateUtil.fromISO8601("2024-03-05T19:00:00.000-08:00"));
        assertEquals(numeric, DateUtil.fromISO8601("2024-03-06T03:00:00.000Z"));
        assertEquals(numeric, DateUtil.serverDate("2024-03-06T03:00:00.000+0000"));
        assertNull(DateUtil.fromISO8601("next Tuesday"));
        assertNull(DateUtil.serverDate(null));
    }

    @Test
    public void startAndRegTimesShowInTheVenueTimeZone() {
        // 03:00 UTC on that date is 19:00 in Los Angeles and 22:00 in New York, since both zones
        // are still on standard time.
        assertEquals("7:00 PM", DateUtil.formatStartTimeFromUtc("2024-03-06T03:00:00.000+0000", "America/Los_Angeles"));
        assertEquals("10:00 PM", DateUtil.formatStartTimeFromUtc("2024-03-06T03:00:00.000+0000", "America/New_York"));
        assertEquals("9:30 PM", DateUtil.formatRegTimeFromUtc("2024-03-05T21:30:00.000-08:00", "America/Los_Angeles"));
        // Bad input differs by method: the registration formatter gives an empty string for
        // garbage, while the start formatter gives null for an empty string.
        assertEquals("", DateUtil.formatRegTimeFromUtc("garbage", "America/Los_Angeles"));
        assertNull(DateUtil.formatStartTimeFromUtc("", "America/Los_Angeles"));
    }
}
