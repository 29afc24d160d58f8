/*
 * Recycles each ToggleView when it is removed from the watched view group; other child views and
 * additions are ignored.
 */
package com.hi.apps.studio.control.center.panel;

import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.panel.toggle.ToggleView;

class ToggleRecycleListener implements ViewGroup.OnHierarchyChangeListener {
	final TogglePanel host;
	ToggleRecycleListener(TogglePanel panel){
		host = panel;
	}
	@Override
	public void onChildViewAdded(View parent, View child) {
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (child instanceof ToggleView) {
			((ToggleView) child).recycle();
		}
	}

}
