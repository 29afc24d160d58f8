/*
 * Redraws the tile view whenever its toggle reports a data change, and ignores invalidation.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.database.DataSetObserver;

class ToggleViewDataObserver extends DataSetObserver {
	final ToggleView toggleView;

	ToggleViewDataObserver(ToggleView toggleView) {
		super();
		this.toggleView = toggleView;
	}

	@Override
	public void onChanged() {
		toggleView.refresh();
	}

	@Override
	public void onInvalidated() {
	}
}
