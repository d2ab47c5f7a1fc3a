package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.TournamentClockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveClocksFragmentTest {

    @Test
    public void areaClocksGroupedByVenueOpenTheClock() {
        StandIn.start();
        Venue[] venue = new Venue[1];
        VenuesManager.getVenueById(101, false, (VenuesManager.RequestListener<VenueResponse>) (response, page) -> venue[0] = response.getVenue());
        assertTrue(StandIn.idleUntil(() -> venue[0] != null));
        PokerAtlasSingleton.getInstance().setVenues(Collections.singletonList(venue[0]));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LiveClocksFragment.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root), StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(root).contains("Noon Deepstack") && texts(root).contains("Desert Star Casino");
        }));

        root.findViewById(R.id.live_tournament_item_clock_container).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(TournamentClockActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("liveTournament").contains("ds-1006"));
    }
}
