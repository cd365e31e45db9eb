/*
 * Menu screen that puts a title wipe, four level buttons, share, sound and help icons, an
 * expandable panel and a score board on one stage, and forwards raw touches to that stage. show
 * starts the title. The title's done callback animates the buttons and only then takes input. hide
 * resets the buttons, hides the icons and drops input, so every visit replays the same entry.
 * Level listeners write selectedMode before play, and setLevelScore reads it afterwards to color
 * and file the round's score.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.obvitor.studio.hider.dot.actor.BestScoreActor;
import com.obvitor.studio.hider.dot.actor.FadeInIcon;
import com.obvitor.studio.hider.dot.actor.FadeInToggleIcon;
import com.obvitor.studio.hider.dot.actor.ResultIcon;
import com.obvitor.studio.hider.dot.actor.SplitWipe;
import com.obvitor.studio.hider.dot.actor.TimeBanner;
import com.obvitor.studio.hider.dot.actor.WipeBar;
import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.asset.Callback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class MenuScreen implements InputProcessor, Screen {
    private Stage stage;
    private SplitWipe title;
    /**
     * There are four buttons. Indexes 0 to 2 have level listeners, and index 3 has no listener and
     * a null icon.
     */
    BestScoreActor[]  levelButtons;
    FadeInIcon        shareButton;
    FadeInToggleIcon  soundButton;
    ResultIcon  helpButton;
    WipeBar    expandablePanel;
    private Callback    resetCallback  = new MenuResetAction(this);
    /**
     * Level buttons use indexes 1 to 4, and the score board picks palette[selectedMode + 1].
     */
    Color[] palette = new Color[]{Color.valueOf("f0d276aa"), Color.valueOf("b47508aa"), Color.valueOf("db7764aa"), Color.valueOf("c8475daa"), Color.valueOf("6e384daa"), Color.valueOf("4c787caa")};
    /**
     * The level listeners set this to 0, 1 or 2 before starting play.
     */
    int selectedMode = 0;
    // Fixed symbols so the formatted text can be parsed back with Float.valueOf
    private DecimalFormat scoreFormat = new DecimalFormat("0000.00", new DecimalFormatSymbols(Locale.US));
    private TimeBanner    scoreBoard;

    /**
     * Actors are added in order, so later ones, such as the panel and the score board, draw over
     * earlier ones. The level buttons and icons start reset and hidden until the title's callback
     * reveals them.
     */
    public MenuScreen(DotGame app) {
        stage = new Stage(new ExtendViewport(DotGame.virtualWidth, DotGame.virtualHeight));
        title = new SplitWipe();
        title.setListener(resetCallback);
        stage.addActor(title);
        levelButtons = new BestScoreActor[4];
        levelButtons[0] = new BestScoreActor(1, palette[1], Assets.normalModeIcon);
        levelButtons[0].addListener(new LevelOneListener(this, app));
        stage.addActor(levelButtons[0]);
        levelButtons[1] = new BestScoreActor(2, palette[2], Assets.hardModeIcon);
        levelButtons[1].addListener(new LevelTwoListener(this, app));
        stage.addActor(levelButtons[1]);
        levelButtons[2] = new BestScoreActor(3, palette[3], Assets.godModeIcon);
        levelButtons[2].addListener(new LevelThreeListener(this, app));
        stage.addActor(levelButtons[2]);
        levelButtons[3] = new BestScoreActor(4, palette[4], null);
        stage.addActor(levelButtons[3]);
        shareButton = new FadeInIcon();
        shareButton.addListener(new StartListener(this, app));
        stage.addActor(shareButton);
        soundButton = new FadeInToggleIcon();
        soundButton.addListener(new ExitPanelListener(this));
        stage.addActor(soundButton);
        helpButton = new ResultIcon();
        helpButton.addListener(new PanelToggleListener(this));
        stage.addActor(helpButton);
        expandablePanel = new WipeBar();
        stage.addActor(expandablePanel);
        scoreBoard = new TimeBanner();
        stage.addActor(scoreBoard);
        for (BestScoreActor button : levelButtons) {
            button.reset();
        }
        shareButton.setVisible(false);
        soundButton.setVisible(false);
        helpButton.setVisible(false);
    }

    public final void setLevelScore(float difficulty, float score) {
        // The score is rounded to two decimals through the format, so 3.14159 becomes "0003.14"
        // and then 3.14.
        float finalScore = Float.valueOf(scoreFormat.format(score));
        // The score board is updated even when difficulty matches no button.
        scoreBoard.showTime(palette[selectedMode + 1], finalScore);
        // Exact float comparison works because difficulty is the same literal the level listener
        // passed through startPlay, unchanged. Any other value updates no button.
        if (difficulty == 1.0f) {
            levelButtons[0].submitScore(finalScore);
        } else if (difficulty == 1.4f) {
            levelButtons[1].submitScore(finalScore);
        } else if (difficulty == 1.8f) {
            levelButtons[2].submitScore(finalScore);
        }

    }

    @Override
    public final void render(float deltaTime) {
        // The menu always clears to opaque white, whatever level color was used in play.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void hide() {
        // This matches the constructor's hidden state, so the next show replays the reveal
        // animation.
        for (BestScoreActor button : levelButtons) {
            button.reset();
        }
        shareButton.setVisible(false);
        soundButton.setVisible(false);
        helpButton.setVisible(false);
        // Touches are ignored from here until MenuResetAction installs the menu again.
        Gdx.input.setInputProcessor(null);
        System.out.println("-----------------hide menu");
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final void show() {
        // Through resetCallback, the title's completion reveals the buttons and restores input.
        title.start();
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The stage's result is ignored, and every touch-down is reported as handled.
        this.stage.touchDown(screenX, screenY, pointer, button);
        return true;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return this.stage.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return stage.touchUp(screenX, screenY, pointer, button);
    }
}
