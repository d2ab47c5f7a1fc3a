/*
 * Robolectric tests for the tournament details screen with venue image, opened either by
 * tournament id or with the Gson extras the upcoming list builds. setUp starts from
 * StandIn.fresh() and stores player-token as the auth token. Helpers load the server's feature
 * flags, press the register button and fetch the page it opens, and flatten a view tree into text
 * for the assertions. The tests cover the header and info cards, deleting an existing reminder
 * from the reminder sheet, the register button showing only after the OTR feature is loaded, and a
 * purchased tournament's receipt page.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.AppsManager;
import com.braridor.pokeratlasmobile.network.ReminderManager;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.NotificationsResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.fragment.ReminderBottomSheetFragment;
import com.google.gson.Gson;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsWithVenueImageActivityTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        // Only the token is set here; tests that need a signed-in account call Screens.signIn
        // themselves.
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
    }

    private static TournamentDetailsWithVenueImageActivity open(int tournamentId) {
        // Only the id is passed, so the screen has to fetch the tournament itself.
        Intent intent = new Intent().putExtra(TournamentDetailsBaseActivity.ARG_TOURNAMENT_ID, tournamentId);
        return Robolectric.buildActivity(TournamentDetailsWithVenueImageActivity.class, intent).setup().get();
    }

    /** The details screen's intent as the upcoming list builds it (tournament and its venue, none there, as Gson extras). */
    static Intent fromList(Class<?> screen, int tournamentId) {
        // A one-element array lets the callback hand its response out of the lambda, and the page
        // argument is ignored.
        TournamentResponse[] got = new TournamentResponse[1];
        TournamentsManager.getTournamentById(tournamentId, (response, page) -> got[0] = response);
        assertTrue(StandIn.idleUntil(() -> got[0] != null));
        Tournament t = got[0].getTournament();
        // Gson turns the null venue into the JSON text null, so the screen opens with no venue.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tournament", new Gson().toJson(t, Tournament.class))
                .putExtra("venue", new Gson().toJson(null, Venue.class));
    }

    /** The features as the signed-in app loads them from the server (DispatchActivity). */
    private static void loadServerFeatures() {
        // The failure callback does nothing; on success the features go into the singleton, and
        // the wait below then requires OTR mode to be on.
        AppsManager.INSTANCE.getFeatures(() -> Unit.INSTANCE, f -> {
            PokerAtlasSingleton.getInstance().setFeatures(f.getFeatures());
            return Unit.INSTANCE;
        });
        assertTrue(StandIn.idleUntil(() -> PokerAtlasApp.Companion.getHasOTRMode()));
    }

    /** The web page the register/receipt button opens, as the server serves it to the user. */
    private static String pageOpenedBy(TournamentDetailsWithVenueImageActivity activity, String token) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.tournament_details_register_button).performClick();
        Intent page = StandIn.nextStarted(activity);
        assertEquals(PokerAtlasWebViewPortrait.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // Returns the URL, a newline, then the page body fetched as the given token; the path is
        // the URL with the base URL cut off its front, so the URL must start with that base.
        return url + "\n" + Screens.get(token, url.substring(StandIn.start().baseUrl().length()));
    }

    public static String texts(View view) {
        // A TextView yields its text plus a newline, a ViewGroup yields its children's text
        // depth-first in child order, and any other view yields an empty string.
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
        // The title and prize appearing from an id-only open show that the screen fetched
        // tournament 1001 itself.
        assertTrue(texts(root), StandIn.idleUntil(() -> texts(root).contains("Daily $140 No Limit Hold'em") && texts(root).contains("$5,000")));
        String shown = texts(root);
        assertTrue(shown, shown.contains("Desert Star Casino"));
        assertTrue(shown, shown.contains("20,000"));
    }

    @Test
    public void reminderSheetDeletesTheExistingReminder() {
        // Opens tournament 1002, which already has a reminder for player-token, so the sheet
        // offers delete.
        TournamentDetailsWithVenueImageActivity activity = open(1002);
        assertTrue(StandIn.idleUntil(() -> activity.findViewById(R.id.header_series_actions_buttons_set_reminder) != null));
        activity.findViewById(R.id.header_series_actions_buttons_set_reminder).performClick();
        // The wait is not asserted; the cast and requireView below fail anyway if the sheet never
        // appears.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ReminderBottomSheet") != null);
        ReminderBottomSheetFragment sheet = (ReminderBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("ReminderBottomSheet");
        View delete = sheet.requireView().findViewById(R.id.fragment_reminder_bottom_sheet_delete_reminder_button);
        assertTrue(StandIn.idleUntil(delete::isShown));
        delete.performClick();
        // The sheet being removed marks the delete as done before the server is asked for
        // reminders.
        assertTrue(StandIn.idleUntil(() -> !sheet.isAdded()));

        NotificationsResponse[] left = new NotificationsResponse[1];
        ReminderManager.INSTANCE.getReminders(new ReminderManager.RequestListener<NotificationsResponse>() {
            @Override
            public void onFinished(NotificationsResponse responseObject) {
                left[0] = responseObject;
            }
        });
        assertTrue(StandIn.idleUntil(() -> left[0] != null));
        // An empty reminder list for player-token shows the delete reached the server.
        assertEquals(0, left[0].getNotifications().size());
    }

    @Test
    public void registerButtonOnlyWithOtrOpensTheRegistrationPage() {
        Screens.signIn("admin-token");
        ActivityController<TournamentDetailsWithVenueImageActivity> screen =
                Robolectric.buildActivity(TournamentDetailsWithVenueImageActivity.class, fromList(TournamentDetailsWithVenueImageActivity.class, 1001)).setup();
        View root = screen.get().findViewById(android.R.id.content);
        View register = screen.get().findViewById(R.id.tournament_details_register_button);
        assertTrue(StandIn.settle(() -> texts(root).contains("$5,000")));
        // Signed in as admin-token, with the tournament shown but no features loaded, the register
        // button stays hidden.
        assertFalse(register.isShown());

        loadServerFeatures();
        // Cycling through pause, stop, restart and resume makes the existing screen pick up the
        // loaded features without being rebuilt.
        screen.pause().stop().restart().resume();
        assertTrue(StandIn.idleUntil(register::isShown));
        String page = pageOpenedBy(screen.get(), "admin-token");
        // The register page is the tournament's slug path plus /register, with layout=webview and
        // topid=ds-daily-140 as its query.
        assertTrue(page, page.startsWith(StandIn.start().baseUrl() + "/poker-tournament/desert-star-daily-140/register?layout=webview&topid=ds-daily-140\n"));
        assertTrue(page, page.contains("<h1>Register: Daily $140 No Limit Hold'em</h1>"));
    }

    @Test
    public void purchasedTournamentOpensItsReceipt() {
        Screens.signIn("player-token");
        // Features are loaded before the screen opens, so its first layout can already show the
        // button.
        loadServerFeatures();
        TournamentDetailsWithVenueImageActivity activity = Robolectric.buildActivity(TournamentDetailsWithVenueImageActivity.class,
                fromList(TournamentDetailsWithVenueImageActivity.class, 1001)).setup().get();
        TextView button = activity.findViewById(R.id.tournament_details_register_button);
        // For player-token's purchased tournament the button shows the view-receipt text instead
        // of register.
        assertTrue(StandIn.idleUntil(() -> button.isShown() && button.getText().toString().equals(activity.getString(R.string.tournament_details_view_receipt))));
        String page = pageOpenedBy(activity, "player-token");
        // The receipt id is TP-1001-1, and the query after the question mark is not checked here.
        assertTrue(page, page.startsWith(StandIn.start().baseUrl() + "/poker-tournament/desert-star-daily-140/receipts/TP-1001-1?"));
        assertTrue(page, page.contains("<h1>Receipt TP-1001-1</h1>"));
    }
}
