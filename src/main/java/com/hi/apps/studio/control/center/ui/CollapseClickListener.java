/*
 * Click listener that collapses the control center with its animation, whatever view it is
 * attached to.
 */
package com.hi.apps.studio.control.center.ui;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {

	final ControlsCenter center;

	CollapseClickListener(ControlsCenter controlsCenter) {
		center = controlsCenter;
	}

	@Override
	public void onClick(View v) {
		center.animateCollapse();
	}

}
