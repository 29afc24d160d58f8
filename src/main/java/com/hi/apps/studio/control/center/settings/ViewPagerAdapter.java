/*
 * Serves a fixed list of page views to a ViewPager: each list element is both the view added to
 * the pager and the key object returned for it. A null list yields zero pages, and no state is
 * saved or restored.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List items;

	public ViewPagerAdapter(List items, Activity activity) {
		this.items = items;
	}

	@Override
	public void startUpdate(View container) {

	}

	/**
	 * Adds the page view for the given position to the pager.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) (items.get(position)), 0);
		// The view itself serves as the page key, which isViewFromObject matches by identity.
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void finishUpdate(View container) {

	}

	/**
	 * Removes the view looked up by position rather than the passed object; both are the same
	 * element while the list is unchanged.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no adapter state across recreation.
		return null;
	}

}
