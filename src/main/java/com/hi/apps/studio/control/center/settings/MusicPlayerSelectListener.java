/*
 * Saves the chosen player as a JSON object holding its label, package and receiver class name
 * under the "music_player" preference, whose "pkg" field MusicPlayerLoader reads back to preselect
 * the row.
 */
package com.hi.apps.studio.control.center.settings;

import com.hi.apps.studio.control.center.widget.ChoiceListener;

import org.json.JSONException;
import org.json.JSONObject;

class MusicPlayerSelectListener implements ChoiceListener {
	
	final MusicPlayerSettings settings;
	
	MusicPlayerSelectListener(MusicPlayerSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onItemSelected(int which, Object selection, boolean checked) {
		AppInfoItem info = (AppInfoItem) selection;
		JSONObject object = new JSONObject();
		try {
			object.put("app", info.label);
			object.put("pkg", info.pkg);
			object.put("name", info.name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		settings.prefs.edit().putString("music_player", object.toString()).commit();
	}
}
