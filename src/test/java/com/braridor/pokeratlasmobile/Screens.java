package com.braridor.pokeratlasmobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Test helper: a signed-in user with the server's features, and the texts a screen shows. */
public final class Screens {
    private Screens() {
    }

    public static void signIn(String token, String... features) {
        StandIn.start();
        PokerAtlasSingleton state = PokerAtlasSingleton.getInstance();
        state.setAuthToken(token);
        state.setFeatures(Arrays.asList(features));
        PokerAtlasSingleton.getDigitalPlayerCardWallet().getCache().setInitialized(false);
    }

    /** The venue page as the app opens it (startFor fetches the venue), once its action buttons are wired. */
    public static PokerRoomActivity openVenuePage(int venueId) {
        return openVenuePage(venueId, null);
    }

    /** The venue page on a default tab, as the screens that pass the venue extra and a defaultTab open it. */
    public static PokerRoomActivity openVenuePage(int venueId, String defaultTab) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PokerRoomActivity.Companion.startFor(venueId, caller);
        Intent intent = StandIn.nextStarted(caller);
        if (defaultTab != null) {
            intent.putExtra("defaultTab", defaultTab);
        }
        PokerRoomActivity activity = Robolectric.buildActivity(PokerRoomActivity.class, intent).setup().get();
        if (!StandIn.settle(() -> activity.getMVenue().getName().length() > 0
                && activity.findViewById(R.id.poker_room_fab_checkin).hasOnClickListeners())) {
            throw new AssertionError("venue page not ready");
        }
        return activity;
    }

    /** The venue page as the app opens it, once the button of the given id shows; the button is clicked. */
    public static PokerRoomActivity clickOnVenuePage(int venueId, int buttonId) {
        PokerRoomActivity room = openVenuePage(venueId);
        View button = room.findViewById(buttonId);
        assertTrue(StandIn.settle(() -> button.getVisibility() == View.VISIBLE));
        button.performClick();
        return room;
    }

    /** The title of the alert dialog on screen, or null. */
    public static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    /** Whether the player's record on the server lists, in the given list, an entry with the field's value. */
    public static boolean playerHas(String list, String field, int value) {
        JsonObject user = JsonParser.parseString(get("player-token", "/api/users/show")).getAsJsonObject().getAsJsonObject("user");
        return user.getAsJsonArray(list).asList().stream().anyMatch(o -> o.getAsJsonObject().get(field).getAsInt() == value);
    }

    /** The server's answer to a GET of the path as the user of the token, as text. */
    public static String get(String token, String path) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(StandIn.start().baseUrl() + path).openConnection();
            http.setRequestProperty("X-App-Key", token);
            try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The texts of the visible text views under the view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The first view of the given type under the view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The words of the tabs' own views that their text view cuts, or whose tab is narrower than its share of the bar. */
    public static List<String> cutTabWords(TabLayout tabs) {
        List<String> cut = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView word = find(tabs.getTabAt(i).getCustomView(), TextView.class);
            if (word.getWidth() < word.getPaint().measureText(word.getText().toString()) + word.getTotalPaddingLeft() + word.getTotalPaddingRight()
                    || word.getHeight() < word.getLayout().getHeight() + word.getTotalPaddingTop() + word.getTotalPaddingBottom()
                    || tabs.getTabAt(i).view.getWidth() < tabs.getWidth() / tabs.getTabCount() - 1) {
                cut.add(word.getText().toString());
            }
        }
        return cut;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
