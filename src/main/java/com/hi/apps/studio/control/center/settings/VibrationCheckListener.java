/*
 * Saves the touch-vibration switch to shared preferences on every toggle, committing synchronously
 * and broadcasting nothing.
 */
package com.hi.apps.studio.control.center.settings;

import android.widget.CompoundButton;

class VibrationCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ControlPanelSettings settings;

	VibrationCheckListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		settings.prefs.edit().putBoolean("touch_vibration", isChecked).commit();
	}
}
