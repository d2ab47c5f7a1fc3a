/*
 * Checks that picking French in the language list saves it on the server, switches
 * LanguageManager's locale, stores it on the singleton and restarts the app at DispatchActivity.
 * tearDown puts the locale back to English, signs out and calls StandIn.fresh(), since the locale
 * and the singleton outlive the test.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.widget.ListView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.LanguageManager;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageActivityTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().signOut();
        ProfileTestUtil.signIn("player-token");
    }

    @After
    public void tearDown() {
        LanguageManager.updateLocale(Locale.ENGLISH, RuntimeEnvironment.getApplication());
        PokerAtlasSingleton.getInstance().signOut();
        StandIn.fresh();
    }

    @Test
    public void choosingFrenchSavesItOnTheServerAndRestartsInFrench() {
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.choose_language_recycler_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Français", list.getAdapter().getItem(1));

        // performItemClick on position 1, with a view taken from the adapter, drives the same
        // listener that a tap on the second row would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("choosing a language started nothing", next);
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        // The user row read back from the server, the locale manager and the singleton must all
        // agree on French.
        assertEquals("fr", ProfileTestUtil.serverUser().getPreferredLocale());
        assertEquals(Locale.FRENCH, LanguageManager.INSTANCE.getCurrentLocale());
        assertEquals("fr", PokerAtlasSingleton.getInstance().getPreferredLanguage());
    }
}
