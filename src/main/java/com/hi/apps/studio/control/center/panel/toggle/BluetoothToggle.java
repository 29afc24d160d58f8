/*
 * Mirrors the Bluetooth adapter as an on/off tile. The constructor registers a receiver for
 * adapter state broadcasts and reads the current adapter state. applyChecked turns the adapter on
 * or off. recycle must run to unregister the receiver. The icon depends on the theme name from
 * ThemeHelper.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

public class BluetoothToggle extends OnOffToggle {

	private BroadcastReceiver bluetoothReceiver = new BluetoothReceiver(this);

	public BluetoothToggle(Context context) {
		super(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// The receiver stays registered until recycle runs. Unregistering it a second time would
		// throw.
		mContext.registerReceiver(bluetoothReceiver, filter);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null) {
			int bluetoothState = adapter.getState();
			// Only STATE_ON or STATE_CONNECTED counts as checked, so a state in transition, such
			// as turning on, shows unchecked. On a device with no adapter, setChecked is not
			// called at all here.
			if (bluetoothState == BluetoothAdapter.STATE_ON || bluetoothState == BluetoothAdapter.STATE_CONNECTED)
				setChecked(true);
			else
				setChecked(false);
		}
	}

	@Override
	public Drawable getToggleDrawable(boolean checked) {

		String color = ThemeHelper.getCurrentTheme(mContext);
		Drawable drawable = null;
		// The 'default' theme uses the bundled pressed and plain images. The 'pink' theme uses a
		// pink pressed image, and any other theme uses the bundled pressed image. Outside
		// 'default', the unchecked image is looked up through ThemeHelper under the base name
		// 'bluetooth'.
		if (color.equals("default")) {
			drawable = mContext.getResources().getDrawable(checked ? R.drawable.bluetooth_pressed : R.drawable.bluetooth_bg);
		} else if (color.equals("pink")) {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.bluetooth_pressed_pink);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "bluetooth", color);
			}
		} else {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.bluetooth_pressed);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "bluetooth", color);
			}
		}
		return drawable;
	}

	@Override
	public void openSettings() {
		Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
		// Starting an activity from a context that is not an Activity requires this flag.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public String getToggleText(boolean checked) {
		return null;
	}

	@Override
	public void applyChecked(boolean enable) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Devices without Bluetooth have no adapter
		if (adapter == null) {
			return;
		}
		if (enable) {
			adapter.enable();
		} else {
			adapter.disable();
		}
	}

	@Override
	public void release() {
	}

	@Override
	public String getStateMessage(boolean isChecked) {
		// Joins the Bluetooth label and the open or close string directly, with no separator.
		return isChecked ? mContext.getString(R.string.bluetooth) + mContext.getString(R.string.open) : mContext.getString(R.string.bluetooth)
				+ mContext.getString(R.string.close);
	}

	@Override
	public void recycle() {
		super.recycle();
		// super.recycle runs release first. Then the receiver registered in the constructor is
		// removed.
		mContext.unregisterReceiver(bluetoothReceiver);
	}
}
