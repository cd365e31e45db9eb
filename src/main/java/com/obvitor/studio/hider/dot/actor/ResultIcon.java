/*
 * Shows the help icon at a fixed spot and fades it in from transparent to opaque after
 * startAnimation.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class ResultIcon extends Actor {
	private Color tint = Color.valueOf("ffffffff");
	private float iconX;
	private float iconY;
	
	private float alpha;
	
	private boolean animating;
	
	public ResultIcon() {
		float cellHeight = DotGame.virtualHeight / 8;
		
		iconX = DotGame.virtualWidth / 2 - 280;
		// Two cells above the bottom, with cellHeight = virtualHeight / 8; a height of 1280 puts
		// it at 320.
		iconY = cellHeight * 2;
		setPosition(iconX, iconY);
		setSize(140, 140);
		setVisible(false);
	}
	
	public void startAnimation() {
		animating = true;
		setVisible(true);
		alpha = 0;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(animating) {
			// Reaches 1 after about 50 frames. The icon is always drawn at scale 1.
			alpha += 0.02;
			if(alpha > 1) {
				alpha = 1;
				animating = false;
			}
			tint.a = alpha;
		}
	}
	
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(tint);
		// Origin 70,70 is the centre of the 140 by 140 area, with no rotation.
		batch.draw(Assets.helpIcon, iconX, iconY, 70, 70, 140, 140, 1, 1, 0);
	}
}
