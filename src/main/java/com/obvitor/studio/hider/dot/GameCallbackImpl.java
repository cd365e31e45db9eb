package com.obvitor.studio.hider.dot;

import com.obvitor.studio.hider.dot.asset.GameCallback;

/**
 * Events come from the game's render thread; the activity's MessageHandler runs them on the UI
 * thread.
 */
final class GameCallbackImpl implements GameCallback {
	final MainActivity activity;

	GameCallbackImpl(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void sendEvent(int event) {
		activity.handler.sendEmptyMessage(event);
	}
}
