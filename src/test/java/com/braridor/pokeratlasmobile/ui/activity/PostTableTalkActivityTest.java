/*
 * Drives the table-talk screens against the server at StandIn's base URL, then reads that server's
 * JSON directly to confirm what arrived. A post needs a category picked first, which reveals the
 * form, and it needs a title. Comments are sent from CommentActivity, built from a post fetched
 * off the server. Titles and bodies carry System.nanoTime(), so a check on the shared feed can
 * only match text this run sent. Room tags are added through the autocomplete field until six are
 * present, then the field is disabled, and their ids must reach the server in the order they were
 * picked.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostTableTalkActivityTest {
    /**
     * StandIn's base URL, set in setUp and used with get to read the server's answers.
     */
    private String base;

    @Before
    public void setUp() {
        base = StandIn.start().baseUrl();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
    }

    /**
     * Reads the whole response at url as UTF-8. Try-with-resources closes the stream even when
     * reading throws, and any I/O failure propagates to the caller.
     */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void newPostReachesTheServerAndTitleIsRequired() throws Exception {
        PostTableTalkActivity activity = Robolectric.buildActivity(PostTableTalkActivity.class).setup().get();
        ViewGroup categories = activity.findViewById(R.id.post_table_talk_category_selection_container);
        // The category list fills in after setup. Child 0 is passed over, and the first child of
        // child 1 is clicked to pick a category. This wait's result is not asserted, so a list
        // that never fills fails on the click instead.
        StandIn.idleUntil(() -> categories.getChildCount() > 1);
        ((ViewGroup) categories.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.post_table_talk_form_container).getVisibility());
        ((EditText) activity.findViewById(R.id.post_table_talk_body_editText)).setText("Who runs [b]PLO[/b] on Tuesdays?");

        // Posting with a body but no title must stop at the title check and show its toast.
        shadowOf(activity).clickMenuItem(R.id.action_post);
        assertEquals(activity.getString(R.string.title_is_required), ShadowToast.getTextOfLatestToast());

        String title = "PLO on Tuesdays " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.post_table_talk_title_editText)).setText(title);
        shadowOf(activity).clickMenuItem(R.id.action_post);
        // Either the screen finishing or any alert dialog ends the wait, so the feed read below is
        // what decides success.
        assertTrue(StandIn.idleUntil(() -> activity.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).getLatestAlertDialog() != null));
        String feed = get(base + "/api/table_talks");
        assertTrue(feed, feed.contains(title));
    }

    @Test
    public void commentReachesTheServerAndShowsInThePost() throws Exception {
        // Post 2's JSON is fetched, and its "table_talk" object is handed to CommentActivity as a
        // string extra.
        String post = get(base + "/api/table_talks/2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("tableTalk", new org.json.JSONObject(post).getJSONObject("table_talk").toString());
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        String body = "Count me in " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.comment_editText)).setText(body);
        activity.findViewById(R.id.comment_send_button).performClick();
        // The server is polled until the comment appears. A failed read counts as "not yet", so
        // one error does not end the wait.
        assertTrue(StandIn.idleUntil(() -> {
            try {
                return get(base + "/api/table_talks/2").contains(body);
            } catch (Exception e) {
                return false;
            }
        }));
        // Sending a comment must leave the screen open.
        assertFalse(activity.isFinishing());
    }
    @Test
    public void taggedRoomsGoWithThePostAndStopAtSix() throws Exception {
        PostTableTalkActivity activity = Robolectric.buildActivity(PostTableTalkActivity.class).setup().get();
        ViewGroup categories = activity.findViewById(R.id.post_table_talk_category_selection_container);
        StandIn.idleUntil(() -> categories.getChildCount() > 1);
        ((ViewGroup) categories.getChildAt(1)).getChildAt(0).performClick();
        AutoCompleteTextView tagField = activity.findViewById(R.id.post_table_talk_tag_field);
        ViewGroup tags = activity.findViewById(R.id.post_table_talk_tag_container);
        // Neon and Desert are each searched twice, so the six picks tag four distinct rooms with
        // two repeats, and the repeats count toward the six.
        for (String search : new String[]{"Neon", "Desert", "Harbor", "Back Bay", "Neon", "Desert"}) {
            assertTrue(tagField.isEnabled());
            tagField.setText(search);
            // Each search waits until the first suggestion's name contains the search text. That
            // first item is then picked by calling the click listener directly with position 0.
            assertTrue(StandIn.idleUntil(() -> tagField.getAdapter().getCount() > 0
                    && ((Venue) tagField.getAdapter().getItem(0)).getName().contains(search)));
            tagField.getOnItemClickListener().onItemClick(null, null, 0, 0);
        }
        assertEquals(6, tags.getChildCount());
        // After the sixth tag the field is expected to be disabled, so no seventh room can be
        // added.
        assertFalse(tagField.isEnabled());

        String title = "Room tour " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.post_table_talk_title_editText)).setText(title);
        ((EditText) activity.findViewById(R.id.post_table_talk_body_editText)).setText("Six rooms in one night.");
        shadowOf(activity).clickMenuItem(R.id.action_post);
        assertTrue(StandIn.idleUntil(() -> {
            try {
                return get(base + "/api/table_talks").contains(title);
            } catch (Exception e) {
                return false;
            }
        }));
        String feed = get(base + "/api/table_talks");
        // indexOf finds the title, and lastIndexOf('{', …) steps back to the nearest opening brace
        // before it, which is taken as the start of this post's object. The substring runs to the
        // end of the feed.
        String mine = feed.substring(feed.lastIndexOf('{', feed.indexOf(title)));
        // Spaces are removed so the match holds whether or not the JSON is spaced. The expected
        // ids follow the search order above.
        assertTrue(mine, mine.replace(" ", "").contains("\"venue_ids\":[102,101,201,301,102,101]"));
    }
}
