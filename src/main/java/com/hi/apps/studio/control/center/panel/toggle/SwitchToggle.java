package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

/**
 * On/off tile for a switch the app cannot set itself: a click opens the location settings and
 * the checked state follows the system.
 */
public abstract class SwitchToggle extends OnOffToggle {

	public SwitchToggle(Context context) {
		super(context);
	}

	public abstract void openLocationSettings();

	@Override
	public void click() {
		// isChecked stays as it is, so the message names the state asked for while the tile keeps
		// showing the system's current one.
		applyChecked(!isChecked());
		ControlCenterManager.getInstance().setText(getStateMessage(!isChecked()));
	}

	@Override
	public void applyChecked(boolean checked) {
		openLocationSettings();
	}

	@Override
	public String getToggleText(boolean checked) {
		return null;
	}
}
