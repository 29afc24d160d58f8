/*
 * Keeps a SyncToggle's checked state in step with the system auto-sync flag; setChecked notifies
 * the toggle's observers, so the tile redraws.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-reads the master auto-sync switch on every sync status broadcast.
 */
class SyncStateReceiver extends BroadcastReceiver {

	final SyncToggle toggle;

	SyncStateReceiver(SyncToggle syncToggle) {
		super();
		toggle = syncToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent's extras are ignored; only the live flag read here counts.
		toggle.setChecked(ContentResolver.getMasterSyncAutomatically());
	}
}
