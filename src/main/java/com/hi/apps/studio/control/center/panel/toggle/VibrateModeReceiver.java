/*
 * Listens for ringer mode broadcasts on behalf of a VibrateModeToggle and reads the mode through
 * that toggle's own AudioManager.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Re-reads the ringer mode into the vibrate toggle whenever it changes.
 */
class VibrateModeReceiver extends BroadcastReceiver {

	final VibrateModeToggle toggle;

	VibrateModeReceiver(VibrateModeToggle vibrateModeToggle) {
		super();
		toggle = vibrateModeToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any mode other than vibrate, silent included, unchecks the tile.
		if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent.getAction())) {
			toggle.setChecked(toggle.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE);
		}
	}
}
