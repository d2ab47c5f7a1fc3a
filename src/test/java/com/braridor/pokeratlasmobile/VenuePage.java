package com.braridor.pokeratlasmobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;

import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the venue screens: a signed-in user, a clock that moves, and the stand-in server's store. */
public final class VenuePage {
    private VenuePage() {
    }

    public static void signIn(String token) {
        StandIn.start();
        PokerAtlasSingleton.getInstance().setAuthToken(token);
    }

    /** Like StandIn.idleUntil, but also moves the main looper's clock so delayed posts (Pandler.runIn) run. */
    public static boolean settle(BooleanSupplier done) {
        return StandIn.until(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)), done);
    }

    /** The venue page as the app opens it (startFor fetches the venue), once its action buttons are wired. */
    public static PokerRoomActivity open(int venueId) {
        return open(venueId, null);
    }

    /** The venue page on a default tab, as the screens that pass the venue extra and a defaultTab open it. */
    public static PokerRoomActivity open(int venueId, String defaultTab) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PokerRoomActivity.Companion.startFor(venueId, caller);
        Intent intent = StandIn.nextStarted(caller);
        if (defaultTab != null) {
            intent.putExtra("defaultTab", defaultTab);
        }
        PokerRoomActivity activity = Robolectric.buildActivity(PokerRoomActivity.class, intent).setup().get();
        if (!settle(() -> activity.getMVenue().getName().length() > 0
                && activity.findViewById(R.id.poker_room_fab_checkin).hasOnClickListeners())) {
            throw new AssertionError("venue page not ready");
        }
        return activity;
    }

    /** The next activity the given one starts, waiting through delayed posts. */
    public static Intent next(Activity activity) {
        final Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The title of the alert dialog on screen, or null. */
    public static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    /** The rows of one table of the stand-in server's store. */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> rows(String table) {
        try {
            Method all = StandInServer.class.getDeclaredMethod("all", String.class);
            all.setAccessible(true);
            return (List<JsonObject>) all.invoke(StandIn.start(), table);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the store holds a row of the table for user 1 (player) with the given field value. */
    public static boolean playerHas(String table, String field, int value) {
        return rows(table).stream().anyMatch(o -> o.get("user_id").getAsInt() == 1 && o.has(field) && o.get(field).getAsInt() == value);
    }
}
