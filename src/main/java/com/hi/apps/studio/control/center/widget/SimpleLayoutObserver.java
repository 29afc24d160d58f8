package com.hi.apps.studio.control.center.widget;

import android.database.DataSetObserver;

/**
 * Rebuilds the layout's views whenever its adapter reports a change.
 */
class SimpleLayoutObserver extends DataSetObserver {

	final SimpleLinearLayout layout;

	SimpleLayoutObserver(SimpleLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onChanged() {
		// Runs on every notifyDataSetChanged of the adapter this observer is registered with.
		layout.refreshViews();
	}
}
