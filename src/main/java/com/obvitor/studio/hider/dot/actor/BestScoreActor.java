/*
 * Draws one row per difficulty level, showing the best time stored in the "dont_pileup"
 * preferences. startAnimation fades the row in over about 50 act calls. If submitScore recorded a
 * new best beforehand, the end of the fade plays a sound and slides a record icon in from the left
 * while the score text blinks. reset hides the row again.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class BestScoreActor extends Actor {
	private float bestScore;
	private int level;
	
	private float progress;
	private boolean animating;
	
	private float textX;
	private float textY;
	private boolean newBest;
	
	private TextureRegion icon;
	private Color bgColor;
	private Color textColor;
	/**
	 * Text and highlight colours start fully transparent; act raises their alpha together with
	 * bgColor's, and bgColor is the caller's own Color object.
	 */
	private Color highlightColor;
	
	private float slideX;
	private static final float screenWidth = DotGame.virtualWidth;
	private static float cellHeight;
	private float iconY;
	private boolean showing = false;
	private float slideTargetX;
	private int frame = 0;
	private final GlyphLayout bounds = new GlyphLayout();
	
	public BestScoreActor(int level, Color bgColor, TextureRegion icon) {
		this.level = level;
		this.bgColor = bgColor;
		this.icon = icon;
		this.textColor = Color.valueOf("ffffff00");
		this.highlightColor = Color.valueOf("66ccff00");
		cellHeight = DotGame.virtualHeight / 8;
		// With cellHeight = virtualHeight / 8, level 1 sits three cells below the top: for a
		// height of 1280 that is 1280 - 160 * 3 = 800.
		setPosition(0, DotGame.virtualHeight - cellHeight * (level + 2));
		setSize(screenWidth, cellHeight);
		setVisible(false);
		this.animating = false;
		this.textX = (DotGame.virtualWidth - 300) / 2;
		this.textY = getY() + 50;
		
		this.slideTargetX = DotGame.virtualWidth / 2 - 120 - 150;
		this.iconY = getY() + DotGame.virtualHeight / 16 - 60;
		
		// Levels other than 1 to 3 keep bestScore at 0, and submitScore never stores them.
		switch(level) {
		case 1:
			bestScore = Gdx.app.getPreferences("dont_pileup").getFloat("best_score_easy", 0);
			break;
		case 2:
			bestScore = Gdx.app.getPreferences("dont_pileup").getFloat("best_score_normal", 0);
			break;
		case 3:
			bestScore = Gdx.app.getPreferences("dont_pileup").getFloat("best_score_hard", 0);
			break;
		}
		newBest = false;
		showing = false;
		slideX = -120;
	}
	
	public void startAnimation() {
		animating = true;
		setVisible(true);
		progress = 0;
	}
	
	
	public void submitScore(float score) {
		newBest = false;
		// Only a strictly higher score counts, so an equal score leaves newBest false. The key
		// written matches the one read in the constructor.
		if(score > bestScore) {
			newBest = true;
			
			//save best score
			bestScore = score;
			
			switch(level) {
			case 1:
				Preferences pref = Gdx.app.getPreferences("dont_pileup");
				pref.putFloat("best_score_easy", bestScore);
				pref.flush();
				break;
			case 2:
				Preferences pref2 = Gdx.app.getPreferences("dont_pileup");
				pref2.putFloat("best_score_normal", bestScore);
				pref2.flush();
				break;
			case 3:
				Preferences pref3 = Gdx.app.getPreferences("dont_pileup");
				pref3.putFloat("best_score_hard", bestScore);
				pref3.flush();
				break;
			}
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		frame ++;
		// frame cycles from 0 to 79, and draw highlights the text for the first 40, so a new best
		// blinks with an 80-frame period.
		frame %= 80;
		
		if(animating) {
			// Steps of 0.02 take about 50 calls to pass 1.
			progress += 0.02;
			
			if(progress > 1) {
				progress = 1;
				animating = false;
				if(newBest) {
					showing = true;
					slideX = -120;
					
					Assets.playSound(Assets.newRecordSound);
				}
			}
			
			bgColor.a = progress;
			textColor.a = progress;
			highlightColor.a = progress;
		}
		if(showing) {
			// Moves 5 units per call from -120 to slideTargetX; with a width of 720 the target is
			// 720/2 - 270 = 90, reached in 42 calls.
			slideX += 5;
			if(slideX >= slideTargetX) {
				slideX = slideTargetX;
			
				showing = false;
			}
		}
	}
	
	public void reset() {
		animating = false;
		setVisible(false);
		progress = 0;
		newBest = false;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(bgColor);
		
		batch.draw(Assets.whiteBgIcon, getX(), getY(), screenWidth, cellHeight);
		
		if(icon != null) {
			batch.setColor(textColor);
			batch.draw(icon, textX, textY, 300, 100);
			
			if(newBest && frame < 40) {
				System.out.println("------------timeOffset=" + frame);
				Assets.font.setColor(highlightColor);
			} else {
				Assets.font.setColor(textColor);
			}
			if(newBest) {
				batch.draw(Assets.newRecordIcon, slideX, iconY, 120, 120);
			}
			
			// The text is centred horizontally by measuring it with the GlyphLayout first.
			bounds.setText(Assets.font, bestScore + "秒");
			Assets.font.draw(batch, bestScore + "秒", (DotGame.virtualWidth - bounds.width)/ 2, getY() + bounds.height + 4);
		}
	}
}
