/*
 * Click handler that finishes the AdvertisementActivity it was built with, closing that screen.
 */
package com.hi.apps.studio.control.center;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

	final AdvertisementActivity activity;
	
	FinishClickListener(AdvertisementActivity ac){
		activity = ac;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
