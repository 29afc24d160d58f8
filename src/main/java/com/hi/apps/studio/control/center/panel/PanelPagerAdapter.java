/*
 * Serves a list of page views to a ViewPager or VerticalViewPager, adding a page when it is
 * instantiated and removing it when it is destroyed. Each page view serves as its own key object.
 * Any other container type is left untouched.
 */
package com.hi.apps.studio.control.center.panel;

import android.view.View;

import com.hi.apps.studio.control.center.widget.PagerAdapterBase;
import com.hi.apps.studio.control.center.widget.VerticalViewPager;
import com.hi.apps.studio.control.center.widget.ViewPager;

import java.util.List;

final class PanelPagerAdapter extends PagerAdapterBase {
    /**
     * The owner's list is held by reference, so getCount follows later changes to it.
     */
    List pages;
    final TogglePanel owner;

    public PanelPagerAdapter(TogglePanel panel, List list) {
        this.owner = panel;
        pages = list;
    }

    @Override
    public void destroyItem(View view, int i, Object obj) {
        // When the owner has changed its pages and the list has shrunk, a stale position is
        // clamped to the last page; with three pages left, position 5 removes page 2.
        if (owner.pagesChanged && i >= pages.size()) {
            i = pages.size() - 1;
        }
        if (view instanceof ViewPager)
            ((ViewPager) view).removeView((View) pages.get(i));
        else if (view instanceof VerticalViewPager)
            ((VerticalViewPager) view).removeView((View) pages.get(i));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(View view, int i) {
        if (view instanceof ViewPager)
            ((ViewPager) view).addView((View) pages.get(i));
        else if (view instanceof VerticalViewPager)
            ((VerticalViewPager) view).addView((View) pages.get(i));
        return pages.get(i);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
