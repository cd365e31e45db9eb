/*
 * Handles the exit button: shuts down the ad connection, asks libGDX to exit, then kills the
 * process.
 */
package com.obvitor.studio.hider.dot;

import android.view.View;

import cn.waps.AppConnect;

import com.badlogic.gdx.Gdx;

final class ExitClickListener implements View.OnClickListener {
	final MainActivity activity;

	ExitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppConnect.getInstance(activity).close();
    	
		Gdx.app.exit();
		// Ends the process at once, so nothing runs after this line.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
