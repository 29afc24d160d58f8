/*
 * Finishes the music player settings screen on click with the left-push exit animations, matching
 * the right-push entry used by OpenMusicPlayerListener.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;

import com.icontrol.style.os.R;

class MusicPlayerBackListener implements View.OnClickListener {
	
	final MusicPlayerSettings settings;
	
	MusicPlayerBackListener(MusicPlayerSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public void onClick(View view) {
		settings.finish();
        settings.overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
	}
}
