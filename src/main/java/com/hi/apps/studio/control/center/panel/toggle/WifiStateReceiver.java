/*
 * Keeps the Wi-Fi toggle in step with Wi-Fi state broadcasts. It checks the toggle while Wi-Fi is
 * enabling or enabled and unchecks it while Wi-Fi is disabling or disabled.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.hi.apps.studio.control.center.utils.DebugLog;

class WifiStateReceiver extends BroadcastReceiver {

	final WifiToggle toggle;

	WifiStateReceiver(WifiToggle wifiToggle) {
		super();
		toggle = wifiToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		DebugLog.logDebug("action---------:" + action, false);
		// Broadcasts with any other action are ignored.
		if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
			// A missing extra reads as 0, which is the value of WIFI_STATE_DISABLING, so the
			// toggle unchecks. WIFI_STATE_UNKNOWN falls to the default case and leaves the toggle
			// as it is.
			int state = (intent.getIntExtra(
					WifiManager.EXTRA_WIFI_STATE, 0));

			switch (state) {
			case WifiManager.WIFI_STATE_DISABLING:
			case WifiManager.WIFI_STATE_DISABLED:
				toggle.setChecked(false);
				DebugLog.logDebug("setChecked(false)---------:", false);
				break;
			case WifiManager.WIFI_STATE_ENABLING:
			case WifiManager.WIFI_STATE_ENABLED:
				toggle.setChecked(true);
				DebugLog.logDebug("setChecked(true)---------:", false);
				break;
			default:
				break;
			}
		}
	}
}
