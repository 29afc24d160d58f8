/*
 * Like LinearPager, shows one view per adapter item and rebuilds every child when the adapter
 * reports a change. Unlike LinearPager, it gives pages equal shares of the layout instead of
 * screen-based sizes.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NotificationLinearPager extends LinearLayout {

	NotificationPageListener pageListener = null;
	ItemPagerAdapter adapter;
	private DataSetObserver observer = new NotificationPagerObserver(this);

	public NotificationLinearPager(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NotificationLinearPager(Context context, AttributeSet attrs, int style) {
		super(context, attrs);
	}

	void addPage(View page) {
		LayoutParams params;
		// Zero width plus weight 1 splits a horizontal row evenly among the pages; for example,
		// four pages each take a quarter of the width.
		params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		params.weight = 1;
		page.setLayoutParams(params);
		this.addView(page);
	}

	public void setAdapter(ItemPagerAdapter adapter) {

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
