package com.obvitor.studio.hider.dot;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obvitor.studio.hider.dot.asset.GameCallback;
import com.obvitor.studio.hider.dot.screen.DotGame;

/**
 * Starts the game in a desktop window. Without the phone's handler, the events are printed.
 */
public final class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setWindowedMode(450, 800);
		new Lwjgl3Application(new DotGame(new GameCallback() {
			@Override
			public void sendEvent(int event) {
				System.out.println("event " + event);
			}
		}), cfg);
	}
}
