package com.hi.apps.studio.control.center.panel;

import android.content.SharedPreferences;

/**
 * Reloads the player name, icon and target when another music player is chosen.
 */
final class MusicPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final MusicPlayerPanel panel;

	MusicPrefListener(MusicPlayerPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if ("music_player".equals(key)) {
			panel.loadSavedPlayer();
		}
	}
}
