package com.hi.apps.studio.control.center.panel;

import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.widget.PagerAdapterBase;
import com.hi.apps.studio.control.center.widget.VerticalViewPager;
import com.hi.apps.studio.control.center.widget.ViewPager;

import java.util.List;

/**
 * Pager adapter over a fixed list of page views shared with ShortcutPanel. The list passed in is
 * used directly, not copied.
 */
public class ShortcutPanelPagerAdapter extends PagerAdapterBase {
    
    private List pages;
    final ShortcutPanel owner;
    public ShortcutPanelPagerAdapter(ShortcutPanel panel, List pages) {
        super();
        owner = panel;
        this.pages = pages;
    }

	@Override
	public Object instantiateItem(ViewGroup container, int pos) {
		// Adds at child index 0. The page object is the view itself, which isViewFromObject relies
		// on.
		container.addView((View) pages.get(pos), 0);
		return pages.get(pos);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Clamps the position to the last page so a list that has shrunk does not throw on get().
		// If the list is empty, this gives -1.
		if (position >= pages.size()) {
			position = pages.size() - 1;
		}
		if (container instanceof ViewPager)
			((ViewPager) container).removeView((View) pages.get(position));
		else if (container instanceof VerticalViewPager)
			((VerticalViewPager) container).removeView((View) pages
					.get(position));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int pos) {
		if (container instanceof ViewPager)
			((ViewPager) container).addView((View) pages.get(pos));
		else if (container instanceof VerticalViewPager)
			((VerticalViewPager) container).addView((View) pages.get(pos));
		return pages.get(pos);
	}

	@Override
	public int getCount() {
		return pages.size();
	}
}
