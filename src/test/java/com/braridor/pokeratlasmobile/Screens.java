package com.braridor.pokeratlasmobile;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: a signed-in user with the server's features, and the texts a screen shows. */
public final class Screens {
    private Screens() {
    }

    public static void signIn(String token, String... features) {
        PokerAtlasSingleton state = PokerAtlasSingleton.getInstance();
        state.setAuthToken(token);
        state.setFeatures(Arrays.asList(features));
        PokerAtlasSingleton.getDigitalPlayerCardWallet().getCache().setInitialized(false);
    }

    /** The venue page as the app opens it, once the button of the given id shows; the button is clicked. */
    public static PokerRoomActivity clickOnVenuePage(int venueId, int buttonId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PokerRoomActivity.Companion.startFor(venueId, caller);
        PokerRoomActivity room = Robolectric.buildActivity(PokerRoomActivity.class, StandIn.nextStarted(caller)).setup().get();
        View button = room.findViewById(buttonId);
        assertTrue(StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return button.getVisibility() == View.VISIBLE;
        }));
        button.performClick();
        return room;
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
