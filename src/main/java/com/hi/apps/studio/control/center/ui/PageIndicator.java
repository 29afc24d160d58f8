/*
 * Row of dot images that follows a ViewPager's current page. setPageCount rebuilds one dot per
 * page with the first dot focused, and setCurrentPage moves the focused drawable from the previous
 * dot to the new one. Registered as the pager's page-change listener, it passes every callback on
 * to an optional pageListener and moves the focus when a page is selected. Themed dot drawables
 * are loaded from the current theme.
 */
package com.hi.apps.studio.control.center.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.widget.OnPageChangeListener;
import com.hi.apps.studio.control.center.widget.ViewPager;

import java.util.ArrayList;

/*
 * 页面指示器
 */
public class PageIndicator extends LinearLayout implements OnPageChangeListener {

	private ViewPager viewPager;
	private int currentPage = 0;
	private int pageCount = 0;

	/**
	 * Loaded only by the two-argument constructor; the one-argument constructor leaves both null.
	 */
	private Drawable unfocusedDrawable;
	private Drawable focusedDrawable;
	/**
	 * One ImageView per page in page order, replaced on every init().
	 */
	private ArrayList dotViews;
	private OnPageChangeListener pageListener;
	private Context mContext;

	public PageIndicator(Context context) {
		super(context);
		mContext = context;
	}

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		loadDrawables();
	}

	private void loadDrawables() {
		String curTheme = ThemeHelper.getCurrentTheme(mContext);

		unfocusedDrawable = ThemeHelper.getThemedDrawable(mContext,
				"thememanager_indicator_unfocus", curTheme,
				"thememanager_indicator_unfocus");
		focusedDrawable = ThemeHelper.getThemedDrawable(mContext,
				"thememanager_indicator_focus", curTheme,
				"thememanager_indicator_focus");

	}

	private void init() {
		// Old dots are removed so that a new count does not add to the existing row.
		this.removeAllViews();

		dotViews = new ArrayList();

		// A count of 0 or less leaves the row empty and the list empty.
		if (0 < pageCount) {
			for (int i = 0; i < pageCount; i++) {
				ImageView view = new ImageView(mContext);
				view.setPadding(5, 0, 5, 0);
				this.addView(view);
				// Only index 0 starts with the focused drawable; the rest are unfocused.
				if (i == 0) {
					view.setImageDrawable(focusedDrawable);
					dotViews.add(view);
				} else {
					view.setImageDrawable(unfocusedDrawable);
					dotViews.add(view);
				}
				view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageListener != null) {
			pageListener.onPageScrollStateChanged(state);
		}

	}

	@Override
	public void onPageSelected(int position) {
		this.invalidate();
		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}

		// The external listener is notified first, then the focused dot moves.
		setCurrentPage(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (pageListener != null) {
			pageListener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	/**
	 * Set the view pager
	 * 
	 * @param view
	 */
	public void setViewPager(ViewPager view) {
		// Passing the pager already set returns before the adapter check.
		if (viewPager == view) {
			return;
		}
		// A pager without an adapter is rejected with IllegalStateException, and nothing else
		// changes.
		if (view.getAdapter() == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}
		if (viewPager != null) {
			// The previous pager is detached so it stops feeding this indicator.
			viewPager.setOnPageChangeListener(null);
		}

		viewPager = view;
		viewPager.setOnPageChangeListener(this);
		invalidate();

	}

	/**
	 * Set the number of pages and rebuild the indicator dots
	 * 
	 * @param count
	 */
	public void setPageCount(int count) {
		pageCount = count;
		init();
	}

	/**
	 * Set the current page of the indicator.
	 * 
	 * @param item
	 */
	public void setCurrentPage(int item) {
		// Out-of-range or unchanged pages are ignored; with 3 pages, item 3 or -1 returns at once.
		if (item >= pageCount || item < 0 || item == currentPage) {
			return;
		}
		ImageView selImageView = (ImageView) dotViews.get(item);
		selImageView.setImageDrawable(focusedDrawable);
		ImageView preImageView = (ImageView) dotViews.get(currentPage);
		preImageView.setImageDrawable(unfocusedDrawable);

		// Updated last because the previous dot is found through currentPage.
		currentPage = item;
	}

	/**
	 * Reset the current page to 0
	 */
	public void resetCurrentPage() {
		// Changes only the index; the dot images keep their current drawables.
		currentPage = 0;
	}

}
