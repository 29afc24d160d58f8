/*
 * Click handler that finishes ShowAppActivity, returning to whatever started it.
 */
package com.hi.apps.studio.control.center;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final ShowAppActivity activity;
	
	BackClickListener(ShowAppActivity ac){
		activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
