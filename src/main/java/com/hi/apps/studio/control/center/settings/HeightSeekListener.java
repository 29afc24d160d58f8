/*
 * Broadcasts the full set of touchable-area values on every height bar change, taking gravity,
 * side and width from the settings screen's other controls.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;
import android.widget.SeekBar;

class HeightSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ControlPanelSettings settings;

	HeightSeekListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		Intent intent = new Intent("com.easyandroid.hi.action.TOUCHABLE_SETTINGS");
		intent.putExtra("gravity", (Integer) settings.gravityChoice.getSelectedItem());
		int side = (Integer) settings.sideChoice.getSelectedItem();
		// A side of -1 (auto) is replaced by the last side chosen explicitly.
		intent.putExtra("side",
				side == -1 ? settings.savedSide : side);
		intent.putExtra("width", settings.widthSeekBar.getProgress() + 10);
		// Height is sent as progress plus 5, so progress 0 sends 5; width likewise adds 10 to its
		// bar.
		intent.putExtra("height", progress + 5);
		settings.sendBroadcast(intent);

	}

	/**
	 * Both tracking callbacks do nothing, because each progress change already broadcasts.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
