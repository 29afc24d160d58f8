/*
 * Runs on a Timer to pass message 0 to the screen's handler, then cancels its own timer so nothing
 * else scheduled on it runs.
 */
package com.hi.apps.studio.control.center.settings;

import java.util.Timer;
import java.util.TimerTask;

class ThemeApplyTask extends TimerTask {
	
	final ThemeManagerSettings settings;
	final Timer timer;
	
	ThemeApplyTask(ThemeManagerSettings settings, Timer timer) {
		super();
		this.settings = settings;
		this.timer = timer;
	}
	
	@Override
	public void run() {
		// Timer tasks run on the timer's own thread, so the UI work is handed to the handler
		// instead.
		settings.handler.obtainMessage(0).sendToTarget();
		timer.cancel();
	}
}
