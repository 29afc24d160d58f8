package com.hi.apps.studio.control.center.panel;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter behind CustomPanelGroup: one entry per panel type, each with its view and visibility.
 */
public abstract class PanelAdapter {

	private final DataSetObservable mDataSetObservable = new DataSetObservable();

	public abstract int getCount();

	public abstract int getType(int pos);

	public abstract PanelVisibility getPanelState(int pos);

	public abstract View getView(int pos, ViewGroup parent);

	public void notifyDataSetChanged() {
		mDataSetObservable.notifyChanged();
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		mDataSetObservable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		mDataSetObservable.unregisterObserver(observer);
	}
}
