package com.hi.apps.studio.control.center.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of LinearPager and NotificationLinearPager: one view per item, rebuilt on every change.
 */
public abstract class ItemPagerAdapter {
	private final DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	public abstract View getView(int position, ViewGroup parent);

	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	public void notifyDataSetChanged() {
		observable.notifyChanged();
	}
}
