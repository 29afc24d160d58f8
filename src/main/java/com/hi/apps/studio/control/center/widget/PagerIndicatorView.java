package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An indicator that follows one ViewPager: it listens to the pager's page changes and keeps the
 * current page; a subclass draws it.
 */
public abstract class PagerIndicatorView extends View implements OnPageChangeListener {

	ViewPager viewPager;
	int currentPage;

	PagerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Called by setViewPager once the new pager is wired, before the view is invalidated. */
	abstract void onViewPagerSet();

	public void setViewPager(ViewPager view) {
		// Setting the same pager again does nothing, so its listener is not set twice.
		if (viewPager == view) {
			return;
		}
		if (viewPager != null) {
			// The old pager stops reporting to this view. A pager holds one such listener, so this
			// also drops any other listener set on it.
			viewPager.setOnPageChangeListener(null);
		}
		viewPager = view;
		// view must not be null here.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		onViewPagerSet();
		invalidate();
	}

	int getPageCount() {
		// 0 with no pager or no adapter; subclasses then draw nothing.
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}
}
