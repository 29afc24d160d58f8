package com.hi.apps.studio.control.center.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of the widget layouts that build one view per item: the layout registers an observer
 * and is told of every change.
 */
public abstract class ViewAdapter {
	private final DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	public abstract View getView(int position, ViewGroup parent);

	public void registerDataSetObserver(DataSetObserver observer) {
		// DataSetObservable throws IllegalStateException if the same observer is registered twice,
		// or if one that is not registered is unregistered.
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	public void notifyDataSetChanged() {
		// Calls onChanged on every registered observer; the layouts rebuild their views from it.
		observable.notifyChanged();
	}
}
