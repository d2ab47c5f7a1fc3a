/*
 * Checks that an old local wallet, whose cards are at venues without a card program, syncs for a
 * signed-in user, and that My cards then lists the synced numbers. The listener records each
 * card's number or the error message, so a failure shows up as an unequal list rather than a
 * timeout.
 */
package com.braridor.pokeratlasmobile.state;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.CardUser;
import com.braridor.pokeratlasmobile.ui.activity.MyCardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.braridor.pokeratlasmobile.Screens.signIn;
import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DigitalPlayerCardWalletTest {

    @Test
    public void anOldWalletOfCardsAtVenuesWithoutACardProgramSyncs() {
        // As the main screen syncs the old wallet once the user is signed in
        StandIn.fresh();
        signIn("junior-token");
        List<CardUser> oldWallet = new ArrayList<>();
        for (int venueId : new int[]{301, 201}) {
            CardUser card = new CardUser();
            card.setVenueId(venueId);
            // Each number is 8 followed by the venue id, so venues 301 and 201 give 8301 and 8201,
            // in the order the sync must return them.
            card.setNumber("8" + venueId);
            oldWallet.add(card);
        }
        List<String> synced = new ArrayList<>();
        PokerAtlasSingleton.getDigitalPlayerCardWallet().syncWallet(oldWallet, new DigitalPlayerCardWallet.CardsListener() {
            @Override
            public void onSuccess(List<CardUser> cards) {
                cards.forEach(c -> synced.add(c.getNumber()));
            }

            @Override
            public void onError(String errorMessage) {
                synced.add(errorMessage);
            }
        });
        assertTrue(StandIn.idleUntil(() -> !synced.isEmpty()));
        assertEquals(List.of("8301", "8201"), synced);

        // My cards shows them in the cards' default colours
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_cards_recyclerView);
        // texts collects only visible text views under the list, so this waits until each synced
        // number is actually on screen.
        assertTrue(StandIn.idleUntil(() -> texts(list).containsAll(synced)));
    }
}
