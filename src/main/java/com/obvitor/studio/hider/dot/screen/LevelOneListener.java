/*
 * Click handler for the first level button. It plays the button sound, records mode 0 on the menu
 * and starts play at difficulty 1 on palette[1].
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.hider.dot.asset.Assets;

final class LevelOneListener extends ClickListener {
    private final DotGame game;
    final MenuScreen owner;

    LevelOneListener(MenuScreen menuScreen, DotGame app) {
        this.owner = menuScreen;
        this.game = app;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        // MenuScreen.setLevelScore later uses palette[selectedMode + 1], which gives palette[1],
        // the same color as this button.
        owner.selectedMode = 0;
        // The value 1 must match the 1.0f check in setLevelScore, or the score reaches no button.
        game.startPlay(1, owner.palette[1]);
        System.out.println("x= " + x + ",y=" + y + ", pointer=" + pointer + ", button=" + button);
        return true;
    }
}
