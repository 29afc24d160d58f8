package com.hi.apps.studio.control.center.panel.toggle;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Snaps the screen timeout toggle to the new system timeout whenever the setting changes.
 */
class TimeoutObserver extends ContentObserver {

	final ScreenTimeoutToggle toggle;

	TimeoutObserver(ScreenTimeoutToggle screenTimeoutToggle, Handler handler) {
		super(handler);
		toggle = screenTimeoutToggle;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// A missing setting reads as 0, and setTimeout receives that like any other timeout value.
		toggle.setTimeout(Settings.System.getInt(toggle.mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
	}
}
