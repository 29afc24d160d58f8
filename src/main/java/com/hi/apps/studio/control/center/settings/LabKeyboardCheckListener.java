/*
 * Writes the switch state to the "lab_keyboard_pattern" boolean preference on every change, using
 * commit so the value is stored before the callback returns.
 */
package com.hi.apps.studio.control.center.settings;

import android.widget.CompoundButton;

class LabKeyboardCheckListener implements CompoundButton.OnCheckedChangeListener {	
	
	final LabSettings settings;
	
	LabKeyboardCheckListener(LabSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		settings.prefs.edit().putBoolean("lab_keyboard_pattern", isChecked).commit();
	}
}
