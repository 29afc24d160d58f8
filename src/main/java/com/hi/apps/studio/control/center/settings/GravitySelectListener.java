package com.hi.apps.studio.control.center.settings;

import android.content.Intent;

import com.hi.apps.studio.control.center.widget.ChoiceListener;

/**
 * Rebroadcasts all touchable-area settings when a gravity is picked; the chosen gravity arrives as
 * item, not as the position.
 */
class GravitySelectListener implements ChoiceListener {
	final ControlPanelSettings settings;

	GravitySelectListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onItemSelected(int position, Object item, boolean checked) {
		int gravity = (Integer) item;

		Intent intent = new Intent("com.easyandroid.hi.action.TOUCHABLE_SETTINGS");
		intent.putExtra("height", settings.heightSeekBar.getProgress() + 5);
		intent.putExtra("width", settings.widthSeekBar.getProgress() + 10);
		intent.putExtra("gravity", gravity);
		int side = (Integer) settings.sideChoice.getSelectedItem();
		// A side of -1 stands for automatic, so the last explicit side chosen is sent instead.
		intent.putExtra("side",
				side == -1 ? settings.savedSide : side);
		settings.sendBroadcast(intent);
	}

}
