/*
 * Listener set on the play screen's ball through setCallback. Its onReady gives the ball a way to
 * arm a launch and show the wipe.
 */
package com.obvitor.studio.hider.dot.screen;

import com.obvitor.studio.hider.dot.asset.Listener;

final class OnFirstTouchAction implements Listener {
    final PlayScreen owner;

    OnFirstTouchAction(PlayScreen playScreen) {
        this.owner = playScreen;
    }

    public final void onReady() {
        // Re-arms the launch and shows the wipe.
        owner.awaitingLaunch = true;
        owner.wipe.show();
    }
}
