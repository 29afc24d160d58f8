/*
 * Listens for changes to a system setting on behalf of the auto-rotate toggle. On each change it
 * re-reads ACCELEROMETER_ROTATION and checks the toggle when the value is 0, and unchecks it
 * otherwise.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

class AutoRotateObserver extends ContentObserver {

	final AutoRotateToggle toggle;

	AutoRotateObserver(AutoRotateToggle autoRotateToggle, Handler handler) {
		super(handler);
		toggle = autoRotateToggle;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		try {
			// A missing setting reads as 0, which checks the toggle. Any exception here is
			// printed, and the toggle keeps its current state.
			int rotationState = Settings.System.getInt(toggle.mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
			boolean checked = rotationState == 0;
			toggle.setChecked(checked);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
