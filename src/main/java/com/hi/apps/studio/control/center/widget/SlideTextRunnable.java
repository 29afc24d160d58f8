package com.hi.apps.studio.control.center.widget;

/**
 * Starts the next sweep of a SlideText.
 */
class SlideTextRunnable implements Runnable {

	final SlideText slideText;

	SlideTextRunnable(SlideText slideText) {
		this.slideText = slideText;
	}

	@Override
	public void run() {
		// Asking the SlideText to redraw is the whole step.
		slideText.invalidate();
	}
}
