/*
 * The support-library ViewPager, with getAdapter returning the adapter typed as PagerAdapterBase.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's horizontal ViewPager, holding a PagerAdapterBase.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public PagerAdapterBase getAdapter() {
		// Throws ClassCastException if the adapter set is any other PagerAdapter.
		return (PagerAdapterBase) super.getAdapter();
	}
}
