/*
 * Forwards a tap on the tile's view to Toggle.click, which runs that toggle's own action.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.view.View;

class ToggleViewClickListener implements View.OnClickListener {

	final ToggleView toggleView;
	final Toggle toggle;

	ToggleViewClickListener(ToggleView toggleView, Toggle toggle) {
		super();
		this.toggleView = toggleView;
		this.toggle = toggle;
	}

	@Override
	public void onClick(View view) {
		toggle.click();
	}
}
