/*
 * Reflects and switches the mobile data connection. The constructor registers a receiver for
 * connectivity broadcasts and fetches the telephony and connectivity services. It then sets the
 * initial state from SIM presence and the data-enabled flag. applyChecked passes the requested
 * state to BrightnessUtils.setMobileDataEnabled together with the telephony manager. openSettings
 * tries two settings screens in turn, and recycle unregisters the receiver.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.utils.BrightnessUtils;
import com.icontrol.style.os.R;

public class MobileDataToggle extends OnOffToggle {

	ConnectivityManager connectivityManager;
	TelephonyManager telephonyManager;
	private BroadcastReceiver dataReceiver = new MobileDataReceiver(this);

	public MobileDataToggle(Context context) {
		super(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(dataReceiver, filter);
		telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no SIM the toggle starts unchecked without asking about data. Any other SIM state,
		// such as locked or unknown, uses isDataEnabled.
		if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			setChecked(false);
		} else {
			setChecked(telephonyManager.isDataEnabled());
		}
	}

	@Override
	public Drawable getToggleDrawable(boolean checked) {
		String color = ThemeHelper.getCurrentTheme(mContext);
		Drawable drawable = null;
		if (color.equals("default")) {
			// The 'default' theme uses the bundled images, and 'pink' uses a pink pressed image.
			// Other themes use the bundled pressed image. Outside 'default', the unchecked image
			// comes from ThemeHelper under 'data_connection'.
			drawable = mContext.getResources().getDrawable(checked ? R.drawable.data_connection_pressed : R.drawable.data_connection_bg);
		} else if (color.equals("pink")) {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.data_connection_pressed_pink);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "data_connection", color);
			}
		} else {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.data_connection_pressed);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "data_connection", color);
			}
		}
		return drawable;
	}

	@Override
	public void openSettings() {
		// First tries an explicit activity in the phone app. If starting it throws, for example
		// because that component is not on the device, it falls back to the data roaming settings
		// screen. A second failure is only printed.
		try {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.android.phone", "com.android.phone.Settings"));
			intent.setAction(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} catch (Exception e) {
			try {
				Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	@Override
	public String getToggleText(boolean checked) {
		return null;
	}

	@Override
	public void applyChecked(boolean enable) {
		if (enable) {
			// Both branches pass the requested state through unchanged, and the switching itself
			// is done inside BrightnessUtils.
			BrightnessUtils.setMobileDataEnabled(true, telephonyManager);
		} else {
			BrightnessUtils.setMobileDataEnabled(false, telephonyManager);
		}
	}

	@Override
	public void release() {
	}

	@Override
	public String getStateMessage(boolean isChecked) {
		// Joins the network label and the open or close string directly, with no separator.
		return isChecked ? mContext.getString(R.string.network) + mContext.getString(R.string.open) : mContext
				.getString(R.string.network) + mContext.getString(R.string.close);
	}

	@Override
	public void recycle() {
		super.recycle();
		// Runs after super.recycle, which calls release, and removes the receiver registered in
		// the constructor.
		mContext.unregisterReceiver(dataReceiver);
	}
}
