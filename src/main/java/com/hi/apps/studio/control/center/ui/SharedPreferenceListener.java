/*
 * Preference listener that rebuilds the disguise window when settings_keyguard_enabled changes,
 * using true if the key is missing. It refreshes the date view when date_format or show_date
 * changes, and it ignores every other key.
 */
package com.hi.apps.studio.control.center.ui;

import android.content.SharedPreferences;

final class SharedPreferenceListener
		implements
			SharedPreferences.OnSharedPreferenceChangeListener {

	final ControlsCenter center;

	SharedPreferenceListener(ControlsCenter controlsCenter) {
		center = controlsCenter;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if ("settings_keyguard_enabled".equals(key)) {
			center.refreshDisguiseWindow(sharedPreferences.getBoolean(
					"settings_keyguard_enabled", true));
		} else if ("date_format".equals(key) || "show_date".equals(key)) {
			center.updateDateView(sharedPreferences);
		}
	}

}
