/*
 * Signs a player into PokerAtlasSingleton with a token and the user freshly fetched through
 * UserManager, and provides a visible-text search over a view tree for the account screen tests.
 * The fetch reports through a callback, so it is made blocking by waiting with StandIn.idleUntil
 * until either callback has run.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

/** Test helper for the account screens: a signed-in user and the user as the server holds it. */
final class ProfileTestUtil {
    private ProfileTestUtil() {
    }

    static void signIn(String token) {
        PokerAtlasSingleton.getInstance().setAuthToken(token);
        // The token is stored before the fetch, and whatever serverUser returns, null included,
        // becomes the singleton's user.
        PokerAtlasSingleton.getInstance().setUser(serverUser());
    }

    /** The signed-in user as the server returns it now, or null on an error answer. */
    static User serverUser() {
        // One-element arrays let the anonymous listener write its results, since captured locals
        // must be effectively final.
        final User[] user = new User[1];
        final boolean[] done = new boolean[1];
        UserManager.clearShowCache();
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                user[0] = response == null ? null : response.getUser();
                done[0] = true;
            }

            @Override
            public void onError(String message, String code) {
                done[0] = true;
            }
        }, false);
        // The wait's result is ignored. If neither callback runs, user[0] stays null and null is
        // returned.
        StandIn.idleUntil(() -> done[0]);
        return user[0];
    }

    /**
     * Depth-first search for a view showing exactly this text. A view that is not VISIBLE is
     * rejected along with its whole subtree, so a matching TextView inside a GONE container gives
     * false.
     */
    static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
