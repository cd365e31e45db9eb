/*
 * Click handler for the second level button. It plays the button sound, records mode 1 on the menu
 * and starts play at difficulty 1.4 on palette[2].
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.hider.dot.asset.Assets;

final class LevelTwoListener extends ClickListener {
    private final DotGame game;
    final MenuScreen owner;

    LevelTwoListener(MenuScreen menuScreen, DotGame app) {
        this.owner = menuScreen;
        this.game = app;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        // setLevelScore later uses palette[selectedMode + 1], which gives palette[2], matching
        // this button's color.
        owner.selectedMode = 1;
        System.out.println("x= " + x + ",y=" + y + ", pointer=" + pointer + ", button=" + button);
        // The literal 1.4f must stay identical to the one compared in setLevelScore, or the score
        // reaches no button.
        game.startPlay(1.4f, owner.palette[2]);
        return true;
    }
}
