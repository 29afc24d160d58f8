/*
 * Runnable posted after a click burst; when run, it tells the detector's listener, if one is set,
 * that it is no longer active.
 */
package com.hi.apps.studio.control.center.click;

class ResetRunnable implements Runnable {
	final ClickPatternDetector detector;

	ResetRunnable(ClickPatternDetector detector) {
		this.detector = detector;
	}

	public void run() {
		if (detector.listener != null) {
			detector.listener.onActiveChanged(false);
		}
	}
}
