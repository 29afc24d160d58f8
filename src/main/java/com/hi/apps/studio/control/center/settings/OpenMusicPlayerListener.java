/*
 * Opens MusicPlayerSettings from the custom panel screen on click with the right-push animations;
 * MusicPlayerBackListener plays the left-push pair on close.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;
import android.view.View;

import com.icontrol.style.os.R;

class OpenMusicPlayerListener implements View.OnClickListener {
	
	final CustomPanelSettings settings;
	
	OpenMusicPlayerListener(CustomPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		settings.startActivity(new Intent(settings.mContext, MusicPlayerSettings.class));
        // This must follow startActivity directly for the transition to apply to this launch.
        settings.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
