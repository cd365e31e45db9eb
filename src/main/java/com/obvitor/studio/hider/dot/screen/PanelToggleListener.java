/*
 * Click handler for the menu's help icon. Each touch plays the button sound and flips the
 * expandable panel, closing it when it is visible and opening it otherwise.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.hider.dot.asset.Assets;

final class PanelToggleListener extends ClickListener {
    final MenuScreen owner;

    PanelToggleListener(MenuScreen menuScreen) {
        this.owner = menuScreen;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        if (owner.expandablePanel.isVisible()) {
            owner.expandablePanel.close();
        } else {
            owner.expandablePanel.open();
        }

        // Returning true claims the touch, so scene2d keeps sending this pointer's later events to
        // the listener.
        return true;
    }
}
