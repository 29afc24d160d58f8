/*
 * Click listener for the disguise view that expands the control center, but only while the view's
 * touch effect is on and the view has a ControlsCenter; ControlCenterReceiver switches the touch
 * effect on and off.
 */
package com.hi.apps.studio.control.center.ui;

import android.view.View;

import com.hi.apps.studio.control.center.utils.DebugLog;

class DisguiseClickListener implements View.OnClickListener {

	final DisguiseView disguiseView;

	DisguiseClickListener(DisguiseView disguiseView) {
		this.disguiseView = disguiseView;
	}

	public void onClick(View v) {
		if (disguiseView.touchEnabled) {
			DebugLog.logDebug("Arrow effect animate expand.", false);
			if (disguiseView.controlsCenter != null)
				disguiseView.controlsCenter.animateExpand();
		}
	}

}
