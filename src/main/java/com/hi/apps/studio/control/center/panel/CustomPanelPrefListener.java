package com.hi.apps.studio.control.center.panel;

import android.content.SharedPreferences;

/**
 * Rebuilds the panels when the chosen set of panels changes.
 */
final class CustomPanelPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final CustomPanel owner;

	CustomPanelPrefListener(CustomPanel customPanel) {
		owner = customPanel;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if ("custom_panel".equals(key)) {
			owner.refreshPanels();
		}
	}
}
