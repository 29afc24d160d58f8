/*
 * Maps the seek bar to theme opacity, updating the three previews on every move and applying the
 * theme only on release.
 */
package com.hi.apps.studio.control.center.settings;

import android.widget.SeekBar;

class ThemeAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final ThemeManagerSettings settings;
	
	ThemeAlphaSeekListener(ThemeManagerSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Inverts the bar: progress 0 gives alpha 255, fully opaque, and progress 55 gives 200, so
		// moving right makes the previews more transparent.
		settings.mAlpha = 255 - progress;
		settings.firstPreview.setAlpha(settings.mAlpha);
		settings.secondPreview.setAlpha(settings.mAlpha);
		settings.thirdPreview.setAlpha(settings.mAlpha);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Applies once per release with the last alpha and the current theme and row.
		settings.applyTheme(settings.currentTheme, settings.mAlpha, settings.currentRow);
	}
}
