package com.braridor.pokeratlasmobile.objects;

import com.braridor.pokeratlasmobile.objects.response.WaitlistRegisterResponse;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaitlistRegistrationObjectTest {

    private static WaitlistRegistrationObject withCountdown(String countdown) throws Exception {
        String json = countdown == null ? "{}" : "{\"transaction_id\":\"t1\",\"no_show_countdown\":\"" + countdown + "\"}";
        WaitlistRegisterResponse response = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(json, WaitlistRegisterResponse.class);
        return new WaitlistRegistrationObject(null, response);
    }

    private static String utc(long offsetMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void countdownInEveryOffsetFormParses() throws Exception {
        long tenMinutes = 10 * 60 * 1000;
        assertFalse(withCountdown(utc(tenMinutes, "yyyy-MM-dd'T'HH:mm:ss.SSS") + "+0000").shouldBeExpired());
        assertFalse(withCountdown(utc(tenMinutes, "yyyy-MM-dd'T'HH:mm:ss.SSS") + "Z").shouldBeExpired());
        assertFalse(withCountdown(utc(tenMinutes, "yyyy-MM-dd'T'HH:mm:ss.SSS") + "+00:00").shouldBeExpired());
        assertTrue(withCountdown(utc(-tenMinutes, "yyyy-MM-dd'T'HH:mm:ss.SSS") + "Z").shouldBeExpired());
    }

    @Test
    public void missingOrUnreadableCountdownCountsAsExpired() throws Exception {
        assertTrue(withCountdown(null).shouldBeExpired());
        assertTrue(withCountdown("in ten minutes").shouldBeExpired());
    }
}
