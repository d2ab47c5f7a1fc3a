/*
 * Builds tournament detail cards with TournamentDetailsBuilder and checks the texts they show. The
 * cases are the buy-in card for a bounty event and for a restart, a restart's format card, and the
 * info card's event number. A further case checks that an unknown event type gets no info card.
 */
package com.braridor.pokeratlasmobile.widget;

import android.content.Context;

import com.braridor.pokeratlasmobile.objects.Tournament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets up a base tournament with a 160 total, a 100 buy-in and a 10 admin fee in en-US; only
     * the event type varies. Each test then adds the fields it checks.
     */
    private static Tournament tournament(int eventType) {
        Tournament t = new Tournament();
        t.setEventTypeCd(eventType);
        t.setCurrencyLocale("en-US");
        t.setTotalBuyIn("160");
        t.setBuyIn("100");
        t.setAdminFee("10");
        t.setStartingChips("20000");
        return t;
    }

    @Test
    public void buyInCardSplitsTheBountyAndARestartShowsOnlyItsTitle() {
        Tournament bounty = tournament(0);
        bounty.setBounties(true);
        bounty.setBountyAmount("50");
        List<String> shown = texts(TournamentDetailsBuilder.buildBuyinDetails(context, bounty));
        // The 160 total is shown alone, while the 100 buy-in and the 50 bounty appear as a sum.
        // The admin fee has its own labelled line, and in en-US no amount shows cents.
        assertTrue(shown.toString(), shown.containsAll(List.of("$160", "$100 + $50", "Admin fee: $10")));

        // The tournament with event type 3 is treated as a restart. Its buy-in card carries only
        // the Restart title without amounts, and it has no format card.
        Tournament restart = tournament(3);
        shown = texts(TournamentDetailsBuilder.buildBuyinDetails(context, restart));
        assertTrue(shown.toString(), shown.contains("Restart"));
        assertFalse(shown.toString(), shown.contains("$160") || shown.contains("Admin fee: $10"));
        assertNull(TournamentDetailsBuilder.buildFormat(context, restart));
    }

    @Test
    public void eventNumberGetsOnePrefixAndAnUnknownEventTypeHasNoInfoCard() {
        Tournament t = tournament(0);
        t.setEventNumber("12");
        assertTrue(texts(TournamentDetailsBuilder.buildTournamentInfo(context, t)).contains("Event #12"));
        // A number that already has the prefix is shown as is, not as "Event #Event #12".
        t.setEventNumber("Event #12");
        assertTrue(texts(TournamentDetailsBuilder.buildTournamentInfo(context, t)).contains("Event #12"));
        // With event type -1, buildTournamentInfo returns null instead of a card.
        assertNull(TournamentDetailsBuilder.buildTournamentInfo(context, tournament(-1)));
    }
}
