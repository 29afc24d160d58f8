package com.hi.apps.studio.control.center.panel.toggle;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Mirrors the Bluetooth adapter state into the toggle, treating transitional states as their
 * target.
 */
class BluetoothReceiver extends BroadcastReceiver {

	final BluetoothToggle toggle;

	BluetoothReceiver(BluetoothToggle bluetoothToggle) {
		super();
		toggle = bluetoothToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
			switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
			case BluetoothAdapter.STATE_OFF:
			case BluetoothAdapter.STATE_TURNING_OFF:
				toggle.setChecked(false);
				break;
			case BluetoothAdapter.STATE_ON:
			case BluetoothAdapter.STATE_TURNING_ON:
				toggle.setChecked(true);
				break;
			default:
				break;
			}
		}
	}
}
