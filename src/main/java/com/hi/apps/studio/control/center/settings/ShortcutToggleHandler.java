/*
 * Persists toggle order strings in the settings provider: message 1 inserts and 2 updates
 * "toggles_visible_order", while 3 inserts and 4 updates "toggles_invisible_order". Odd codes
 * create the row and even codes change an existing one, so the sender must know whether the row
 * already exists. The order string travels in obj and failures are only logged.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.hi.apps.studio.control.center.SettingsContract;

class ShortcutToggleHandler extends Handler {
	
	final ShortcutToggleSettings settings;
	
	ShortcutToggleHandler(ShortcutToggleSettings settings) {
		super();
		this.settings = settings;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// obj is cast before the switch, so every message sent here must carry a String or null.
		String order = (String)msg.obj;
		
		ContentValues values = null;
		
		switch (msg.what) {
		case 1:
			values = new ContentValues();
			values.put("name", "toggles_visible_order");
			values.put("value", order);
			if (settings.mResolver.insert(SettingsContract.CONTENT_URI, values) == null) {
				Log.d("ShortcutToggleSettings", "insert toggles_visible_order of controlsetting failed");
			}
			break;
		case 2:
			values = new ContentValues();
			values.put("value", order);
			// The row is matched by name through a selection argument; only a -1 result is logged.
			if (settings.mResolver.update(SettingsContract.CONTENT_URI, values, "name = ?", new String[] { "toggles_visible_order" }) == -1) {
				Log.d("ShortcutToggleSettings", "update toggles_visible_order of controlsetting failed");
			}
			break;
		case 3:
			values = new ContentValues();
			values.put("name", "toggles_invisible_order");
			values.put("value", order);
			if (settings.mResolver.insert(SettingsContract.CONTENT_URI, values) == null) {
				Log.d("ShortcutToggleSettings", "insert toggles_invisible_order of controlsetting failed");
			}
			break;
		case 4:
			values = new ContentValues();
			values.put("value", order);
			// Same update path as code 2, aimed at the invisible order row.
			if (settings.mResolver.update(SettingsContract.CONTENT_URI, values, "name = ?", new String[] { "toggles_invisible_order" }) == -1) {
				Log.d("ShortcutToggleSettings", "update toggles_invisible_order of controlsetting failed");
			}
			break;
		default:
			break;
		}
	}
}
