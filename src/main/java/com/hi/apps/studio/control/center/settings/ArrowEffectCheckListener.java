/*
 * Stores the arrow click-effect switch in shared preferences and then broadcasts the same boolean
 * under its own action and extra key.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;
import android.widget.CompoundButton;

class ArrowEffectCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ControlPanelSettings settings;

	ArrowEffectCheckListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The synchronous commit finishes before the broadcast, so a receiver reading preferences
		// sees the new value.
		settings.prefs.edit().putBoolean("settings_arrow_click_effect_enabled", isChecked).commit();
		Intent intent = new Intent("com.easyandroid.hi.action.ARROW_EFFECT_ENABLED");
		intent.putExtra("arrow_effect_enabled", isChecked);
		settings.sendBroadcast(intent);
	}

}
