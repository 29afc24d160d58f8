/*
 * Reacts to package install and removal broadcasts. On a true removal, not an update, it deletes
 * the first controls row whose stored intent names the removed package. For the donotdisturb
 * package it also relays an uninstall broadcast. When that same package is installed, it restarts
 * ControlsService and turns on the settings_boot_enabled preference.
 */
package com.hi.apps.studio.control.center;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.hi.apps.studio.control.center.utils.DebugLog;
import com.hi.apps.studio.control.center.service.ControlsService;

public class UninstallAppReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 接收卸载广播
		String action = intent.getAction();
		DebugLog.logDebug("action:" + action, false);
		Log.d("state", "action :" + action);
		String changedPackage = intent.getDataString();
		Log.d("state", "changedPackage :" + changedPackage);
		// The data string has the form package:<name>, so removing the prefix leaves the bare
		// name. For example, package:a.b.c gives a.b.c.
		changedPackage = changedPackage.substring("package:".length());
		if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
			// 删除数据库对应数据

			if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
				ContentResolver cr = context.getContentResolver();
				String selection = "intent GLOB ?";
				// App rows store Intent.toUri(0) text, which names the app as
				// ";component=<package>/<class>". GLOB is case-sensitive and package names hold none
				// of its wildcards, so only that package's rows match. Only the first matching row is
				// deleted.
				Cursor c = cr.query(ControlsUris.CONTENT_URI, null,
						selection, new String[] { "*;component=" + changedPackage + "/*" }, null);

				if (c != null) {
					if (c.getCount() > 0) {
						c.moveToFirst();
						int id = c.getInt(c.getColumnIndexOrThrow("_id"));

						// The row URI is built from the matched id with notify set to true.
						cr.delete(ControlsUris.buildUri(id,true),null,null);
					}
					// The cursor is closed whether or not a row matched.
					c.close();
				}
			}
			
			if ("com.hi.apps.studio.donotdisturb".equals(changedPackage)) {
				Log.d("state", "action-----uninstall:" + changedPackage);
				context.sendBroadcast(new Intent(
						"uninstall."+"com.hi.apps.studio.donotdisturb"));
			}
		} else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {

			Log.d("state", "action-----install :" + changedPackage);
			if ("com.hi.apps.studio.donotdisturb".equals(changedPackage)) {
				// Stopping and then starting gives ControlsService a fresh start.
				context.stopService(new Intent(context, ControlsService.class));
				context.startService(new Intent(context, ControlsService.class));
				SharedPreferences prefs = context.getSharedPreferences(
						"control_center_settings", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("settings_boot_enabled", true);
				// commit writes synchronously, so the flag is stored before onReceive returns.
				editor.commit();

				Log.d("state", "action-----getLaunchIntentForPackage");
			}

		}

	}

}
