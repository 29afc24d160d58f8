/*
 * Closes the date settings screen on click with the left-push animations, the counterpart of the
 * right-push ones OpenDateSettingsListener uses to open it.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;

import com.icontrol.style.os.R;

class DateBackListener implements View.OnClickListener {
	
	final DateSettings settings;
	
	DateBackListener(DateSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public void onClick(View view) {
		settings.finish();
        settings.overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
	}
}
