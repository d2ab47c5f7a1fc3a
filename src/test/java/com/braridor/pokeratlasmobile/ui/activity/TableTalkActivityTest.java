/*
 * Robolectric tests for the forum feed and post screens. The main test seeds twenty posts through
 * the server's create API and hosts the feed fragment in a bare activity. It then pages the feed,
 * opens an older post with its comment, and sends a reply, whose text is read back from the
 * server. rowWithText finds rows by their visible text throughout. The second test opens a post
 * that has no user and expects the screen to close.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.TableTalk;
import com.braridor.pokeratlasmobile.objects.enums.TableTalkType;
import com.braridor.pokeratlasmobile.ui.fragment.TableTalkFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TableTalkActivityTest {

    /**
     * Searches only the rows the RecyclerView currently has as children, so a row scrolled out of
     * view is not found; returns null when no row contains the text.
     */
    private static View rowWithText(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    private static void post(String title) throws Exception {
        // Creates a published post as admin-token in category 2, and any response other than 200
        // fails the test.
        HttpURLConnection http = (HttpURLConnection) new URL(StandIn.start().baseUrl() + "/api/table_talks/create").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("X-App-Key", "admin-token");
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"publish\":true,\"table_talk\":{\"title\":\"" + title
                + "\",\"body_bbcode\":\"Who is in?\",\"table_talk_category_id\":2}}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void feedPagesBy20AndOpensAPostWithItsCommentsAndAReplyReachesTheServer() throws Exception {
        StandIn.fresh();
        Screens.signIn("player-token");
        // The twenty new posts fill the first page exactly, so the two older posts come only with
        // the next page, 20 + 2 = 22 rows.
        for (int i = 1; i <= 20; i++) {
            post("Home game " + i);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TableTalkFragment.newInstance()).commitNow();
        RecyclerView rows = host.findViewById(R.id.table_talk_recyclerView);
        // The newest post, Home game 20, must be among the laid-out rows on the first page.
        assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 20 && rowWithText(rows, "Home game 20") != null));
        String active = ((TextView) rowWithText(rows, "Home game 20").findViewById(R.id.table_talk_date_text)).getText().toString();
        // A post made moments ago reads "Active just now" or "Active N second(s) ago", depending
        // on how long seeding took.
        assertTrue(active, active.matches("Active (just now|\\d+ seconds? ago)"));
        // Scrolling to the last row of page one loads page two.
        rows.scrollToPosition(19);
        assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 22));
        rows.scrollToPosition(21);
        String title = "Best late-night game on the Strip?";
        assertTrue(StandIn.idleUntil(() -> rowWithText(rows, title) != null));
        String category = TableTalkType.getLocalizedName(host, 1);
        String line = ((TextView) rowWithText(rows, title).findViewById(R.id.table_talk_user_text)).getText().toString();
        // The author line starts with the localized name of category 1 and a space, and ends with
        // the author name player.
        assertTrue(line, line.startsWith(category + " ") && line.endsWith("player"));

        rowWithText(rows, title).performClick();
        // The row click starts the post screen with a categories extra, and that intent is then
        // built into a screen of its own.
        Intent open = StandIn.nextStarted(host);
        assertNotNull(open.getStringExtra("categories"));
        TableTalkActivity post = Robolectric.buildActivity(TableTalkActivity.class, open).setup().get();
        View root = post.findViewById(android.R.id.content);
        assertTrue(StandIn.idleUntil(() -> Screens.texts(root).contains("Desert Star runs 2/5 all night on weekends.")));
        assertTrue(Screens.texts(root).containsAll(java.util.List.of(title, "Looking for a 2/5 game after midnight.")));
        assertTrue(((TextView) post.findViewById(R.id.table_talk_user_text)).getText().toString().startsWith(category));
        // The count of 1 matches the single comment shown above.
        assertEquals("1", ((TextView) post.findViewById(R.id.table_talk_comment_count_text)).getText().toString());

        post.findViewById(R.id.table_talk_comment_reply_text).performClick();
        Intent reply = StandIn.nextStarted(post);
        assertEquals(CommentActivity.class.getName(), reply.getComponent().getClassName());
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, reply).setup().get();
        EditText field = comment.findViewById(R.id.comment_editText);
        // Replying to a comment prefills a mention of its author, admin, followed by a space.
        assertEquals("@admin ", field.getText().toString());
        // nanoTime makes the reply unique, so the server check cannot match a reply left by an
        // earlier run.
        String body = "thanks, see you at midnight " + System.nanoTime();
        field.append(body);
        comment.findViewById(R.id.comment_send_button).performClick();
        // The reply counts as sent only once post 1, fetched from the server as player-token,
        // contains the mention plus the body.
        assertTrue(StandIn.idleUntil(() -> Screens.get("player-token", "/api/table_talks/1").contains("@admin " + body)));
    }

    @Test
    public void aPostWithoutItsUserClosesInsteadOfCrashing() {
        StandIn.start();
        // Only an id and a title are set, so the post has no user, and the screen must finish
        // during setup instead of throwing.
        TableTalk orphan = new TableTalk();
        orphan.setId(1);
        orphan.setTitle("Best late-night game on the Strip?");
        Intent open = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TableTalkActivity.class);
        open.putExtra(TableTalkActivity.ARG_TABLE_TALK, new Gson().toJson(orphan));
        assertTrue(Robolectric.buildActivity(TableTalkActivity.class, open).setup().get().isFinishing());
    }
}
