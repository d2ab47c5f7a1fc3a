package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AreaSearchActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        PokerAtlasSingleton.getInstance().signOut();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
    }

    @After
    public void tearDown() {
        PokerAtlasSingleton.getInstance().signOut();
    }

    @Test
    public void aSearchWithoutAreaSaysSoAndKeepsTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaSearchActivity.class).putExtra("changeArea", true);
        AreaSearchActivity activity = Robolectric.buildActivity(AreaSearchActivity.class, intent).setup().get();

        activity.onQueryTextSubmit("Nowhere");
        assertTrue(StandIn.idleUntil(() -> activity.getString(R.string.no_rooms_for_query).equals(message())));
        assertNull(PokerAtlasSingleton.getInstance().getArea());
        assertFalse(activity.isFinishing());
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text == null ? "" : String.valueOf(text.getText());
    }
}
