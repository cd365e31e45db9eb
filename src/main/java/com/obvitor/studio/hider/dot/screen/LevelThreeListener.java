/*
 * Click handler for the third level button. It plays the button sound, records mode 2 on the menu
 * and starts play at difficulty 1.8 on palette[3].
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.hider.dot.asset.Assets;

final class LevelThreeListener extends ClickListener {
    private final DotGame game;
    final MenuScreen owner;

    LevelThreeListener(MenuScreen menuScreen, DotGame app) {
        this.owner = menuScreen;
        this.game = app;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        // setLevelScore later uses palette[selectedMode + 1], which gives palette[3], matching
        // this button's color.
        owner.selectedMode = 2;
        // The literal 1.8f must stay identical to the one compared in setLevelScore, or the score
        // reaches no button.
        game.startPlay(1.8f, owner.palette[3]);
        System.out.println("x= " + x + ",y=" + y + ", pointer=" + pointer + ", button=" + button);
        return true;
    }
}
