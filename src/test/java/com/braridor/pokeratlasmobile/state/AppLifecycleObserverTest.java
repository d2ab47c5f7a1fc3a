/*
 * Checks that a process resume makes AppLifecycleObserver fetch the server's status and show the
 * matching dialog over the current screen. The cases are force upgrade when min_version is above
 * the app's version, upcoming maintenance with the server's message, and down for maintenance.
 * Each test restarts the server and edits its private config object by reflection, so the next
 * request sees the change without another restart. shown and text read the title or message of the
 * latest showing dialog. tearDown restarts from the seed so edited config doesn't reach the next
 * test.
 */
package com.braridor.pokeratlasmobile.state;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.StartApp;
import com.braridor.pokeratlasmobile.ui.activity.ResponsibleGamblingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleObserverTest {

    @After
    public void tearDown() {
        StandIn.fresh();
    }

    @Test
    public void foregroundRefreshShowsForceUpgradeOrUpcomingMaintenanceAsTheServerSays() throws Exception {
        JsonObject config = config(StandIn.fresh());
        // The test expects 999.0 to be above the app's version, so the force-upgrade title must
        // appear.
        config.addProperty("min_version", "999.0");
        ResponsibleGamblingActivity activity = Robolectric.buildActivity(ResponsibleGamblingActivity.class).setup().get();
        new AppLifecycleObserver().onResume(ProcessLifecycleOwner.get());
        assertTrue(StandIn.idleUntil(() -> shown(activity.getString(R.string.force_update_title))));

        // The upgrade dialog is dismissed and min_version lowered to 1.0, so the second resume
        // reaches the maintenance case instead of showing the upgrade again.
        ShadowDialog.getLatestDialog().dismiss();
        config.addProperty("min_version", "1.0");
        config.getAsJsonObject("app_status").addProperty("maintenance", true);
        config.getAsJsonObject("app_status").addProperty("maintenance_message", "Down Sunday 2-4 AM");
        new AppLifecycleObserver().onResume(ProcessLifecycleOwner.get());
        assertTrue(StandIn.idleUntil(() -> shown("Down Sunday 2-4 AM")));
        // The message alone could sit in either field, so checking the title pins down which
        // dialog is showing.
        assertEquals(activity.getString(R.string.upcoming_maintenance_title), text(androidx.appcompat.R.id.alertTitle));
    }

    @Test
    public void aServerDownForMaintenanceShowsTheMaintenanceDialog() throws Exception {
        config(StandIn.fresh()).addProperty("down_for_maintenance", true);
        ResponsibleGamblingActivity activity = Robolectric.buildActivity(ResponsibleGamblingActivity.class).setup().get();
        new AppLifecycleObserver().onResume(ProcessLifecycleOwner.get());
        assertTrue(StandIn.idleUntil(() -> shown(activity.getString(R.string.down_for_maintenance_message))));
    }

    @Test
    public void theProcessStartedAsTheStartCommandDoesLoadsTheStatusOnTheFirstResume() throws Exception {
        JsonObject status = config(StandIn.fresh()).getAsJsonObject("app_status");
        status.addProperty("maintenance", true);
        status.addProperty("maintenance_message", "Down Sunday 2-4 AM");
        // No onResume call is made here: startProcess starts the process lifecycle, and building
        // the screen triggers the first resume, which loads the status.
        StartApp.startProcess();
        ActivityController<ResponsibleGamblingActivity> screen = Robolectric.buildActivity(ResponsibleGamblingActivity.class).setup();
        assertTrue(StandIn.idleUntil(() -> shown("Down Sunday 2-4 AM")));
        // The process lifecycle outlives this test: leave it stopped for the next ones
        screen.pause().stop().destroy();
        // One second of looper time lets the lifecycle events from destroy run before the next
        // test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean shown(String text) {
        // Each check advances the looper six seconds, so posts delayed within that window run
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return text.equals(text(androidx.appcompat.R.id.alertTitle)) || text.equals(text(android.R.id.message));
    }

    private static String text(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        // An absent or hidden dialog, or a missing view, reads as an empty string rather than
        // null.
        return view == null ? "" : String.valueOf(view.getText());
    }

    private static JsonObject config(StandInServer server) throws Exception {
        Field field = StandInServer.class.getDeclaredField("config");
        field.setAccessible(true);
        return (JsonObject) field.get(server);
    }
}
