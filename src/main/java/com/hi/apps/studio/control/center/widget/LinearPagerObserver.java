/*
 * Relays an adapter's change notice to the pager, which rebuilds all its pages; invalidation does
 * nothing.
 */
package com.hi.apps.studio.control.center.widget;

import android.database.DataSetObserver;

class LinearPagerObserver extends DataSetObserver{
	
	final LinearPager pager;

	LinearPagerObserver(LinearPager pager) {
		super();
		this.pager = pager;
	}

	@Override
	public void onChanged() {
		pager.refreshViews();
	}

	@Override
	public void onInvalidated() {
	}
	
}
