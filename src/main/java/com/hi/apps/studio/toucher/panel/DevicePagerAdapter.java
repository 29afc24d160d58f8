/*
 * Serves a fixed list of already-inflated Views as pager pages: instantiateItem adds the view at a
 * position to the pager and returns that same view as the page key, isViewFromObject matches keys
 * by identity, and destroyItem removes the view again.
 */
package com.hi.apps.studio.toucher.panel;

import android.view.View;

import com.hi.apps.studio.control.center.widget.ViewPager;
import com.hi.apps.studio.control.center.widget.PagerAdapterBase;

import java.util.List;

final class DevicePagerAdapter extends PagerAdapterBase {
	/**
	 * Held by reference, not copied; every element must be a View, and the page count follows its
	 * size.
	 */
	List items;
	final DevicePanel panel;

	public DevicePagerAdapter(final DevicePanel panel, List list) {
		this.panel = panel;
		items = list;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) items.get(position));
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

}
