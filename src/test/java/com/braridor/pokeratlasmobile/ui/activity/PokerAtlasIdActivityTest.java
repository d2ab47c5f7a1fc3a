/*
 * A Robolectric test of the ID card. It signs in, opens the first card in MyCardsActivity and
 * builds PokerAtlasIdActivity from the Intent that tap starts. It then waits for the card number
 * and wallet balance, and checks the name, that a QR image is set, and that the seekbar container
 * is hidden.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.braridor.pokeratlasmobile.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PokerAtlasIdActivityTest {

    @Test
    public void idCardShowsTheUserAndWalletWithoutProParts() {
        StandIn.fresh();
        signIn("player-token", "otr");
        MyCardsActivity cards = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.my_cards_recyclerView);
        // Waits until the card list has at least one row, so the tap below has a row to click.
        assertTrue(StandIn.idleUntil(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        Intent next = StandIn.nextStarted(cards);

        PokerAtlasIdActivity id = Robolectric.buildActivity(PokerAtlasIdActivity.class, next).setup().get();
        TextView number = id.findViewById(R.id.card_number_text);
        TextView wallet = id.findViewById(R.id.wallet_balance_text_activity_card);
        // Waits for both loaded values: card number "1" and wallet balance "$250.00".
        assertTrue(StandIn.idleUntil(() -> "1".contentEquals(number.getText()) && "$250.00".contentEquals(wallet.getText())));
        assertEquals("player", ((TextView) id.findViewById(R.id.card_name_text)).getText().toString());
        assertNotNull(((ImageView) id.findViewById(R.id.card_qrcode_image)).getDrawable());
        // The seekbar container is expected to be GONE on this card, as the test's name says, for
        // a card without Pro parts.
        assertEquals(View.GONE, id.findViewById(R.id.card_seekbar_container).getVisibility());
    }
}
