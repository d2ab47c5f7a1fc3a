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
import com.braridor.pokeratlasmobile.objects.enums.TableTalkType;
import com.braridor.pokeratlasmobile.ui.fragment.TableTalkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TableTalkActivityTest {

    private static View rowWithText(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    @Test
    public void feedOpensAPostWithItsCommentsAndAReplyReachesTheServer() {
        StandIn.fresh();
        Screens.signIn("player-token");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TableTalkFragment.newInstance()).commitNow();
        RecyclerView rows = host.findViewById(R.id.table_talk_recyclerView);
        String title = "Best late-night game on the Strip?";
        assertTrue(StandIn.idleUntil(() -> rowWithText(rows, title) != null && rowWithText(rows, "Desert Star Classic schedule is out") != null));
        String category = TableTalkType.getLocalizedName(host, 1);
        String line = ((TextView) rowWithText(rows, title).findViewById(R.id.table_talk_user_text)).getText().toString();
        assertTrue(line, line.startsWith(category + " ") && line.endsWith("player"));

        rowWithText(rows, title).performClick();
        Intent open = StandIn.nextStarted(host);
        assertNotNull(open.getStringExtra("categories"));
        TableTalkActivity post = Robolectric.buildActivity(TableTalkActivity.class, open).setup().get();
        View root = post.findViewById(android.R.id.content);
        assertTrue(StandIn.idleUntil(() -> Screens.texts(root).contains("Desert Star runs 2/5 all night on weekends.")));
        assertTrue(Screens.texts(root).contains(title));
        assertTrue(((TextView) post.findViewById(R.id.table_talk_user_text)).getText().toString().startsWith(category));
        assertEquals("1", ((TextView) post.findViewById(R.id.table_talk_comment_count_text)).getText().toString());

        post.findViewById(R.id.table_talk_comment_reply_text).performClick();
        Intent reply = StandIn.nextStarted(post);
        assertEquals(CommentActivity.class.getName(), reply.getComponent().getClassName());
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, reply).setup().get();
        EditText field = comment.findViewById(R.id.comment_editText);
        assertEquals("@admin ", field.getText().toString());
        String body = "thanks, see you at midnight " + System.nanoTime();
        field.append(body);
        comment.findViewById(R.id.comment_send_button).performClick();
        assertTrue(StandIn.idleUntil(() -> Screens.get("player-token", "/api/table_talks/1").contains("@admin " + body)));
    }
}
