package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the do-not-disturb mode: a config change carries the new mode, an uninstall turns the
 * tile off.
 */
class DoNotDisturbReceiver extends BroadcastReceiver {

	final DoNotDisturbToggle toggle;

	DoNotDisturbReceiver(DoNotDisturbToggle doNotDisturbToggle) {
		super();
		toggle = doNotDisturbToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.hi.apps.studio.donotdisturb.action.configChanged".equals(action)) {
			toggle.setChecked(intent.getBooleanExtra("enable_mode", false));
		} else if ("uninstall.com.hi.apps.studio.donotdisturb".equals(action)) {
			toggle.setChecked(false);
		}
	}
}
