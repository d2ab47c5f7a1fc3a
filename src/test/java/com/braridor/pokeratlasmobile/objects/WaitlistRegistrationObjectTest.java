/*
 * Checks that a waitlist registration whose no-show countdown is missing or can't be read reports
 * itself as expired. withCountdown builds the registration with Jackson from JSON, in the same
 * form a server reply arrives in.
 */
package com.braridor.pokeratlasmobile.objects;

import com.braridor.pokeratlasmobile.objects.response.WaitlistRegisterResponse;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaitlistRegistrationObjectTest {

    private static WaitlistRegistrationObject withCountdown(String countdown) throws Exception {
        // A null countdown yields an empty object, so the response has neither a transaction id
        // nor a countdown.
        String json = countdown == null ? "{}" : "{\"transaction_id\":\"t1\",\"no_show_countdown\":\"" + countdown + "\"}";
        // Unknown fields are ignored, so partial JSON still reads into the response.
        WaitlistRegisterResponse response = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(json, WaitlistRegisterResponse.class);
        return new WaitlistRegistrationObject(null, response);
    }

    @Test
    public void missingOrUnreadableCountdownCountsAsExpired() throws Exception {
        assertTrue(withCountdown(null).shouldBeExpired());
        assertTrue(withCountdown("in ten minutes").shouldBeExpired());
    }
}
