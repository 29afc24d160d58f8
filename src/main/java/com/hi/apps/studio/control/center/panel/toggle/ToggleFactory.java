/*
 * Maps a stored numeric toggle id to a new toggle instance built with the given context, so a
 * saved list of ids can be turned back into live tiles. Every call constructs a fresh object and
 * nothing is cached, so asking twice for the same id yields two independent toggles. Two families
 * share the switch, the control center tiles and the touch panel's device toggles, and several
 * simple class names exist in both packages.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;

import com.hi.apps.studio.toucher.panel.device.AirplaneToggle;
import com.hi.apps.studio.toucher.panel.device.ApnToggle;
import com.hi.apps.studio.toucher.panel.device.AutoSyncToggle;
import com.hi.apps.studio.toucher.panel.device.BatteryToggle;
import com.hi.apps.studio.toucher.panel.device.BrightnessToggle;
import com.hi.apps.studio.toucher.panel.device.FlashlightToggle;
import com.hi.apps.studio.toucher.panel.device.HapticToggle;
import com.hi.apps.studio.toucher.panel.device.MuteToggle;
import com.hi.apps.studio.toucher.panel.device.RotationToggle;
import com.hi.apps.studio.toucher.panel.device.TimeoutToggle;
import com.hi.apps.studio.toucher.panel.device.VibrateToggle;
import com.hi.apps.studio.toucher.panel.device.VolumeDownToggle;
import com.hi.apps.studio.toucher.panel.device.VolumeUpToggle;

/**
 * Creates a toggle by id: 0 to 12 are the control center tiles (ShortcutToggleSettings names
 * them), 48 to 57 and 64 to 69 the touch panel's device toggles. Any other id gives null.
 */
public class ToggleFactory {

	/**
	 * The context goes straight to the constructor, and some toggles use it at once, as
	 * VibrateModeToggle does when it registers its receiver and reads the ringer mode.
	 */
	public static Toggle createToggle(Context context, int id) {
		switch (id) {
		case 0:
			return new AirplaneModeToggle(context);
		case 1:
			return new WifiToggle(context);
		case 2:
			return new RingerModeToggle(context);
		case 3:
			return new MobileDataToggle(context);
		case 4:
			return new AutoRotateToggle(context);
		case 5:
			return new ScreenTimeoutToggle(context);
		case 6:
			return new VibrateModeToggle(context);
		case 7:
			return new BluetoothToggle(context);
		case 8:
			return new GpsToggle(context);
		case 9:
			return new SyncToggle(context);
		case 10:
			return new NfcToggle(context);
		case 11:
			return new WifiHotspotToggle(context);
		case 12:
			return new DoNotDisturbToggle(context);
		// Ids 48, 49 and 54 name classes whose simple names this package already uses (WifiToggle,
		// BluetoothToggle, GpsToggle), hence the fully qualified device-panel classes.
		case 48:
			return new com.hi.apps.studio.toucher.panel.device.WifiToggle(context);
		case 49:
			return new com.hi.apps.studio.toucher.panel.device.BluetoothToggle(context);
		case 50:
			return new RotationToggle(context);
		case 51:
			return new MuteToggle(context);
		case 52:
			return new ApnToggle(context);
		case 53:
			return new AirplaneToggle(context);
		case 54:
			return new com.hi.apps.studio.toucher.panel.device.GpsToggle(context);
		case 55:
			return new BrightnessToggle(context);
		case 56:
			return new HapticToggle(context);
		case 57:
			return new TimeoutToggle(context);
		// The ids jump from 57 to 64; 58 to 63, like 13 to 47, fall through to default.
		case 64:
			return new VibrateToggle(context);
		case 65:
			return new AutoSyncToggle(context);
		case 66:
			return new BatteryToggle(context);
		case 67:
			return new VolumeUpToggle(context);
		case 68:
			return new VolumeDownToggle(context);
		case 69:
			return new FlashlightToggle(context);
		// Any unlisted id, such as 13 or 58, gives null, so a caller needs a null check before
		// binding the result to a view.
		default:
			return null;
		}
	}
}
