/*
 * Saves the arrow-indicator switch to the settings screen's shared preferences, then broadcasts
 * the new state with the value as an extra.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;
import android.widget.CompoundButton;

class ArrowCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ControlPanelSettings settings;

	ArrowCheckListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// commit() writes synchronously, so the stored value is already saved when the broadcast
		// is sent.
		settings.prefs.edit().putBoolean("settings_arrow_enabled", isChecked).commit();
		Intent intent = new Intent("com.easyandroid.hi.action.ARROW_INDICATOR_ENABLED");
		intent.putExtra("arrow_enabled", isChecked);
		settings.sendBroadcast(intent);
	}
}
