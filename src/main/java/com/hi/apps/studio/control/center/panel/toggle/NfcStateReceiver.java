package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

/**
 * Hands NFC adapter state changes to the toggle; a missing extra reads as off.
 */
class NfcStateReceiver extends BroadcastReceiver {

	final NfcToggle toggle;

	NfcStateReceiver(NfcToggle nfcToggle) {
		super();
		toggle = nfcToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(intent.getAction())) {
			toggle.handleAdapterState(intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF));
		}
	}
}
