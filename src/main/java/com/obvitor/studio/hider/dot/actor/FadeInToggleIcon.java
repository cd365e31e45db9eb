/*
 * Uses the same fade-in as FadeInIcon, for a sound toggle whose left edge is 70 pixels left of
 * centre, so the 140-pixel icon is centred. Its picture follows the Assets mute state on every
 * draw. The static toggleMode plays the button sound and then flips the mute state, without
 * touching any instance.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class FadeInToggleIcon extends Actor {

    private Color tint = Color.valueOf("ffffffff");
    private float x;
    private float y;
    private float alpha;
    private boolean fading;

    public FadeInToggleIcon() {
        float cellHeight = DotGame.virtualHeight / 8f;
        x = DotGame.virtualWidth / 2f - 70;
        y = cellHeight * 2;

        setPosition(x, y);
        setSize(140, 140);
        setVisible(false);
    }

    public static void toggleMode() {
        // The button sound plays before the mute state flips.
        Assets.playSound(Assets.btnSound);
        if (Assets.isMuted()) {
            Assets.unmute();
            return;
        }
        Assets.mute();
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
            // Alpha climbs 0.02 per frame and is capped at 1, after which fading ends.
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
        // The texture is chosen on every draw, so the icon changes on the frame after toggleMode.
        TextureRegion textureRegion = Assets.isMuted() ? Assets.voiceMuteIcon : Assets.voiceOpenIcon; 
        batch.draw(textureRegion, x, y, 70, 70, 140, 140, 1, 1, 0);
    }

}
