/*
 * Sends the tapped tool's details and the pending slot position to the desktop in a TOOL
 * broadcast, then closes the picker.
 */
package com.hi.apps.studio.control.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ToolItemClickListener implements AdapterView.OnItemClickListener{

	final ShowAppActivity activity;
	
	ToolItemClickListener(ShowAppActivity ac){
		activity = ac;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 传数据给桌面处理
		AppEntry appEntry = (AppEntry) parent.getItemAtPosition(position);

		Intent toolIntent = new Intent("com.easyandroid.touch.TOOL");
		// An entry with a null key sends the bare action with no extras and leaves itemPosition
		// unchanged.
		if (appEntry.key != null) {
			toolIntent.putExtra("tool_uri", appEntry.key);
			toolIntent.putExtra("tool_pkgname", appEntry.mPackageName);
			toolIntent.putExtra("tool_iconres", appEntry.mIconId);
			toolIntent.putExtra("tool_iconname", appEntry.iconName);
			toolIntent.putExtra("item_position",
					activity.itemPosition);
			// Reset after copying so the position is used once.
			activity.itemPosition = -1;
		}

		// The broadcast and finish happen on every tap, whether or not extras were added.
		activity.sendBroadcast(toolIntent);

		activity.finish();
	}

}
