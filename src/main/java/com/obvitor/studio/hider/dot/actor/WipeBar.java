/*
 * Slides the help tips bar in from the left with open and back out with close, hiding it at the
 * end; each act call moves it 10 units.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class WipeBar extends Actor {
	private float offsetX;
	private static final float screenWidth = DotGame.virtualWidth;
	private boolean opening = false;
	private boolean closing = false;
	
	private float barHeight;
	private float barY;
	
	public WipeBar() {
		// The height keeps an 80:720 ratio to the width, e.g. 80 for a width of 720, and the bar
		// sits that far below a quarter of the height.
		barHeight = screenWidth * 80 / 720;
		barY = DotGame.virtualHeight / 4 - barHeight;
		
		setVisible(false);
	}
	
	public void open() {
		setVisible(true);
		
		opening = true;
		closing = false;
		// Starts a full width off screen, so a width of 720 takes 72 calls to open.
		offsetX = -screenWidth;
	}
	
	@Override
	public void act(float delta) {
		if(opening) {
			offsetX += 10;
			if(offsetX >= 0) {
				offsetX = 0;
				opening = false;
			}
		}
		if(closing) {
			offsetX -= 10;
			if(offsetX <= -screenWidth) {
				offsetX = -screenWidth;
				setVisible(false);
				closing = false;
			}
		}
		
		super.act(delta);
	}
	
	public void close() {
		closing = true;
		opening = false;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(Color.WHITE);
		batch.draw(Assets.helpTipsIcon, offsetX, barY, screenWidth, barHeight);
		
		super.draw(batch, parentAlpha);
	}
}
