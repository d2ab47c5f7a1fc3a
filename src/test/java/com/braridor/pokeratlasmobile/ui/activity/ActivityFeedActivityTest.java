/*
 * Opens the activity feed against the StandIn server with a signed-in token. It checks that the
 * first row's text is built as styled text with the actor's name coloured.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityFeedActivityTest {

    @Test
    public void feedShowsRecentActivityWithColouredNames() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        ActivityFeedActivity activity = Robolectric.buildActivity(ActivityFeedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_feed_recyclerView);
        // Waits for the feed to load at least four items and for the list to attach a child, since
        // the request completes asynchronously.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4 && list.getChildCount() > 0));
        list.measure(0, 0);
        // An explicit measure and layout at a fixed size makes sure the first row's views are
        // bound before their text is read.
        list.layout(0, 0, 1080, 4000);
        TextView body = list.getChildAt(0).findViewById(R.id.activity_body_text);
        CharSequence text = body.getText();
        assertTrue(text.toString(), text.toString().startsWith("player checked in at Desert Star"));
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        // Two foreground-colour spans are expected, and the first covers exactly the name at the
        // start of the text.
        assertEquals(2, spans.length);
        assertEquals("player", text.subSequence(((Spanned) text).getSpanStart(spans[0]), ((Spanned) text).getSpanEnd(spans[0])).toString());
    }
}
