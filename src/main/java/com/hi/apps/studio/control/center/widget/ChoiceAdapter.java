package com.hi.apps.studio.control.center.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of SingleChoice: one view and one value per option.
 */
public abstract class ChoiceAdapter {
	private final DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	public abstract Object getItem(int position);

	public abstract View createView(int position, ViewGroup parent);

	public View getView(int position, ViewGroup parent) {
		return createView(position, parent);
	}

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
