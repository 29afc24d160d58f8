/*
 * Switches the Wi-Fi hotspot on and off. The constructor registers a receiver for hotspot state
 * broadcasts and gets the Wi-Fi service. onWifiApStateChanged turns a reported hotspot state into
 * the checked state. applyChecked turns Wi-Fi off before starting the hotspot if Wi-Fi is on,
 * records that in savedWifiState, and turns Wi-Fi back on when the hotspot stops. recycle
 * unregisters the receiver.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

public class WifiHotspotToggle extends OnOffToggle {

	private BroadcastReceiver wifiApReceiver = new WifiApReceiver(this);
	private WifiManager wifiManager = null;

	public WifiHotspotToggle(Context context) {
		super(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
		mContext.registerReceiver(wifiApReceiver, filter);
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	final void onWifiApStateChanged(int wifiApState) {
		// States 10 and 11 and any unlisted value uncheck the toggle, while 12 and 13 check it.
		switch (wifiApState) {
		case 10:
		case 11:
			setChecked(false);
			break;
		case 12:
		case 13:
			setChecked(true);
			break;
		default:
			setChecked(false);
		}
	}

	@Override
	public Drawable getToggleDrawable(boolean checked) {
		String color = ThemeHelper.getCurrentTheme(mContext);
		Drawable drawable = null;
		if (color.equals("default")) {
			// The 'default' theme uses the bundled images, and 'pink' uses a pink pressed image.
			// Other themes use the bundled pressed image. Outside 'default', the unchecked image
			// comes from ThemeHelper under 'func_wifi_hot'.
			drawable = mContext.getResources().getDrawable(checked ? R.drawable.func_wifi_hot_pressed : R.drawable.func_wifi_hot_bg);
		} else if (color.equals("pink")) {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.func_wifi_hot_pressed_pink);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "func_wifi_hot", color);
			}
		} else {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.func_wifi_hot_pressed);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "func_wifi_hot", color);
			}
		}
		return drawable;
	}

	@Override
	public void openSettings() {
		try {
			Intent intent = new Intent();
			// Opens the tethering screen of the settings app by explicit component. If that
			// throws, the wireless settings screen is tried next, and a second failure is only
			// printed.
			ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
			intent.setComponent(comp);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} catch (Exception e) {
			try {
				Intent intent = new Intent();
				ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
				intent.setComponent(comp);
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

	// 1 while Wi-Fi was switched off to start the hotspot and should be restored
	int savedWifiState = 0;

	@Override
	public void applyChecked(boolean enable) {
		int wifiState = wifiManager.getWifiState();
		// This is true only when the hotspot is being enabled while Wi-Fi is on or turning on.
		boolean tryingToEnable = enable && (wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_ENABLING);

		if (tryingToEnable) {
			// Wi-Fi is turned off before the hotspot starts, and the flag records that Wi-Fi must
			// be restored later.
			wifiManager.setWifiEnabled(false);
			savedWifiState = 1;
		}
		// The hotspot starts with the stored configuration.
		if (enable) wifiManager.startTetheredHotspot(null); else wifiManager.stopSoftAp();
		// Example: with Wi-Fi on, enabling turns Wi-Fi off, sets savedWifiState to 1 and starts
		// the hotspot. A later disable stops the hotspot, turns Wi-Fi on and resets the flag to 0.
		// If Wi-Fi was off at start, the flag stays 0 and Wi-Fi stays off. The flag lives only in
		// this instance.
		if (!enable) {
			Log.d("action", "action---------------wifiSavedState1:" + savedWifiState);
			if (savedWifiState == 1) {
				Log.d("action", "action---------------wifiSavedState2:" + savedWifiState);
				wifiManager.setWifiEnabled(true);
				savedWifiState = 0;
			}
		}
	}

	@Override
	public void release() {
	}

	@Override
	public String getStateMessage(boolean isChecked) {
		// Joins the hotspot label and the open or close string directly, with no separator.
		return isChecked ? mContext.getString(R.string.wifi_hot) + mContext.getString(R.string.open) : mContext.getString(R.string.wifi_hot)
				+ mContext.getString(R.string.close);
	}

	@Override
	public void recycle() {
		super.recycle();
		// Removes the hotspot receiver after super.recycle has run release.
		mContext.unregisterReceiver(wifiApReceiver);
	}
}
