/*
 * Closes the settings screen on click and replaces the default exit animation with the push-left
 * pair.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;

import com.icontrol.style.os.R;

class FinishClickListener implements View.OnClickListener {
	final ControlPanelSettings settings;

	FinishClickListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		settings.finish();
		// Called right after finish() so the override applies to this closing transition.
		settings.overridePendingTransition(R.anim.push_left_out,
				R.anim.push_left_in);
	}

}
