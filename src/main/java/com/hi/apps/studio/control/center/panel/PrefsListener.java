package com.hi.apps.studio.control.center.panel;

import android.content.SharedPreferences;

/**
 * Rebuilds the toggle pages when the stored toggle order changes.
 */
final class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final TogglePanel host;

	PrefsListener(TogglePanel panel) {
		host = panel;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if ("toggles_sort".equals(key)) {
			host.buildPages(sharedPreferences.getString("toggles_sort", "0,1,2,3,4,5,6,7,8,9,10,11,12"));
		}
	}
}
