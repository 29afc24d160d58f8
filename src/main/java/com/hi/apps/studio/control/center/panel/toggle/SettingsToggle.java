package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

/**
 * On/off tile that only mirrors NFC: a click opens the NFC settings and the checked state follows
 * the adapter.
 */
public abstract class SettingsToggle extends OnOffToggle {

	public SettingsToggle(Context context) {
		super(context);
	}

	public abstract void openNfcSettings();

	@Override
	public void click() {
		// isChecked is not changed here, so the message names the requested state while the tile
		// keeps showing the current one.
		applyChecked(!isChecked());
		ControlCenterManager.getInstance().setText(getStateMessage(!isChecked()));
	}

	@Override
	public void applyChecked(boolean checked) {
		openNfcSettings();
	}

	@Override
	public String getToggleText(boolean checked) {
		return null;
	}
}
