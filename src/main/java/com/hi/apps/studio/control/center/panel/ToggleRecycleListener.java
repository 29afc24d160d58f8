package com.hi.apps.studio.control.center.panel;

import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.panel.toggle.ToggleView;

class ToggleRecycleListener implements ViewGroup.OnHierarchyChangeListener {
	final TogglePanel host;
	ToggleRecycleListener(TogglePanel _host){
		host = _host;
	}
	@Override
	public void onChildViewAdded(View arg0, View arg1) {
	}

	@Override
	public void onChildViewRemoved(View arg0, View arg1) {
		// Recycles a toggle view when it leaves the hierarchy, so views removed from a page
		// release their state.
		if (arg1 instanceof ToggleView) {
			((ToggleView) arg1).recycle();
		}
	}

}
