/*
 * Touch listener that passes ACTION_OUTSIDE events, which are touches outside the watched window,
 * to the center's keyboard-pattern handler.
 */
package com.hi.apps.studio.control.center.ui;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

	final ControlsCenter center;

	OutsideTouchListener(ControlsCenter controlsCenter) {
		center = controlsCenter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			center.handleKeyboardPattern(event);
		}
		// Returning false leaves every event unconsumed, so any other handling still runs.
		return false;
	}

}
