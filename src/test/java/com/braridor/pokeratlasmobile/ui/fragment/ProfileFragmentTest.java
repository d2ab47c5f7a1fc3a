/*
 * Robolectric tests that open the profile from PokerAtlasActivity's right menu. Each test clears
 * UserManager's show cache and sets area 1 before building the activity, so the profile loads its
 * user during the test. The first test checks the user name and that the check-ins header starts
 * CheckInsActivity. The second opens the withdraw options dialog and checks that no dialog with
 * that tag comes back after the activity is recreated.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.CheckInsActivity;
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void profileShowsTheUserAndOpensCheckIns() {
        StandIn.fresh();
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        singleton.setAuthToken("player-token");
        // Clearing the cache makes the profile ask for the user again instead of reusing an
        // earlier result.
        UserManager.clearShowCache();
        Area area = new Area();
        area.setId(1);
        // The area is set before the activity is built, since setup runs its create and resume at
        // once.
        singleton.setArea(area);
        PokerAtlasActivity activity = Robolectric.buildActivity(PokerAtlasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PokerAtlasActivity.class)).setup().get();
        activity.findViewById(R.id.poker_atlas_right_menu_item_profile).performClick();
        assertTrue(StandIn.idleUntil(() -> {
            TextView name = activity.findViewById(R.id.profile_user_name_text);
            // The view is looked up on each poll, because the profile's views may not exist yet.
            return name != null && "player".contentEquals(name.getText());
        }));
        // Dropping the activities started so far leaves the check-ins tap's intent as the next one
        // read.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.profile_header_check_ins).performClick();
        assertEquals(CheckInsActivity.class.getName(), StandIn.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theWithdrawOptionsOpenWhenTheScreenTurnsCloseInsteadOfCrashing() {
        StandIn.fresh();
        Screens.signIn("player-token", "otr", "withdrawal");
        UserManager.clearShowCache();
        Area area = new Area();
        area.setId(1);
        PokerAtlasSingleton.getInstance().setArea(area);
        ActivityController<PokerAtlasActivity> screen = Robolectric.buildActivity(PokerAtlasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PokerAtlasActivity.class)).setup();
        screen.get().findViewById(R.id.poker_atlas_right_menu_item_profile).performClick();
        assertTrue(StandIn.idleUntil(() -> {
            View withdraw = screen.get().findViewById(R.id.withdraw_funds_button);
            return withdraw != null && withdraw.isShown();
        }));
        screen.get().findViewById(R.id.withdraw_funds_button).performClick();
        // Idling lets the dialog transaction run before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("WithdrawOptionsDialog"));
        // recreate destroys and rebuilds the activity, as a configuration change would; afterwards
        // the dialog must be absent rather than restored.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("WithdrawOptionsDialog"));
    }
}
