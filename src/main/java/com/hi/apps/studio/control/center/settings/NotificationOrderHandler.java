/*
 * Persists the notification panel order string carried in a message's obj into the settings
 * content provider under "notification_panel_order". Message 1 inserts a new row and message 2
 * updates the row matched by name, so the sender must pick 1 only when no row exists yet. Failures
 * are only logged.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.hi.apps.studio.control.center.SettingsContract;

class NotificationOrderHandler extends Handler {
	
	final NotificationSettings settings;
	
	NotificationOrderHandler(NotificationSettings settings) {
		super();
		this.settings = settings;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// obj is cast before the switch, so any message sent here must carry a String or null.
		String order = (String)msg.obj;
		
		ContentValues values = null;
		
		switch (msg.what) {
		case 1:
			values = new ContentValues();
			values.put("name", "notification_panel_order");
			values.put("value", order);
			if (settings.mResolver.insert(SettingsContract.CONTENT_URI, values) == null) {
				Log.d("NotificationSettings", "insert notification_panel_order of controlsetting failed");
			}
			break;
		case 2:
			values = new ContentValues();
			values.put("value", order);
			// The name goes in as a selection argument, and a result of -1 is what gets logged.
			if (settings.mResolver.update(SettingsContract.CONTENT_URI, values, "name = ?", new String[] { "notification_panel_order" }) == -1) {
				Log.d("NotificationSettings", "update notification_panel_order of controlsetting failed");
			}
			break;
		default:
			break;
		}
	}
}
