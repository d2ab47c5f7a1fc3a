/*
 * Tests waitlist registration at a venue against a fresh StandIn server. setUp grants location and
 * overlay permission, enables the GPS provider and reports no waitlist service as running. Helpers
 * build the venue from a JSON constant, simulate GPS fixes, read server rows by reflection and
 * fake ActivityManager's running services; the static ones are reused by other tests. One test
 * joins, updates and cancels a registration, checking the server row and the singleton after each
 * step; the other checks that the registration radius blocks a distant player but not an admin.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.WaitlistRegistrationObject;
import com.braridor.pokeratlasmobile.service.WaitlistService;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaitlistActivityTest {
    /**
     * Venue 101 as JSON: the 50 registration radius is the figure the far-away message quotes, and
     * the coordinates are what the simulated fixes are measured against.
     */
    static final String DESERT_STAR = "{\"id\":101,\"area_id\":1,\"name\":\"Desert Star Casino\",\"short_name\":\"Desert Star\","
            + "\"latitude\":36.1147,\"longitude\":-115.1728,\"allow_mobile_registration\":true,\"waitlist_minutes_allowed\":30,"
            + "\"waitlist_registration_radius\":50,\"waitlist_fence_radius\":1,\"business_status_cd\":0}";

    private StandInServer server;

    @Before
    public void setUp() {
        // A fresh server per test keeps rows from another test's join out of the stored-row
        // checks.
        server = StandIn.fresh();
        // Starting with no running service makes the first register count as a new registration,
        // not an update.
        serviceRunning(false);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public static Venue venue() throws Exception {
        // FAIL_ON_UNKNOWN_PROPERTIES is off, so JSON keys that Venue lacks are ignored instead of
        // throwing.
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(DESERT_STAR, Venue.class);
    }

    /** Rows of the stand-in server's store (read only, for asserting what the app caused). */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> rows(StandInServer server, String table, Predicate<JsonObject> test) throws Exception {
        // where is not public on StandInServer, so it is called reflectively; callers later
        // re-read the returned objects after app actions and rely on them tracking the store.
        Method where = StandInServer.class.getDeclaredMethod("where", String.class, Predicate.class);
        where.setAccessible(true);
        return (List<JsonObject>) where.invoke(server, table, test);
    }

    static void signIn(String token) {
        // The token is held on the app-wide singleton, so any activity built afterwards in the
        // same test uses the newest one.
        PokerAtlasSingleton.getInstance().setAuthToken(token);
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void fixAt(double lat, double lng) {
        // The fix carries the current time and a 5 m accuracy, giving a recent, precise reading on
        // the GPS provider that setUp enabled.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) ApplicationProvider.<Application>getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(location);
    }

    private static WaitlistActivity open(Intent intent) {
        return Robolectric.buildActivity(WaitlistActivity.class, intent).setup().get();
    }

    private static Intent joinIntent() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaitlistActivity.class);
        intent.putExtra("venue", new Gson().toJson(venue(), Venue.class));
        return intent;
    }

    /** What ActivityManager reports, which the app reads to tell an update from a new registration. */
    static void serviceRunning(boolean running) {
        ActivityManager am = (ActivityManager) ApplicationProvider.<Application>getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        if (running) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(ApplicationProvider.getApplicationContext(), WaitlistService.class);
            services.add(info);
        }
        shadowOf(am).setServices(services);
    }

    private static CheckBox checkBoxOf(WaitlistActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.wait_list_recyclerView);
        // Measuring and laying out the list in a 1000 by 2000 box creates view holders for the
        // first rows; without that, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.live_cash_game_item_checkbox);
    }

    @Test
    public void joinWithinRadiusThenUpdateThenCancel() throws Exception {
        signIn("player-token");
        WaitlistActivity activity = open(joinIntent());
        // 36.12, -115.17 is under half a mile from the venue's 36.1147, -115.1728, well inside the
        // 50-mile radius.
        fixAt(36.12, -115.17);
        Button register = activity.findViewById(R.id.wait_list_register_button);
        RecyclerView list = activity.findViewById(R.id.wait_list_recyclerView);
        // Registering needs both the location check to enable the button and more than one game
        // row loaded.
        assertTrue(StandIn.idleUntil(() -> register.isEnabled() && list.getAdapter().getItemCount() > 1));

        // Checking the first row selects G1, which the stored row's game_ids must then list alone.
        checkBoxOf(activity, 0).setChecked(true);
        register.performClick();
        assertTrue(StandIn.idleUntil(() -> PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject() != null));
        WaitlistRegistrationObject reg = PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject();
        List<JsonObject> stored = rows(server, "waitlist_registrations", o -> o.get("transaction_id").getAsString().equals(reg.getTransactionID()));
        assertEquals(1, stored.size());
        assertEquals("waiting", stored.get(0).get("status").getAsString());
        assertEquals("[\"G1\"]", stored.get(0).get("game_ids").toString());
        // A new registration also starts WaitlistService, which the shadow records as the next
        // started service.
        Intent service = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
        assertEquals(WaitlistService.class.getName(), service.getComponent().getClassName());
        activity.finish();

        // The update screen as the venue's Cash tab opens it for a held registration
        Intent update = joinIntent();
        // Passing the held game ids and transaction id makes the screen edit that registration
        // instead of creating one.
        update.putStringArrayListExtra("gameIds", reg.gameIds);
        update.putExtra("transactionId", reg.getTransactionID());
        WaitlistActivity again = open(update);
        RecyclerView list2 = again.findViewById(R.id.wait_list_recyclerView);
        assertTrue(StandIn.idleUntil(() -> list2.getAdapter().getItemCount() > 1));
        // The service must be reported as running before the second register so the app treats it
        // as an update.
        serviceRunning(true);
        checkBoxOf(again, 1).setChecked(true);
        ((Button) again.findViewById(R.id.wait_list_register_button)).performClick();
        assertTrue(StandIn.idleUntil(() -> PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject().gameIds.size() == 2));
        // stored still holds the row read after the join; its game_ids now list both games.
        assertEquals("[\"G1\",\"G2\"]", stored.get(0).get("game_ids").toString());

        again.findViewById(R.id.wait_list_cancel_button).performClick();
        // Confirming the cancel dialog sends the cancel; the singleton's registration then clears
        // and the row's status becomes cancelled.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.idleUntil(() -> PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject() == null));
        assertEquals("cancelled", stored.get(0).get("status").getAsString());
    }

    @Test
    public void registrationRadiusHoldsExceptForAdmins() throws Exception {
        signIn("player-token");
        WaitlistActivity far = open(joinIntent());
        // 36.17, -114.0 is about 65 miles east of the venue, outside the 50-mile radius, so the
        // dialog quotes that radius and register stays disabled.
        fixAt(36.17, -114.0);
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("You must be within 50.0 miles from Desert Star Casino"));
        assertFalse(((Button) far.findViewById(R.id.wait_list_register_button)).isEnabled());

        // With the admin token the same far fix still leaves register enabled, since admins are
        // exempt from the radius.
        signIn("admin-token");
        WaitlistActivity admin = open(joinIntent());
        fixAt(36.17, -114.0);
        Button register = admin.findViewById(R.id.wait_list_register_button);
        assertTrue(StandIn.idleUntil(register::isEnabled));
    }
}
