/*
 * Turns battery-changed broadcasts into a percentage and a charging state on the BatteryToggle it
 * was built with.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Stores the battery level in percent and sets state 1 while charging, 0 otherwise.
 */
class BatteryReceiver extends BroadcastReceiver
{
	final BatteryToggle toggle;

	BatteryReceiver( BatteryToggle toggleIn )
	{
		toggle = toggleIn;
	}

	@Override
	public void onReceive( Context context, Intent intent )
	{
		int level = intent.getIntExtra( BatteryManager.EXTRA_LEVEL, 0 );
		int scale = intent.getIntExtra( BatteryManager.EXTRA_SCALE, 100 );
		int status = intent.getIntExtra( BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN );
		// Integer math scales the level to a percentage: level 21 at scale 50 gives 21*100/50 =
		// 42, and a missing scale extra defaults to 100, so the level then passes through
		// unchanged.
		toggle.batteryLevel = level * 100 / scale;
		toggle.setState( status == BatteryManager.BATTERY_STATUS_CHARGING ? 1 : 0 );
	}
}
