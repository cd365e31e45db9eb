/*
 * Click handler on the menu's share icon. A touch plays the button sound and calls DotGame.share,
 * which sends event 2 to the game callback.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.hider.dot.asset.Assets;

final class StartListener extends ClickListener {
    private final DotGame game;
    final MenuScreen owner;

    StartListener(MenuScreen menuScreen, DotGame app) {
        this.owner = menuScreen;
        this.game = app;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        this.game.share();
        // This claims the touch so later events for this pointer come back to this listener.
        return true;
    }
}
