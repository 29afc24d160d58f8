/*
 * Broadcasts "control.center.STYLE" with the selected StyleItem's styleId in the "style" extra
 * each time a style is picked.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;

import com.hi.apps.studio.control.center.widget.ChoiceListener;

class StyleBroadcastListener implements ChoiceListener {
	
	final StyleManager manager;
	
	StyleBroadcastListener(StyleManager manager) {
		this.manager = manager;
	}

	@Override
	public void onItemSelected(int which, Object selection, boolean checked) {
		// The selection must be a StyleItem, which StyleChoiceAdapter.getItem supplies.
		StyleItem styleItem = (StyleItem) selection;
		int styleId = styleItem.styleId;
		Intent intent = new Intent("control.center.STYLE");
		intent.putExtra("style", styleId);
		manager.sendBroadcast(intent);
	}
}
