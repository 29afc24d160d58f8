/*
 * Spot click callback that opens the control panel by calling TouchController.show, which hides
 * the spot and resumes the panel.
 */
package com.hi.apps.studio.toucher.core;

import android.view.View;

class ShowOnClickListener implements SpotClickListener {

	final TouchController controller;

	ShowOnClickListener(TouchController controller) {
		this.controller = controller;
	}

	@Override
	public void onSpotClicked(View view) {
		controller.show();
	}

}
