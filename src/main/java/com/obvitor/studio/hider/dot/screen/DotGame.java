/*
 * Game entry point that owns the screens and passes events to the host through GameCallback.
 * create fixes the virtual width and opens the splash screen. The menu and play screens are each
 * built once, on first use, and reused after that. startPlay sends event 3, roundOver sends event
 * 1 and share sends event 2.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.obvitor.studio.hider.dot.asset.GameCallback;

public final class DotGame extends Game {
    private PlayScreen  playScreen;
    private MenuScreen  menuScreen;
    private GameCallback callback;
    public static   float    virtualWidth  = 720;
    public static   float    virtualHeight = 1280;

    public DotGame(GameCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void create() {
        // This must run before any screen builds its viewport. The height stays 1280 and the width
        // follows the display's aspect ratio, so a 1080x1920 display gives 1280*1080/1920 = 720.
        virtualWidth = virtualHeight * Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
        System.out.println("SCREEN_WIDTH:" + DotGame.virtualWidth);
        this.setScreen(new SplashScreen(this));
    }

    public final void showMenu() {
        if (menuScreen == null)
            menuScreen = new MenuScreen(this);
        setScreen(menuScreen);
    }

    /**
     * This does nothing until showMenu has created the menu.
     */
    public final void updateMenu(float difficulty, float score) {
        if (this.menuScreen == null)
            return;
        menuScreen.setLevelScore(difficulty, score);
        setScreen(this.menuScreen);
    }

    public final void startPlay(float difficulty, Color bgColor) {
        // A single PlayScreen is reused for every round, and configure sets its level before each
        // show.
        if (this.playScreen == null)
            this.playScreen = new PlayScreen(this);
        this.callback.sendEvent(3);
        this.playScreen.configure(difficulty, bgColor);
        this.setScreen(this.playScreen);
    }

    public final void roundOver() {
        this.callback.sendEvent(1);
    }

    public final void share() {
        this.callback.sendEvent(2);
    }
}
