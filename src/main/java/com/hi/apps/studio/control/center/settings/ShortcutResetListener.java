/*
 * Resets shortcut apps to their defaults when the dialog button is pressed: it deletes every
 * controls row with item_type 2, removes the "shortcut_customized" setting row, reloads default
 * items, restarts ControlsService, dismisses the dialog and refreshes the reset item's state. The
 * deletions come first, ahead of the reload and the restart.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.service.ControlsService;
import com.hi.apps.studio.control.center.ControlsUris;

class ShortcutResetListener implements DialogInterface.OnClickListener {

	final ShortcutAppSettings settings;
	
	ShortcutResetListener(ShortcutAppSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// delete all items of item type 2
		ContentResolver resolver = settings.getContentResolver();
		Cursor cursor = resolver.query(ControlsUris.CONTENT_URI, null, 
				"item_type=2", 
				null, null);
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				// index caps the loop at the cursor's row count as a second stop besides
				// moveToNext.
				int index = 0;
				long delId = 0;
				do {
					delId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
					index++;
					// Each row is deleted through its own id URI built by ControlsUris.buildUri.
					resolver.delete(ControlsUris.buildUri(delId, false), null, null);
				} while (cursor.moveToNext() && index < count);
			}
			cursor.close();
		}
		
		// remove the shortcut_customized setting
		Cursor settingsCursor = resolver.query(SettingsContract.CONTENT_URI, 
				null, null, null, null);
		// Scans setting rows only until the first one named "shortcut_customized" and deletes it;
		// any later row with that name stays.
		if (settingsCursor != null) {
			if (settingsCursor.getCount() > 0) {
				settingsCursor.moveToFirst();
				boolean customized = false;
				String name = null;
				do {
					name = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow("name"));
					if (name.equals("shortcut_customized")) {
						customized = true;
						resolver.delete(SettingsContract.getSettingUri(settingsCursor.getInt(settingsCursor.getColumnIndexOrThrow("_id")), true), null, null);
					}
					if (customized) {
						break;
					}
				} while (settingsCursor.moveToNext());
			}
			settingsCursor.close();
		}		
		
		settings.loadDefaultItems();
		
		// restart the service ControlService
		settings.stopService(new Intent(settings, ControlsService.class));
		settings.startService(new Intent(settings, ControlsService.class));
		
		// close the dialog
		dialog.dismiss();
		
		// The customized state is read after the deletions and reload, so it reflects the reset
		// data.
		settings.resetItem.setState(settings, settings.isShortcutCustomized());		
	}
}
