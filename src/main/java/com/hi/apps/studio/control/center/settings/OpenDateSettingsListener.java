/*
 * Opens DateSettings from the custom panel screen on click with the right-push animations;
 * DateBackListener plays the left-push pair on close.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;
import android.view.View;

import com.icontrol.style.os.R;

class OpenDateSettingsListener implements View.OnClickListener {
	
	final CustomPanelSettings settings;
	
	OpenDateSettingsListener(CustomPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		settings.startActivity(new Intent(settings.mContext, DateSettings.class));
        // This must follow startActivity directly for the transition to apply to this launch.
        settings.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
