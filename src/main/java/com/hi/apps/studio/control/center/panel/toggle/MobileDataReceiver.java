package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * Re-reads the mobile data switch on every connectivity change; without a SIM the tile is off.
 */
class MobileDataReceiver extends BroadcastReceiver {

	final MobileDataToggle toggle;

	MobileDataReceiver(MobileDataToggle mobileDataToggle) {
		super();
		toggle = mobileDataToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			toggle.setChecked(toggle.telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT
					&& toggle.telephonyManager.isDataEnabled());
		}
	}
}
