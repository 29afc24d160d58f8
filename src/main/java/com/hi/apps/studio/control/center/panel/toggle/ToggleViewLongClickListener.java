package com.hi.apps.studio.control.center.panel.toggle;

import android.view.View;

/**
 * Long press opens the toggle's settings and dismisses the control center; the long press is
 * consumed, so lifting the finger does not also click the toggle.
 */
class ToggleViewLongClickListener implements View.OnLongClickListener {
	final ToggleView toggleView;
	final Toggle toggle;

	ToggleViewLongClickListener(ToggleView toggleView, Toggle toggle) {
		this.toggleView = toggleView;
		this.toggle = toggle;
	}

	@Override
	public boolean onLongClick(View view) {
		toggle.openSettingsAndDismiss();
		return true;
	}
}
