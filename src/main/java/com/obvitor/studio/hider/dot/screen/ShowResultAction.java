package com.obvitor.studio.hider.dot.screen;

import com.obvitor.studio.hider.dot.asset.Callback;

final class ShowResultAction implements Callback {
    final PlayScreen owner;

    ShowResultAction(PlayScreen playScreen) {
        this.owner = playScreen;
    }

    public final void onDone() {
        // difficulty doubles as the level id (1, 1.4 or 1.8), and the ball's elapsed value is the
        // score.
        owner.game.updateMenu(owner.difficulty, owner.ball.getElapsed());
    }
}
