package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Mirrors the airplane mode broadcast's state extra into the toggle.
 */
class AirplaneModeReceiver extends BroadcastReceiver {

	final AirplaneModeToggle toggle;

	AirplaneModeReceiver(AirplaneModeToggle airplaneModeToggle) {
		super();
		toggle = airplaneModeToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
			toggle.setChecked(intent.getBooleanExtra("state", false));
		}
	}
}
