/*
 * Rebroadcasts every touchable-area value whenever the width bar moves, taking gravity, side and
 * height from the settings screen.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;
import android.widget.SeekBar;

class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ControlPanelSettings settings;

	WidthSeekListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		Intent intent = new Intent("com.easyandroid.hi.action.TOUCHABLE_SETTINGS");
		intent.putExtra("gravity", (Integer) settings.gravityChoice.getSelectedItem());
		int side = (Integer) settings.sideChoice.getSelectedItem();
		// A side of -1 (auto) is swapped for the last side picked explicitly.
		intent.putExtra("side",
				side == -1 ? settings.savedSide : side);
		// Width goes out as progress plus 10 and height as its bar plus 5, e.g. progresses 0 and 0
		// send 10 and 5.
		intent.putExtra("width", progress + 10);
		intent.putExtra("height",
				settings.heightSeekBar.getProgress() + 5);
		settings.sendBroadcast(intent);
	}

	/**
	 * Nothing happens at touch start or stop; progress changes carry all the updates.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
