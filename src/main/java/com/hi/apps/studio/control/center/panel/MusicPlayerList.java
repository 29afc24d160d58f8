package com.hi.apps.studio.control.center.panel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Picks the first installed media-button receiver as the default player.
 */
final class MusicPlayerList {

	final MusicPlayerPanel panel;

	MusicPlayerList(MusicPlayerPanel panel) {
		this.panel = panel;
	}

	/**
	 * Returns {"app": label, "pkg": package, "name": receiver class}, or "" when no player is
	 * installed.
	 */
	String findInstalledPlayer() {
		PackageManager pm = panel.mContext.getPackageManager();
		List<ResolveInfo> infos = pm.queryBroadcastReceivers(new Intent(Intent.ACTION_MEDIA_BUTTON), 0);
		for (ResolveInfo info : infos) {
			try {
				JSONObject player = new JSONObject();
				player.put("app", info.loadLabel(pm).toString());
				player.put("pkg", info.activityInfo.packageName);
				player.put("name", info.activityInfo.name);
				return player.toString();
			} catch (JSONException e) {
			}
		}
		return "";
	}
}
