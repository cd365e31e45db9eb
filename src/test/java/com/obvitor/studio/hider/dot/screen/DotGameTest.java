/*
 * Drives DotGame frame by frame on the headless harness and checks the splash, the menu, play
 * rounds, the sound and help toggles, sharing, and the best scores kept in the dont_pileup
 * preferences. Each test gets a new HeadlessGame, which clears those preferences and unmutes, so
 * every test starts from an empty record. Input is given as taps at fixed pixel spots on the
 * 720x1280 screen. Results are read from the events, sounds and drawn texts that the harness
 * records. playRound ends a round by real play, while endRound calls updateMenu directly.
 */
package com.obvitor.studio.hider.dot.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.obvitor.studio.hider.dot.actor.BestScoreActor;
import com.obvitor.studio.hider.dot.actor.DragBall;
import com.obvitor.studio.hider.dot.asset.Assets;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DotGameTest {
    // Screen pixels, y down: the level rows and the help, sound and share icons.
    private static final int[] levelY = {400, 560, 720};
    /**
     * All three icons share this row; x 150, 360 and 570 pick help, sound and share in the tests
     * below.
     */
    private static final int iconY = 890;

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh game and a cleared
     * record.
     */
    private final HeadlessGame run = new HeadlessGame();
    /**
     * Must come after run: Gdx.app is set up when HeadlessGame is first used, and getPreferences
     * needs it.
     */
    private final Preferences prefs = Gdx.app.getPreferences("dont_pileup");

    private PlayScreen startLevel(int level) {
        // Taps at x 360 on the level's row; levelY[0] is the easy row.
        run.tap(360, levelY[level]);
        return (PlayScreen) run.game.getScreen();
    }

    /** Plays level 1 until a shooter hits the ball, which is held in the top right corner. */
    private PlayScreen playRound() throws InterruptedException {
        PlayScreen play = startLevel(0);
        // Grabs the ball at the screen centre and drags it to (2000, -2000), far outside the
        // screen. Rendering then continues until event 1 arrives, giving up after 600 frames.
        run.input().touchDown(360, 640, 0, 0);
        run.input().touchDragged(2000, -2000, 0);
        run.renderUntil(() -> run.events.contains(1), 600);
        return play;
    }

    /** Ends a round of level 1 with the given time, as ShowResultAction does. */
    private void endRound(float time) throws InterruptedException {
        startLevel(0);
        // 1f is level 1's difficulty, matching eachLevelStartsPlayWithItsDifficultyAndColour.
        run.game.updateMenu(1f, time);
        run.toMenu();
        // Sixty frames are one second of game time at 1/60 s a frame.
        run.render(60);
    }

    @Test
    public void splashShowsTheLogoUntilLoadedAndOneSecondPassed() throws InterruptedException {
        assertTrue(run.game.getScreen() instanceof SplashScreen);
        // 55 frames are under one second, so the splash must still be showing however fast loading
        // went.
        run.render(55);
        assertTrue(run.game.getScreen() instanceof SplashScreen);
        // The asset manager loads on its own thread, so the switch to the menu is awaited rather
        // than counted in frames.
        run.renderUntil(() -> run.game.getScreen() instanceof MenuScreen, 5000);
        assertTrue(Assets.font != null && Assets.helpTipsIcon != null && Assets.overSound != null);
    }

    @Test
    public void menuRevealsItsControlsAfterTheTitleThenTakesInput() throws InterruptedException {
        run.renderUntil(() -> run.game.getScreen() instanceof MenuScreen, 5000);
        MenuScreen menu = (MenuScreen) run.game.getScreen();
        // Until the title has finished, the controls are hidden and the menu has not made itself
        // the input processor.
        assertFalse(menu.levelButtons[0].isVisible() || menu.shareButton.isVisible());
        assertNull(run.input());
        // toMenu returns the input processor, so getting back this same menu shows that the menu
        // itself takes input.
        assertSame(menu, run.toMenu());
        for (BestScoreActor button : menu.levelButtons) {
            assertTrue(button.isVisible());
        }
        assertTrue(menu.shareButton.isVisible() && menu.soundButton.isVisible() && menu.helpButton.isVisible());
        run.render(1);
        // One frame draws each level button's best once; with a cleared record each shows 0.0.
        assertEquals(Collections.nCopies(3, "0.0秒"), run.texts);
    }

    @Test
    public void eachLevelStartsPlayWithItsDifficultyAndColour() throws InterruptedException {
        // Easy, normal and hard difficulties, in row order.
        float[] difficulty = {1f, 1.4f, 1.8f};
        for (int level = 0; level < 3; level++) {
            MenuScreen menu = run.toMenu();
            PlayScreen play = startLevel(level);
            assertEquals(difficulty[level], play.difficulty, 0);
            assertSame(play, run.input());
            run.render(1);
            // Level n clears the screen with palette entry n + 1.
            Color colour = menu.palette[level + 1];
            // clearColor holds the last glClearColor arguments as boxed floats, hence the Object
            // array.
            assertArrayEquals(new Object[] {colour.r, colour.g, colour.b, colour.a}, run.clearColor);
            run.game.showMenu();
        }
        // Each level start sends event 3 and plays the button sound once; showMenu adds neither.
        assertEquals(List.of(3, 3, 3), run.events);
        assertEquals(Collections.nCopies(3, "btnSound"), run.sounds);
    }

    @Test
    public void aShooterTouchingTheBallEndsTheRoundAndTheMenuGetsTheTime() throws InterruptedException {
        MenuScreen menu = run.toMenu();
        PlayScreen play = playRound();
        // Event 3 comes at the start and 1 at the hit; btnSound is the level tap and overSound the
        // hit.
        assertEquals(List.of(3, 1), run.events);
        assertEquals(List.of("btnSound", "overSound"), run.sounds);
        run.render(1);
        // Elapsed time stops at the hit: a hundred more frames leave it unchanged while the play
        // screen is still showing.
        float time = play.ball.getElapsed();
        run.render(100);
        assertEquals(time, play.ball.getElapsed(), 0);
        assertSame(play, run.game.getScreen());
        run.renderUntil(() -> run.game.getScreen() == menu, 100);
        // The first round on a cleared record is a new best, stored rounded to two decimals, hence
        // the 0.005 tolerance.
        assertEquals(time, prefs.getFloat("best_score_easy"), 0.005f);
    }

    @Test
    public void resultShowsTheTimeAndSavesANewBest() throws InterruptedException {
        run.toMenu();
        playRound();
        run.toMenu();
        run.render(60);
        float best = prefs.getFloat("best_score_easy");
        assertTrue(best > 0);
        // The result text is the stored float followed by 秒, exactly as string concatenation
        // prints the float.
        assertTrue(run.texts.contains(best + "秒"));
        // Indices 2 and 3 follow the btnSound and overSound that playRound produced.
        assertEquals(List.of("showRecordSound", "newRecordSound"), run.sounds.subList(2, 4));
    }

    @Test
    public void soundIconMutesAndUnmutesEverySound() throws InterruptedException {
        run.toMenu();
        // Four taps in all: the first 360 tap mutes and the second unmutes. By the end, sounds
        // must hold just two button sounds.
        run.tap(360, iconY);
        assertTrue(Assets.isMuted());
        run.tap(150, iconY);
        run.tap(360, iconY);
        assertFalse(Assets.isMuted());
        run.tap(150, iconY);
        assertEquals(List.of("btnSound", "btnSound"), run.sounds);
    }

    @Test
    public void helpIconOpensAndClosesTheTips() throws InterruptedException {
        MenuScreen menu = run.toMenu();
        run.tap(150, iconY);
        // Eighty frames give the panel's open and close animation time to finish.
        run.render(80);
        assertTrue(menu.expandablePanel.isVisible());
        run.tap(150, iconY);
        run.render(80);
        assertFalse(menu.expandablePanel.isVisible());
    }

    @Test
    public void shareIconSendsEventTwo() throws InterruptedException {
        MenuScreen menu = run.toMenu();
        run.tap(570, iconY);
        assertEquals(List.of(2), run.events);
        // Sharing leaves the menu on screen; acting on event 2 is up to the host.
        assertSame(menu, run.game.getScreen());
    }

    @Test
    public void bestScoresAreReadBackAtTheNextStart() throws InterruptedException {
        run.toMenu();
        endRound(7.5f);
        // restart builds a new DotGame but keeps the preferences, so the 7.5 below can only come
        // from storage.
        run.restart();
        run.toMenu();
        run.render(1);
        assertEquals(List.of("7.5秒", "0.0秒", "0.0秒"), run.texts);
    }

    @Test
    public void theTimeIsRoundedAndReachesOnlyItsLevelsButton() throws InterruptedException {
        MenuScreen menu = run.toMenu();
        startLevel(1);
        run.game.updateMenu(1.4f, 12.3456f);
        // 12.3456 is rounded to 12.35 before saving, and difficulty 1.4f saves under
        // best_score_normal.
        assertEquals(12.35f, prefs.getFloat("best_score_normal"), 0);
        run.toMenu();
        startLevel(2);
        // 2f matches none of the three difficulties, so nothing is saved and no button changes.
        // The fourth text, 50.0秒, is drawn apart from the three buttons.
        run.game.updateMenu(2f, 50f);
        run.toMenu();
        run.render(1);
        assertEquals(List.of("0.0秒", "12.35秒", "0.0秒", "50.0秒"), run.texts);
        // Only the normal key exists; neither of the other levels was saved.
        assertFalse(prefs.contains("best_score_easy") || prefs.contains("best_score_hard"));
        assertSame(menu, run.game.getScreen());
    }

    @Test
    public void onlyAStrictlyHigherTimeIsANewBest() throws InterruptedException {
        run.toMenu();
        // The first 5 sets the best. The second 5 only ties it and 3 is lower, so neither replaces
        // it, and newRecordSound plays once.
        endRound(5f);
        endRound(5f);
        endRound(3f);
        assertEquals(5f, prefs.getFloat("best_score_easy"), 0);
        assertEquals(1, Collections.frequency(run.sounds, "newRecordSound"));
    }

    @Test
    public void wallContactsEndNoRoundAndTheBallStaysOnScreen() throws InterruptedException {
        run.toMenu();
        PlayScreen play = startLevel(0);
        run.input().touchDown(360, 640, 0, 0);
        // Touching the ball ends the wait for launch at once.
        assertFalse(play.awaitingLaunch);
        // Dragging far left leaves the ball clamped at x 0. Since 640 is the middle of the
        // 1280-high screen, it is 640 in y-up terms as well, and the ball's y is that less its
        // radius.
        run.input().touchDragged(-2000, 640, 0);
        run.render(20);
        run.input().touchUp(-2000, 640, 0, 0);
        assertEquals(0, play.ball.getX(), 0.001f);
        assertEquals(640 - DragBall.radius, play.ball.getY(), 0.001f);
        // Hitting the wall sends no event 1; the only event is the 3 from the start.
        assertEquals(List.of(3), run.events);
        // Twenty frames at 1/60 s have run, so elapsed time is at least a third of a second.
        assertTrue(play.ball.getElapsed() > 20 / 60f - 0.001f);
    }
}
