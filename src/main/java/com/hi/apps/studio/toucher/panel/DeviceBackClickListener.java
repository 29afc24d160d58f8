/*
 * Click handler that asks the shared ToucherManager to select panel index 1, whichever view was
 * clicked.
 */
package com.hi.apps.studio.toucher.panel;

import android.view.View;

import com.hi.apps.studio.toucher.core.ToucherManager;

final class DeviceBackClickListener implements View.OnClickListener {

	final DevicePanel panel;

	DeviceBackClickListener(final DevicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		ToucherManager.getInstance().notifyPanelSelected(1);
	}

}
