/*
 * Shows whether the GPS location provider is enabled. The constructor registers a receiver for
 * provider-change broadcasts and reads the current GPS provider state. Both openSettings and
 * openLocationSettings start the same location source settings screen. recycle unregisters the
 * receiver.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.provider.Settings;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

public class GpsToggle extends SwitchToggle {

	private BroadcastReceiver gpsReceiver = new GpsReceiver(this);

	public GpsToggle(Context context) {
		super(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
		mContext.registerReceiver(gpsReceiver, filter);
		// Only the GPS provider is consulted, so network-based location being on does not check
		// this toggle.
		boolean enable = Settings.Secure.isLocationProviderEnabled(mContext.getContentResolver(), LocationManager.GPS_PROVIDER);
		if (enable) {
			setChecked(true);
		} else {
			setChecked(false);
		}
	}

	@Override
	public Drawable getToggleDrawable(boolean checked) {
		String color = ThemeHelper.getCurrentTheme(mContext);
		Drawable drawable = null;
		// The 'default' theme uses the bundled images, and 'pink' uses a pink pressed image. Other
		// themes use the bundled pressed image. Outside 'default', the unchecked image is looked
		// up under 'func_gps'.
		if (color.equals("default")) {
			drawable = mContext.getResources().getDrawable(checked ? R.drawable.func_gps_pressed : R.drawable.func_gps_bg);
		} else if (color.equals("pink")) {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.func_gps_pressed_pink);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "func_gps", color);
			}
		} else {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.func_gps_pressed);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "func_gps", color);
			}
		}
		return drawable;
	}

	@Override
	public void openSettings() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// Starting an activity from a context that is not an Activity requires this flag.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public void openLocationSettings() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);

	}

	@Override
	public void release() {
	}

	@Override
	public String getStateMessage(boolean isChecked) {
		// No state message is produced for GPS.
		return null;
	}

	@Override
	public void recycle() {
		super.recycle();
		// super.recycle has already run release, so the constructor's receiver is removed last.
		mContext.unregisterReceiver(gpsReceiver);
	}
}
