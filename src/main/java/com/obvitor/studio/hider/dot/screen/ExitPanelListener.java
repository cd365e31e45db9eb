package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.hider.dot.actor.FadeInToggleIcon;

final class ExitPanelListener extends ClickListener {
    final MenuScreen owner;

    ExitPanelListener(MenuScreen menuScreen) {
        this.owner = menuScreen;
    }

    /**
     * Calls a static toggle on FadeInToggleIcon, which is not tied to owner.soundButton.
     */
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        FadeInToggleIcon.toggleMode();
        return true;
    }
}
