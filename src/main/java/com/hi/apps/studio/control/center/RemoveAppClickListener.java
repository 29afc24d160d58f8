/*
 * Broadcasts a remove request carrying the slot position ShowAppActivity was opened for, then
 * closes the activity.
 */
package com.hi.apps.studio.control.center;

import android.content.Intent;
import android.view.View;

class RemoveAppClickListener implements View.OnClickListener {

	final ShowAppActivity activity;

	RemoveAppClickListener(ShowAppActivity ac) {
		activity = ac;
	}

	@Override
	public void onClick(View v) {
		Intent removeIntent = new Intent("com.easyandroid.touch.REMOVE_APP");
		removeIntent.putExtra("item_position",
				activity.itemPosition);
		// Reset to -1 right after being copied into the intent, so the position is sent once.
		activity.itemPosition = -1;
		activity.sendBroadcast(removeIntent);
		activity.finish();
	}
}
