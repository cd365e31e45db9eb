/*
 * A transition of two coloured bars, one growing up from the bottom and one growing down from the
 * top, by 14 pixels per frame. Each bar stops at three quarters of the screen height, and the
 * listener's onDone is then called once. The bars stay drawn at full size until start sets
 * progress back to zero.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.asset.Callback;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class SplitWipe extends Actor {

    /**
     * Because each bar reaches three quarters of the height, the two overlap across the middle
     * half of the screen.
     */
    private static final float barHeight = DotGame.virtualHeight * 3f / 4f;
    private Color topColor = Color.valueOf("4c787cdd");
    private Color bottomColor = Color.valueOf("f0d276dd");
    private float progress = 0;
    private boolean running = false;
    private Callback listener;

    public final void start() {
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
            // With a height of 960, barHeight is 720. After 51 frames progress is 714, and on
            // frame 52 it would be 728, so it is clamped to 720 and the wipe finishes.
            progress += 14;
            if (progress > barHeight) {
                progress = barHeight;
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
        // Nothing is drawn before the first start.
        if (progress == 0) {
            return;
        }

        batch.setColor(topColor);
        // topColor fills the bar rising from y = 0, which is the bottom edge in these coordinates.
        batch.draw(Assets.whiteBgIcon, 0, 0, DotGame.virtualWidth, progress);

        batch.setColor(bottomColor);
        batch.draw(Assets.whiteBgIcon, 0, DotGame.virtualHeight - progress, DotGame.virtualWidth, progress);
    }

}
