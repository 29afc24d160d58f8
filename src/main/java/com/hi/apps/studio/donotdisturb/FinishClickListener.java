/*
 * Click handler that closes the DisturbSetting screen it was built with by calling finish.
 */
package com.hi.apps.studio.donotdisturb;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final DisturbSetting settings;

	FinishClickListener(DisturbSetting s) {
		super();
		settings = s;
	}

	@Override
	public void onClick(View v) {
		settings.finish();
	}
}
