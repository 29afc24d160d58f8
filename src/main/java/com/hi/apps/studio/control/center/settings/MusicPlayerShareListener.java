/*
 * Recommends the first entry of MusicPlayerSettings.musicPackages through AppSpreader on click, so
 * the package offered depends on that array's order.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;

import com.hi.apps.studio.control.center.spread.AppSpreader;

class MusicPlayerShareListener implements View.OnClickListener {
	
	final MusicPlayerSettings settings;
	
	MusicPlayerShareListener(MusicPlayerSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		AppSpreader.recommend(settings, MusicPlayerSettings.musicPackages[0]);
	}
}
