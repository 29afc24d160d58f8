/*
 * Takes the loader's result: for message 1 it refreshes the player list and selects the row whose
 * index arrives in obj. Other codes are ignored.
 */
package com.hi.apps.studio.control.center.settings;

import android.os.Handler;
import android.os.Message;

class MusicPlayerHandler extends Handler {
	
	final MusicPlayerSettings settings;
	
	MusicPlayerHandler(MusicPlayerSettings settings) {
		this.settings = settings;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The adapter is refreshed first so the rows exist before the index is selected; the
			// index is -1 when no saved player matched.
			settings.playerAdapter.notifyDataSetChanged();
			int index = ((Integer) msg.obj).intValue();
			settings.musicChoice.setSelectedIndex(index);
			break;
		default:
			break;
		}
	}
}
