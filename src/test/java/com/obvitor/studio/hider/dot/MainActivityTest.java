/*
 * Runs MainActivity under Robolectric and checks the banner, the exit dialog, the pop ad and how
 * game events are handled. The AppConnect class in use reads its ad config from a system property.
 * start therefore sets that property before setup, so the activity reads it while starting, and
 * clearAdConfig removes it after each test. ShadowAndroidGraphics lets the libGDX Android backend
 * start without a GL context. Game events are sent through the activity's own callback from a
 * separate thread, then drained from the main looper.
 */
package com.obvitor.studio.hider.dot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.obvitor.studio.hider.dot.asset.GameCallback;
import com.obvitor.studio.hider.dot.screen.DotGame;
import com.obvitor.studio.hider.dotywa.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

    @After
    public void clearAdConfig() {
        // System properties outlive the test instance, so without this the config would carry over
        // into the next test's activity.
        System.clearProperty("one_line_to203");
    }

    private static MainActivity start(String adConfig) {
        System.setProperty("one_line_to203", adConfig);
        // setup takes the activity through create, start and resume, so whatever it reads from the
        // config is settled when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the event as the game does: through the activity's own callback, from another thread. */
    private static void sendFromGame(MainActivity activity, int event) throws Exception {
        // The field holding the activity's callback is private, so it is read by reflection.
        Field field = MainActivity.class.getDeclaredField("listener");
        field.setAccessible(true);
        GameCallback callback = (GameCallback) field.get(activity);
        // Calling from a thread other than the main one mirrors the render thread. join makes sure
        // the message has been posted before idle drains the main looper.
        Thread renderThread = new Thread(() -> callback.sendEvent(event));
        renderThread.start();
        renderThread.join();
        idle();
    }

    @Test
    public void startRunsTheGameAndShowsTheBanner() {
        // Across these tests the second character of the config goes with the banner and the first
        // with the pop ad; "21" turns on only the banner.
        MainActivity activity = start("21");
        assertTrue(Gdx.app.getApplicationListener() instanceof DotGame);
        // shortSide must be positive because the dialog width checked below is derived from it.
        assertTrue(MainActivity.longSide >= MainActivity.shortSide && MainActivity.shortSide > 0);
        LinearLayout ad = activity.bannerView.findViewById(R.id.ad);
        assertEquals("AD", ((TextView) ad.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
    }

    @Test
    public void noBannerUnlessByteOneIsOne() {
        // "12" has 2 at index 1, while "" and "1" have no index 1 at all. In all three cases the
        // banner view is never built, rather than merely hidden.
        assertNull(start("12").bannerView);
        assertNull(start("").bannerView);
        assertNull(start("1").bannerView);
    }

    @Test
    public void backShowsTheExitDialogAndThePopAdWhenEnabled() {
        MainActivity activity = start("12");
        // onKeyDown is called directly instead of dispatching a key event, so only the activity's
        // own back handling is exercised.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ExitDialog dialog = activity.exitDialog;
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.question), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ok).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        // The width is nine tenths of the short side in integer arithmetic; for example, a short
        // side of 1080 gives 972.
        assertEquals(MainActivity.shortSide * 9 / 10, dialog.getWindow().getAttributes().width);
        // With "12" the first character is 1, so back also shows the pop ad, which here is a toast
        // reading "AD".
        assertEquals("AD", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsNoPopAdWhenDisabled() {
        MainActivity activity = start("21");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.exitDialog.isShowing());
        // shownToastCount counts every toast in the test, so zero proves that back showed no pop
        // ad.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void okExitsTheGameAndKillsTheProcess() {
        MainActivity activity = start("22");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.exitDialog.findViewById(R.id.ok).performClick();
        // Drains anything the ok click queued on the main looper before the checks run.
        idle();
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void cancelClosesTheDialog() {
        MainActivity activity = start("22");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.exitDialog.findViewById(R.id.cancel).performClick();
        assertFalse(activity.exitDialog.isShowing());
        // Only the dialog closes; the activity does not start finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gameEventsReachTheBannerAndTheShareChooser() throws Exception {
        MainActivity activity = start("21");
        // Event 3 (play started) hides the banner, and event 1 (round ended) shows it again.
        sendFromGame(activity, 3);
        assertEquals(View.GONE, activity.bannerView.getVisibility());
        sendFromGame(activity, 1);
        assertEquals(View.VISIBLE, activity.bannerView.getVisibility());

        sendFromGame(activity, 2);
        // Event 2 starts a chooser that wraps the share intent, and getNextStartedActivity returns
        // that chooser as it was started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_message_start), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everySecondRoundShowsThePopAdOnlyWhenEnabled() throws Exception {
        // Three round ends leave the toast count at 0, then 1, then 1: only the second one shows
        // the pop ad.
        MainActivity activity = start("11");
        sendFromGame(activity, 1);
        assertEquals(0, ShadowToast.shownToastCount());
        sendFromGame(activity, 1);
        assertEquals(1, ShadowToast.shownToastCount());
        sendFromGame(activity, 1);
        assertEquals(1, ShadowToast.shownToastCount());

        // The toast count carries over from the first activity in this test, so staying at 1 means
        // two round ends under "21" showed nothing. clickCount also stays 0.
        activity = start("21");
        sendFromGame(activity, 1);
        sendFromGame(activity, 1);
        assertEquals(0, activity.clickCount);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
