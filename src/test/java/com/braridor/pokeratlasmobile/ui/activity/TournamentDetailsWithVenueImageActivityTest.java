package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.ReminderManager;
import com.braridor.pokeratlasmobile.objects.response.NotificationsResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.fragment.ReminderBottomSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsWithVenueImageActivityTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
    }

    private static TournamentDetailsWithVenueImageActivity open(int tournamentId) {
        Intent intent = new Intent().putExtra(TournamentDetailsBaseActivity.ARG_TOURNAMENT_ID, tournamentId);
        return Robolectric.buildActivity(TournamentDetailsWithVenueImageActivity.class, intent).setup().get();
    }

    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void inboxTournamentIdShowsHeaderAndInfoCards() {
        TournamentDetailsWithVenueImageActivity activity = open(1001);
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root), StandIn.idleUntil(() -> texts(root).contains("Daily $140 No Limit Hold'em") && texts(root).contains("$5,000")));
        String shown = texts(root);
        assertTrue(shown, shown.contains("Desert Star Casino"));
        assertTrue(shown, shown.contains("20,000"));
    }

    @Test
    public void reminderSheetDeletesTheExistingReminder() {
        TournamentDetailsWithVenueImageActivity activity = open(1002);
        assertTrue(StandIn.idleUntil(() -> activity.findViewById(R.id.header_series_actions_buttons_set_reminder) != null));
        activity.findViewById(R.id.header_series_actions_buttons_set_reminder).performClick();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ReminderBottomSheet") != null);
        ReminderBottomSheetFragment sheet = (ReminderBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("ReminderBottomSheet");
        View delete = sheet.requireView().findViewById(R.id.fragment_reminder_bottom_sheet_delete_reminder_button);
        assertTrue(StandIn.idleUntil(delete::isShown));
        delete.performClick();
        assertTrue(StandIn.idleUntil(() -> !sheet.isAdded()));

        NotificationsResponse[] left = new NotificationsResponse[1];
        ReminderManager.INSTANCE.getReminders(new ReminderManager.RequestListener<NotificationsResponse>() {
            @Override
            public void onFinished(NotificationsResponse responseObject) {
                left[0] = responseObject;
            }
        });
        assertTrue(StandIn.idleUntil(() -> left[0] != null));
        assertEquals(0, left[0].getNotifications().size());
    }
}
