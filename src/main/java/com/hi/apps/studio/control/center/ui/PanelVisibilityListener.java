/*
 * Reacts to the click pattern turning on or off. While it is active, the disguise view is hidden
 * and the outside-touch monitor gets a translucent green tint; when it turns off, the view is
 * shown again and the tint is cleared. Each view is checked for null first, so this can fire
 * before either view exists.
 */
package com.hi.apps.studio.control.center.ui;

import android.graphics.Color;
import android.view.View;

import com.hi.apps.studio.control.center.click.ClickPatternListener;

class PanelVisibilityListener implements ClickPatternListener {

	final ControlsCenter center;

	PanelVisibilityListener(ControlsCenter controlsCenter) {
		center = controlsCenter;
	}

	@Override
	public void onActiveChanged(boolean active) {
		if (active) {
			if (center.disguiseView!=null)
				center.disguiseView.setVisibility(View.GONE);
			if (center.outsideTouchMonitor!=null)
				center.outsideTouchMonitor
					.setBackgroundColor(0xA000FF00);
		} else {
			if (center.disguiseView!=null)
				center.disguiseView.setVisibility(View.VISIBLE);
			if (center.outsideTouchMonitor!=null)
				center.outsideTouchMonitor.setBackgroundColor(Color.TRANSPARENT);
		}
	}

}
