package com.hi.apps.studio.control.center.widget;

import android.database.DataSetObserver;

/**
 * Rebuilds the choice's views, keeping the selection, whenever its adapter reports a change.
 */
class ChoiceObserver extends DataSetObserver {

	final SingleChoice choice;

	ChoiceObserver(SingleChoice choice) {
		this.choice = choice;
	}

	@Override
	public void onChanged() {
		// The selection is passed on as an index, so after items are inserted or moved it may name
		// a different item.
		choice.refreshViews(choice.selectedIndex);
	}
}
