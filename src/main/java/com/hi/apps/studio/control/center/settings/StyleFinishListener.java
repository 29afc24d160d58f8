/*
 * Closes the style manager screen on click, with no custom transition, unlike the back listeners.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;

class StyleFinishListener implements View.OnClickListener {
	
	final StyleManager manager;

	StyleFinishListener(StyleManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		manager.finish();
	}
}
