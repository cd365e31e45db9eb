/*
 * Done callback set on the menu's title wipe. It starts every level button's animation, fades in
 * the share and sound icons, animates the help icon and then gives the menu input.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.Gdx;
import com.obvitor.studio.hider.dot.actor.BestScoreActor;
import com.obvitor.studio.hider.dot.asset.Callback;

final class MenuResetAction implements Callback {
    final MenuScreen owner;

    MenuResetAction(MenuScreen menuScreen) {
        this.owner = menuScreen;
    }

    public final void onDone() {
        for (BestScoreActor button : owner.levelButtons) {
            button.startAnimation();
        }
        owner.shareButton.fadeIn();
        owner.soundButton.fadeIn();
        owner.helpButton.startAnimation();
        // This is the only place shown that hands input back to the menu, after hide set the input
        // processor to null.
        Gdx.input.setInputProcessor(owner);
    }
}
