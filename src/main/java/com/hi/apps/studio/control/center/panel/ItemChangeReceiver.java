package com.hi.apps.studio.control.center.panel;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.hi.apps.studio.control.center.ControlsUris;

/**
 * Applies picker results to the shortcut table: an app or a tool fills the slot at item_position,
 * a removal empties it. The shortcut observer then rebuilds the pages.
 */
final class ItemChangeReceiver extends BroadcastReceiver {

	final ShortcutPanel owner;

	ItemChangeReceiver(ShortcutPanel panel) {
		owner = panel;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String[] position = new String[] { String.valueOf(intent.getIntExtra("item_position", -1)) };
		ContentResolver resolver = owner.mContext.getContentResolver();
		ContentValues values = new ContentValues();
		Intent shortcut;
		int iconRes;
		String iconName;
		if ("com.easyandroid.touch.APP".equals(action)) {
			shortcut = new Intent(Intent.ACTION_MAIN);
			shortcut.setComponent(new ComponentName(intent.getStringExtra("package_name"),
					intent.getStringExtra("activity_name")));
			iconRes = intent.getIntExtra("app_iconres", 0);
			iconName = intent.getStringExtra("app_iconname");
			values.putNull("key");
		} else if ("com.easyandroid.touch.TOOL".equals(action)) {
			String key = intent.getStringExtra("tool_uri");
			shortcut = new Intent((String) owner.defaultPackages.get(key));
			iconRes = intent.getIntExtra("tool_iconres", 0);
			iconName = intent.getStringExtra("tool_iconname");
			values.put("key", key);
		} else if ("com.easyandroid.touch.REMOVE_APP".equals(action)) {
			resolver.delete(ControlsUris.CONTENT_URI, "item_type=2 AND position=?", position);
			owner.initCustomizedFlag();
			return;
		} else {
			return;
		}

		values.put("intent", shortcut.toUri(0));
		values.put("item_type", Integer.valueOf(2));
		values.put("changeable", Integer.valueOf(1));
		values.put("position", Integer.valueOf(position[0]));
		if (iconRes != 0) {
			values.put("icon_type", Integer.valueOf(1));
			values.put("icon_resource", Integer.valueOf(iconRes));
			values.put("icon_name", iconName);
			values.putNull("icon");
		} else {
			values.put("icon_type", Integer.valueOf(2));
			values.put("icon", owner.getIconBytes(shortcut));
			values.putNull("icon_name");
		}

		if (resolver.update(ControlsUris.CONTENT_URI, values, "item_type=2 AND position=?", position) == 0)
			resolver.insert(ControlsUris.CONTENT_URI, values);
		owner.initCustomizedFlag();
	}
}
