/*
 * Watches the screen brightness setting. On each change it reads the value and posts what 1 to the
 * panel's handler with the brightness as obj. If the setting is missing, it only prints a stack
 * trace and posts nothing.
 */
package com.hi.apps.studio.control.center.panel;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

class BrightnessObserver extends ContentObserver {

		final BrightnessPanel owner;

		BrightnessObserver(BrightnessPanel panel, Handler handler) {
			super(handler);
			this.owner = panel;
		}

		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			try {
				int brightness = android.provider.Settings.System.getInt(owner.mContext.getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS);
				owner.mHandler.obtainMessage(1, Integer.valueOf(brightness)).sendToTarget();
			} catch (android.provider.Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
