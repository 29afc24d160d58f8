/*
 * Lays out one view per adapter item in a row or column, sizing each from the screen's dimensions.
 * Setting an adapter registers an observer. On every change, refreshViews drops all children and
 * rebuilds them from the adapter in index order, sending each through addPage for size and
 * padding. The display metrics are read once, in the constructor.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class LinearPager extends LinearLayout {

	DisplayMetrics metrics = new DisplayMetrics();

	PageListener pageListener = null;
	ItemPagerAdapter adapter;
	private DataSetObserver observer = new LinearPagerObserver(this);

	public LinearPager(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinearPager(Context context, AttributeSet attrs, int style) {
		super(context, attrs);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
	}

	void addPage(View page) {
		int padding;
		LayoutParams params;

		// In a row, each page is the screen width divided by 5.4, with an eighth of that as
		// padding: 1080 px gives 200 px and 25 px. In a column, the height is the screen height
		// divided by 5.9: 1920 px gives 325 px and 40 px.
		if (this.getOrientation() == HORIZONTAL) {
			int w;

				w = (int) (metrics.widthPixels / 5.4f);
			padding = w / 8;
			params = new LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			int w;

				w = (int) (metrics.heightPixels / 5.9f);
			padding = w / 8;
			params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, w);
		}

		page.setPadding(padding, padding, padding, padding);
		page.setLayoutParams(params);
		this.addView(page);
	}

	public void setAdapter(ItemPagerAdapter adapter) {

		// Unregistering first stops a replaced adapter from still triggering rebuilds of this
		// pager.
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);

		refreshViews();
	}

	void refreshViews() {
		removeAllViews();
		if (adapter != null) {
			final int n = adapter.getCount();
			for (int i = 0; i < n; i++)
				addPage(adapter.getView(i, this));
		}

	}
}
