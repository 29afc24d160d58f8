package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Re-reads the ringer mode into the mute toggle whenever it changes.
 */
class MuteReceiver extends BroadcastReceiver {

	final RingerModeToggle toggle;

	MuteReceiver(RingerModeToggle ringerModeToggle) {
		super();
		toggle = ringerModeToggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent.getAction())) {
			toggle.syncFromRingerMode();
		}
	}
}
