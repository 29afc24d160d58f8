/*
 * Counts down and, when finished, fades out and hides the drag tip of the shortcut toggle screen;
 * ticks do nothing, so only the total duration matters.
 */
package com.hi.apps.studio.control.center.settings;

import android.os.CountDownTimer;
import android.view.View;

class HideCountDownTimer extends CountDownTimer {

	final ShortcutToggleSettings settings;
	
	public HideCountDownTimer(ShortcutToggleSettings settings, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.settings = settings;
	}

	@Override
	public void onFinish() {
		// hide the prompt view
		settings.dragTip.startAnimation(settings.fadeAnimation);
		// INVISIBLE rather than GONE keeps the tip's space in the layout.
		settings.dragTip.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
