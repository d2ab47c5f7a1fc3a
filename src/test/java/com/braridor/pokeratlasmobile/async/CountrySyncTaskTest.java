/*
 * Checks that the country table filled by CountrySyncTask holds the same countries
 * EditProfileActivity offers. The sync runs first, then CountryQueryTask reads every row back, and
 * the two are compared as sets, so order and duplicates don't matter.
 */
package com.braridor.pokeratlasmobile.async;

import android.content.Context;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Country;
import com.braridor.pokeratlasmobile.ui.activity.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CountrySyncTaskTest {

    @Test
    public void countryTableFromTheAssetHoldsTheEditProfileCountries() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] synced = new boolean[1];
        // The callback only sets a flag, held in a one-element array so the lambda can write it;
        // idleUntil pumps the main looper until it is set or about 10 s pass.
        new CountrySyncTask(context, () -> synced[0] = true).execute();
        assertTrue(StandIn.idleUntil(() -> synced[0]));
        @SuppressWarnings("unchecked") List<Country>[] result = new List[1];
        // The cast through List<?> turns the listener's list into List<Country>, and the query
        // starts only after the sync has called back, so it reads the filled table.
        new CountryQueryTask(context, countries -> result[0] = (List<Country>) (List<?>) countries).getAllCountries().execute();
        assertTrue(StandIn.idleUntil(() -> result[0] != null));
        assertEquals(new HashSet<>(new EditProfileActivity().getCountries()), new HashSet<>(result[0]));
    }
}
