package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands hotspot state changes to the toggle; a missing extra reads as disabled (11).
 */
class WifiApReceiver extends BroadcastReceiver {

	final WifiHotspotToggle toggle;

	WifiApReceiver(WifiHotspotToggle wifiHotspotToggle) {
		super();
		toggle = wifiHotspotToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(intent.getAction())) {
			// The raw state number is passed on unchanged; onWifiApStateChanged decides what it
			// means.
			toggle.onWifiApStateChanged(intent.getIntExtra("wifi_state", 11));
		}
	}
}
