package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Re-reads the GPS provider state whenever the location providers change.
 */
class GpsReceiver extends BroadcastReceiver {

	final GpsToggle toggle;

	GpsReceiver(GpsToggle gpsToggle) {
		super();
		toggle = gpsToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
			toggle.setChecked(Settings.Secure.isLocationProviderEnabled(toggle.mContext.getContentResolver(),
					LocationManager.GPS_PROVIDER));
		}
	}
}
