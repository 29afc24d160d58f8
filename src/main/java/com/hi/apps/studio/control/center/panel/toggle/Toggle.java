/*
 * Base class for control center tiles. It holds the context and lets views register
 * DataSetObservers, which notifyDataSetChanged calls back. It also declares the click, settings
 * and cleanup hooks. recycle calls release, and subclasses that register receivers extend recycle
 * to unregister them after calling super.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

public abstract class Toggle {
	public Context mContext;

	public Toggle(Context context) {
		super();
		mContext = context;
	}

	final DataSetObservable mDataSetObservable = new DataSetObservable();

	public abstract void click();

	public abstract String getDescription();

	public abstract Drawable getDrawable();

	public abstract void openSettings();

	public void openSettingsAndDismiss() {
		openSettings();
		// The control center is dismissed only after the settings activity has been started.
		ControlCenterManager.getInstance().dismiss();
	}

	public void notifyDataSetChanged() {
		mDataSetObservable.notifyChanged();
	}

	public void recycle() {
		release();
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		mDataSetObservable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		mDataSetObservable.unregisterObserver(observer);
	}

	public abstract void release();
}
