/*
 * Robolectric tests for link routing, run against the server whose base URL comes from
 * StandIn.start(). Links are handed as ACTION_VIEW intents to the share receiver or the push
 * deep-link activity, and each test checks which screen starts next and what JSON its extras
 * carry. The open helper requires the routing screen to finish after starting the next one, so
 * every routed link must both start a screen and close its router. isRecognizableLink is checked
 * directly with no screen, and the push launch test sets the running task list before building its
 * screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.util.AdLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareReceiverActivityTest {
    /**
     * Every app link is built on this base URL, because links on another host are not recognised.
     */
    private String base;

    @Before
    public void setUp() {
        base = StandIn.start().baseUrl();
    }

    /**
     * Builds the screen with the link as its intent data, returns the intent it started next, and
     * asserts the screen is finishing, so a router that stays open fails here.
     */
    private Intent open(Class<? extends Activity> screen, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), screen);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Intent next = StandIn.nextStarted(activity);
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void roomLinkWithCountryOpensVenueOnItsCashTab() {
        Intent next = open(ShareReceiverActivity.class, base + "/us/poker-room/101/cash-games");
        assertEquals(PokerRoomActivity.class.getName(), next.getComponent().getClassName());
        // The cash-games path segment selects the Cash tab, and the venue extra is JSON holding
        // room 101's name.
        assertEquals("Cash", next.getStringExtra("defaultTab"));
        assertTrue(next.getStringExtra("venue").contains("\"name\":\"Desert Star Casino\""));
    }

    @Test
    public void tableTalkLinkOpensThePostWithItsCommentsAndCategories() {
        Intent next = open(ShareReceiverActivity.class, base + "/table-talk/general-poker/1");
        assertEquals(TableTalkActivity.class.getName(), next.getComponent().getClassName());
        // The post extra carries both the post's title and its comment text, while the categories
        // come as a separate extra.
        assertTrue(next.getStringExtra("tableTalk").contains("Best late-night game on the Strip?"));
        assertTrue(next.getStringExtra("tableTalk").contains("Desert Star runs 2/5 all night"));
        assertTrue(next.getStringExtra("categories").contains("Strategy"));
    }

    @Test
    public void theInlineAdsTournamentLinkOpensTheTournament() {
        // A bare Activity hosts the ad click so that the intent it starts can be captured; the
        // data string of that intent is then routed like any shared link.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdLauncher.handleAdClick(base + "/go/inline-1", host);
        Intent next = open(ShareReceiverActivity.class, StandIn.nextStarted(host).getDataString());
        assertEquals(TournamentDetailsWithVenueImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("tournament").contains("ds-daily-140"));
    }

    @Test
    public void unknownOrIncompleteLinksFallBackToTheApp() {
        // An unknown path and the tournament path given by slug alone both fall back to
        // DispatchActivity, while /prefs maps to settings.
        assertEquals(DispatchActivity.class.getName(), open(ShareReceiverActivity.class, base + "/blog/2024").getComponent().getClassName());
        assertEquals(DispatchActivity.class.getName(), open(ShareReceiverActivity.class, base + "/poker-tournament/desert-star-daily-140").getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), open(ShareReceiverActivity.class, base + "/prefs").getComponent().getClassName());
    }

    @Test
    public void recognizesTheAppsOwnLinkForms() {
        assertTrue(ShareReceiverActivity.isRecognizableLink(base + "/poker-tournament-series/desert-star-classic"));
        assertTrue(ShareReceiverActivity.isRecognizableLink(base + "/ca/poker-cash-game/1"));
        assertTrue(ShareReceiverActivity.isRecognizableLink(base + "/prefs"));
        assertTrue(ShareReceiverActivity.isRecognizableLink(base + "/users/abc/activate"));
        // Ad links under /go/ and the site root are not app links, and a known path on any other
        // host is refused.
        assertFalse(ShareReceiverActivity.isRecognizableLink(base + "/go/splash-1"));
        assertFalse(ShareReceiverActivity.isRecognizableLink(base + "/"));
        assertFalse(ShareReceiverActivity.isRecognizableLink("https://elsewhere.example/poker-room/101"));
    }

    @Test
    public void pushDeepLinkHandsItsUrlToTheRouterAndClosesOnAnyInput() {
        // The target URL travels encoded in the url query parameter, and the push activity
        // forwards it decoded as the data of a ShareReceiverActivity intent.
        Intent next = open(PushwooshDeeplinkURLActivity.class, "pokeratlas://links?url=" + Uri.encode(base + "/prefs"));
        assertEquals(ShareReceiverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "/prefs", next.getDataString());
        // The feedback host goes straight to the issue report screen, without the share receiver.
        assertEquals(ReportIssueActivity.class.getName(), open(PushwooshDeeplinkURLActivity.class, "pokeratlas://feedback").getComponent().getClassName());

        // Even with no intent data at all, the activity finishes during setup.
        Activity plain = Robolectric.buildActivity(PushwooshDeeplinkURLActivity.class).setup().get();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void pushLaunchOpensTheAppAtOnceWhenAlone() {
        // A single task whose only activity is the push launch screen is the case in which that
        // screen starts DispatchActivity right away.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), PushwooshLaunchActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));

        Activity launch = Robolectric.buildActivity(PushwooshLaunchActivity.class).setup().get();
        // Read straight from the shadow rather than through StandIn.nextStarted, so the intent
        // must exist as soon as setup returns.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
