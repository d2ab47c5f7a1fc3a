/*
 * Tests the my-cards list for a player signed in with and without the otr argument. It also covers
 * the saved card's PIN dialog and detail screen, removal of that card, and the web page the
 * bankroll row opens. The cards helper waits until the adapter reports the expected count and the
 * RecyclerView has that many children, so getChildAt by index is valid afterwards. With otr there
 * are three rows, where row 1 shows the $250.00 balance and row 2 the saved card 7001234. Without
 * otr only two rows exist.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static com.braridor.pokeratlasmobile.Screens.find;
import static com.braridor.pokeratlasmobile.Screens.get;
import static com.braridor.pokeratlasmobile.Screens.signIn;
import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCardsActivityTest {

    @Before
    public void setUp() {
        // Called before each test, so every test signs in on its own.
        StandIn.fresh();
    }

    private static RecyclerView cards(MyCardsActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.my_cards_recyclerView);
        // Both counts are required, as the adapter can hold items before their views are laid out.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count));
        return list;
    }

    @Test
    public void myCardsShowsIdBankrollAndSavedCard() {
        signIn("player-token", "otr");
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        RecyclerView list = cards(activity, 3);
        assertTrue(texts(list.getChildAt(1)).contains("$250.00"));
        assertTrue(texts(list.getChildAt(2)).contains("7001234"));
    }

    @Test
    public void withoutOtrNoBankrollCard() {
        signIn("player-token");
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        // Without otr only two rows exist and none shows the $250.00 balance.
        assertFalse(texts(cards(activity, 2)).contains("$250.00"));
    }

    @Test
    public void savedCardOpensWithTypedPinKeepsItAndCanBeRemoved() {
        signIn("player-token", "otr");
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        cards(activity, 3).getChildAt(2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText pin = find(dialog.getWindow().getDecorView(), EditText.class);
        // The PIN field masks what is typed.
        assertTrue("the PIN is masked", pin.getTransformationMethod() instanceof PasswordTransformationMethod);
        pin.setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = StandIn.nextStarted(activity);
        // The typed PIN travels to the card screen in the pin extra.
        assertEquals("1234", next.getStringExtra("pin"));

        PlayerCardActivity card = Robolectric.buildActivity(PlayerCardActivity.class, next).setup().get();
        TextView name = card.findViewById(R.id.card_name_text);
        // The cardholder name loads asynchronously, so the number check waits for it.
        assertTrue(StandIn.idleUntil(() -> "Pat Rivera".equals(name.getText().toString())));
        assertEquals("7001234", ((TextView) card.findViewById(R.id.card_number_text)).getText().toString());

        // Removal goes through the action_remove menu item and then the confirm dialog.
        card.onOptionsItemSelected(new RoboMenuItem(R.id.action_remove));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.idleUntil(card::isFinishing));
        // get fetches the raw player_cards response; the number's absence shows the server dropped
        // the card.
        assertFalse(get("player-token", "/api/users/player_cards").contains("7001234"));
    }

    @Test
    public void bankrollOpensTheWalletPageWithTheAppsHeaders() {
        signIn("player-token", "otr");
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        cards(activity, 3).getChildAt(1).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(PokerAtlasWebViewPortrait.class.getName(), next.getComponent().getClassName());

        PokerAtlasWebViewPortrait page = Robolectric.buildActivity(PokerAtlasWebViewPortrait.class, next).setup().get();
        WebView web = page.findViewById(R.id.pokeratlas_webView);
        // The loaded URL must have a single path segment after /wallets/ and the query
        // layout=webview.
        assertTrue(shadowOf(web).getLastLoadedUrl().matches(".*/wallets/[^/]+\\?layout=webview"));
        // The X-App-Key header carries the auth token, here "player-token".
        assertEquals("player-token", shadowOf(web).getLastAdditionalHttpHeaders().get("X-App-Key"));
    }
}
