/*
 * Stores the keyguard switch in shared preferences on every toggle; unlike the arrow switches it
 * sends no broadcast.
 */
package com.hi.apps.studio.control.center.settings;

import android.widget.CompoundButton;

class KeyguardCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ControlPanelSettings settings;

	KeyguardCheckListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		settings.prefs.edit().putBoolean("settings_keyguard_enabled", isChecked).commit();
	}

}
