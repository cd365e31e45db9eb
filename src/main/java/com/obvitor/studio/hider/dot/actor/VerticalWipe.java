/*
 * A hidden white bar centred vertically. show makes it visible and grows it by 20 pixels per frame
 * until it covers the full height, then calls onDone once. Afterwards it stays full screen.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.asset.Callback;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class VerticalWipe extends Actor {

    private float progress = 0;
    private boolean running = false;
    private Callback listener;

    public VerticalWipe() {
        setVisible(false);
    }

    public final void show() {
        setVisible(true);
        running = true;
        progress = 0;
    }

    public final void setListener(Callback callback) {
        this.listener = callback;
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (running) {
            progress += 20;
            // With a height of 960, progress reaches exactly 960 after 48 frames, which is not
            // greater than the height. Frame 49 goes to 980, is clamped, and fires onDone.
            if (progress > DotGame.virtualHeight) {
                progress = DotGame.virtualHeight;
                running = false;
                // Invoke callback
                if (listener != null) {
                    listener.onDone();
                }
            }
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Nothing is drawn until show starts the growth.
        if (progress == 0) {
            return;
        }
        batch.setColor(Color.WHITE);
        // Offsetting by half the remaining height keeps the bar centred, so it grows up and down
        // equally.
        batch.draw(Assets.whiteBgIcon, 0, (DotGame.virtualHeight - progress) / 2, DotGame.virtualWidth, progress);
    }

}
