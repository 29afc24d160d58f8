/*
 * Resizes the control center each time its panel reports a new content height. It recomputes
 * ctrlHeight for the current orientation, pins the panel to the bottom of the screen if the
 * container is attached, and gives the date area the space above the panel.
 */
package com.hi.apps.studio.control.center.ui;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.hi.apps.studio.control.center.panel.PanelListener;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;

class PanelLayoutListener implements PanelListener {

	final ControlsCenter center;

	PanelLayoutListener(ControlsCenter controlsCenter) {
		this.center = controlsCenter;
	}

	@Override
	public void onHeightChanged(int height) {
		// In portrait the panel height is the given content height plus the handle arrow height.
		// In landscape it takes the full screen minus the status bar.
		if (center.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			center.ctrlHeight = height + center.ctrlHandle.getArrowHeight(center.displayMetrics.scaledDensity);
		} else {
			int maxHeight = center.displayMetrics.heightPixels - ControlCenterUtils.getStatusBarHeight(center.mContext, 30);
			center.ctrlHeight = maxHeight;
		}
		// The panel's layout params change only while the container has a parent, that is, while
		// it is attached.
		if (center.container.getParent()!=null) {
			AbsoluteLayout.LayoutParams lp= (AbsoluteLayout.LayoutParams )center.controlCenterView.getLayoutParams();
			lp.width=AbsoluteLayout.LayoutParams.MATCH_PARENT;
			lp.height=center.ctrlHeight;
			// This anchors the panel to the screen bottom: with a 1920 px screen and a ctrlHeight
			// of 800, y is 1120.
			lp.y=center.displayMetrics.heightPixels-center.ctrlHeight;
		    center.controlCenterView.setLayoutParams(lp);
		}


	  ViewGroup.LayoutParams lp=		center.dateContainer.getLayoutParams();
	  // The date area gets the screen height above the panel plus one status-bar height; with a
	  // 1920 px screen, a ctrlHeight of 800 and a 50 px status bar, it is 1920 - 800 + 50 = 1170.
	  lp.height=center.displayMetrics.heightPixels-center.ctrlHeight+ControlCenterUtils.getStatusBarHeight(center.mContext, 30);
	 center.dateContainer.setLayoutParams(lp);

	}

}
