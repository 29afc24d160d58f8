/*
 * Watches the brightness mode setting. On each change it reads the current mode and posts what 2
 * to the panel's handler with the mode as obj. If the setting is missing, it only prints a stack
 * trace and posts nothing.
 */
package com.hi.apps.studio.control.center.panel;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

class BrightnessModeObserver extends ContentObserver {

		final BrightnessPanel owner;

		BrightnessModeObserver(BrightnessPanel panel, Handler handler) {
			super(handler);
			owner = panel;
		}

		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			try {
				int mode = android.provider.Settings.System
						.getInt(owner.mContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
				owner.mHandler.obtainMessage(2, Integer.valueOf(mode)).sendToTarget();
			} catch (android.provider.Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
