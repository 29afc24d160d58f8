/*
 * Thin wrappers over Settings.System for the brightness mode and over TelephonyManager for the
 * mobile data switch.
 */
package com.hi.apps.studio.control.center.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Brightness mode (automatic or manual) and the mobile data switch.
 */
public class BrightnessUtils {

	public static int getBrightnessMode(Context context) {
		// Falls back to manual when the setting is absent.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	public static void setBrightnessMode(int mode, Context context) {
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
	}

	public static void setMobileDataEnabled(boolean enabled, TelephonyManager telephonyManager) {
		try {
			// A SecurityException here is logged and swallowed, so the data state may stay
			// unchanged without the caller being told.
			telephonyManager.setDataEnabled(enabled);
		} catch (SecurityException e) {
			DebugLog.logDebug("setMobileDataEnabled: " + e, false);
		}
	}
}
