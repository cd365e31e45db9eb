/*
 * Shows a time on a board that drops in from the top edge when showTime is called. The board is
 * tinted with the given colour and labelled with the time, centred across the screen.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class TimeBanner extends Actor {
	private boolean sliding;
	private Color tint = Color.valueOf("ffffffff");
	private float timeValue = 0;
	private float bannerX;
	private float bannerY;
	private final GlyphLayout bounds = new GlyphLayout();
	
	public TimeBanner() {
		bannerX = (DotGame.virtualWidth - 320) / 2;
		bannerY = DotGame.virtualHeight;
		setVisible(false);
		sliding = false;
	}
	
	public final void showTime(Color color, float time) {
		// Only the RGB parts are copied, so the tint's alpha stays at 1.
		tint.r = color.r;
		tint.g = color.g;
		tint.b = color.b;
		timeValue = time;
		setVisible(true);
		bannerY = DotGame.virtualHeight;
		sliding = true;
		Assets.playSound(Assets.showRecordSound);
	}

	@Override
	public final void  act(float delta) {
		if(sliding) {
			bannerY -= 6;
			// Drops 6 units per call and stops 350 below the top, which takes 59 calls.
			if(bannerY < DotGame.virtualHeight - 350) {
				bannerY = DotGame.virtualHeight - 350;
				sliding = false;
			}
		}
		super.act(delta);
	}

	@Override
	public final void  draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(tint);
		batch.draw(Assets.boardIcon, bannerX, bannerY, 320, 360);
		
		Assets.font.setColor(Color.WHITE);
		bounds.setText(Assets.font, timeValue + "秒");
		// The text sits 120 units above the board's bottom edge and moves with it.
		Assets.font.draw(batch, timeValue + "秒", (DotGame.virtualWidth - bounds.width) / 2, bannerY + 120);
	}
	
}
