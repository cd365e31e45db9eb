/*
 * A hidden 140-pixel share icon placed right of centre. After fadeIn it becomes visible and raises
 * its alpha by 0.02 per frame until it is opaque, which takes about 50 frames.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class FadeInIcon extends Actor {

    /**
     * The fade lives in this tint's alpha, which is set on the batch before each draw.
     */
    private Color tint = Color.valueOf("ffffffff");
    private float x;
    private float y;
    private float alpha;
    private boolean fading;

    public FadeInIcon() {
        float cellHeight = DotGame.virtualHeight / 8f;
        // The left edge sits 140 pixels right of the screen centre, and the bottom sits two
        // eighths of the screen height up.
        x = DotGame.virtualWidth / 2f + 140;
        y = cellHeight * 2;
        setPosition(x, y);
        setSize(140, 140);
        setVisible(false);
    }

    public final void fadeIn() {
        fading = true;
        setVisible(true);
        alpha = 0;
    }

    @Override
    public final void act(float delta) {
        super.act(delta); 
        if (fading) {
            // The step is per frame and not scaled by delta, so how long the fade takes depends on
            // the frame rate.
            alpha += .02;
            if (alpha > 1) {
                alpha = 1;
                fading = false;
            }
            tint.a = alpha;
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        batch.setColor(tint);
        // Origin (70, 70) is the icon centre, with no scaling or rotation.
        batch.draw(Assets.shareIcon, x, y, 70, 70, 140, 140, 1, 1, 0);
    }

}
