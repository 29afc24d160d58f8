/*
 * Lays out toggles in pages of at most five, from a comma-separated order of toggle ids.
 * loadToggleOrder reads the order from the settings provider or shared preferences and inflates
 * one pager and adapter per page for pagerView. buildPages fits the existing pages to a new order,
 * adding pages at the end or dropping surplus ones, while refreshPages only refills the adapters
 * already there. createView sets prefs before loadToggleOrder reads it, and onDestroy empties
 * every pager and unregisters both listeners.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.panel.toggle.Toggle;
import com.hi.apps.studio.control.center.panel.toggle.ToggleFactory;
import com.hi.apps.studio.control.center.widget.LinearPager;
import com.hi.apps.studio.control.center.widget.UnderlinePageIndicator;
import com.hi.apps.studio.control.center.widget.VerticalViewPager;
import com.hi.apps.studio.control.center.widget.ViewPager;
import com.icontrol.style.os.R;

import java.util.ArrayList;
import java.util.Iterator;

public class TogglePanel extends Panel {
	/**
	 * pagers and pagerAdapters are parallel lists: index i holds page i+1's pager and its adapter,
	 * and every add or remove touches both lists.
	 */
	ArrayList pagers = new ArrayList();
	ViewGroup pagerView;
	ArrayList pagerAdapters = new ArrayList();
	UnderlinePageIndicator pageIndicator;
	View rootView;
	SharedPreferences prefs;
	/**
	 * Kept in a field because SharedPreferences holds only a weak reference to registered
	 * listeners.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new PrefsListener(this);
	boolean pagesChanged = false;
	ViewGroup.OnHierarchyChangeListener hierarchyListener = new ToggleRecycleListener(
			this);
	ContentObserver toggleObserver = new ToggleOrderObserver(this,
			new Handler());

	public TogglePanel(Context context) {
		super(context);
	}

	/**
	 * Removes every ",10" but never a leading "10"; e.g. "9,10,11" becomes "9,11", while "10,11"
	 * stays as it is.
	 */
	private String stripUnusedTen(String order) {
		return order.contains(",10") ? order.replace(",10", "") : order;
	}

	final void buildPages(String strToggleOrder) {
		// The appended ",-1" always adds one entry; e.g. "0,1,2,3" becomes five entries, which
		// fill one page.
		String toggleList[] = (stripUnusedTen(strToggleOrder) + ",-1").split(",");
		int nToggleCount = toggleList.length;
		int nPageCount = 0;
		if (nToggleCount % 5 == 0) {
			nPageCount = nToggleCount / 5;
		} else {
			nPageCount = nToggleCount / 5 + 1;
		}

		for (int i = 1; i <= nPageCount; ++i) {

			LinearPager pager = null;
			ToggleAdapter adapter = null;

			// While there are fewer pages than needed, each pass appends a new page at the end,
			// filled for now with page i's toggles. With 2 pages and 3 needed, the pass for i=1
			// adds page 3, and the refill below by index then gives every page its proper toggles.
			if (nPageCount > pagerAdapters.size()) {
				pager = (LinearPager) LayoutInflater.from(mContext).inflate(
						R.layout.hi_ctrl_toggle_pager, null);
				pager.setOnHierarchyChangeListener(hierarchyListener);
				adapter = new ToggleAdapter(this);
				ArrayList list = new ArrayList();
				int max = i == nPageCount ? nToggleCount : i * 5;
				for (int k = (i - 1) * 5; k < max; ++k) {
					Toggle toggle = ToggleFactory.createToggle(
							mContext, Integer.valueOf(toggleList[k]));
					// Ids for which the factory returns null are skipped, so a page can hold fewer
					// than five toggles.
					if (toggle != null) {
						list.add(toggle);
					}
				}
				adapter.setItems(list);
				pager.setAdapter(adapter);
				pagers.add(pager);
				pagerAdapters.add(adapter);
				pagesChanged = false;

				// The outer pager is rebuilt on the pager list each time a page is added.
				if (pagerView instanceof ViewPager) {
					pagerView.removeAllViews();
					((ViewPager) pagerView)
							.setAdapter(new PanelPagerAdapter(this, pagers));
					pageIndicator.setViewPager((ViewPager) pagerView);
				} else if (pagerView instanceof VerticalViewPager) {
					pagerView.removeAllViews();
					((VerticalViewPager) pagerView)
							.setAdapter(new PanelPagerAdapter(this, pagers));
				}
			}

			adapter = (ToggleAdapter) pagerAdapters.get(i - 1);
			ArrayList list = new ArrayList();

			int max = i == nPageCount ? nToggleCount : (i) * 5;
			for (int k = (i - 1) * 5; k < max; ++k) {
				Toggle toggle = ToggleFactory.createToggle(
						mContext, Integer.valueOf(toggleList[k]));
				if (toggle != null) {
					list.add(toggle);
				}
			}
			adapter.setItems(list);
			adapter.notifyDataSetChanged();

			if (pagers.size() > nPageCount) {
				// drop surplus pages from the end so that no index is skipped
				for (int k = pagers.size() - 1; k >= nPageCount; --k) {
					pagers.remove(k);
					pagerAdapters.remove(k);
				}
				pagesChanged = true;
				if (pagerView instanceof ViewPager) {
					pagerView.removeAllViews();
					((ViewPager) pagerView)
							.setAdapter(new PanelPagerAdapter(this, pagers));
					pageIndicator.setViewPager((ViewPager) pagerView);
				} else if (pagerView instanceof VerticalViewPager) {
					pagerView.removeAllViews();
					((VerticalViewPager) pagerView)
							.setAdapter(new PanelPagerAdapter(this, pagers));
				}
			}
		}
	}
	
	/**
	 * Registers the prefs listener and the settings observer, which stay registered until
	 * onDestroy; prefs is set before loadToggleOrder, which reads it.
	 */
	@Override
	public View createView(Bundle savedInstanceState) {
		prefs = mContext.getSharedPreferences(
				"control_center_settings", Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(prefsListener);

		rootView = LayoutInflater.from(mContext).inflate(
				R.layout.hi_ctrl_toggle_panel, null);
		pagerView = (ViewGroup) rootView
				.findViewById(R.id.TogglePager);
		pageIndicator = (UnderlinePageIndicator) rootView
				.findViewById(R.id.indicator);
		mContext.getContentResolver().registerContentObserver(
				SettingsContract.CONTENT_URI, true, toggleObserver);
		loadToggleOrder();
		return rootView;
	}

	/**
	 * Refills the existing adapters without stripping ",10" and adds whatever createToggle
	 * returns, null included. pagerAdapters must already hold nPageCount adapters, or get throws
	 * IndexOutOfBoundsException.
	 */
	void refreshPages(String order) {
		String toggleList[] = (order + ",-1").split(","); // toggle orders
		int nToggleCount = toggleList.length;
		int nPageCount = 0;
		if (nToggleCount % 5 == 0) {
			nPageCount = nToggleCount / 5;
		} else {
			nPageCount = nToggleCount / 5 + 1;
		}

		for (int i = 1; i <= nPageCount; ++i) {
			ToggleAdapter adapter = (ToggleAdapter) pagerAdapters.get(i - 1);
			ArrayList list = new ArrayList();
			int max = i == nPageCount ? nToggleCount : i * 5;
			for (int k = (i - 1) * 5; k < max; ++k) {
				list.add(ToggleFactory.createToggle(
						mContext,
						Integer.valueOf(toggleList[k])
								.intValue()));
			}

			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LinearPager pager;
		// The update clause empties each pager after it is fetched, and each child removal is
		// reported to the hierarchyListener set on that pager.
		for (Iterator iter = pagers.iterator(); iter.hasNext(); pager
				.removeAllViews()) {
			pager = (LinearPager) iter.next();
		}

		pagerView.removeAllViews();
		mContext.getContentResolver()
				.unregisterContentObserver(toggleObserver);
		prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
	}

	/**
	 * Appends new pages to pagers and pagerAdapters without clearing them, so a second call adds a
	 * second set.
	 */
	void loadToggleOrder() {
		String toggleSettingOrder;
		Cursor cursor = mContext.getContentResolver()
				.query(SettingsContract.CONTENT_URI,
						null, "name = ?",
						new String[] { "toggles_visible_order" }, null);
		if (cursor != null && cursor.moveToNext()) {
			toggleSettingOrder = cursor.getString(cursor
					.getColumnIndex("value"));
		} else {
			// Falls back to preferences when no settings row exists; any order other than the
			// default gets ",11,12" appended, e.g. "3,1,2" becomes "3,1,2,11,12".
			toggleSettingOrder = prefs.getString("toggles_sort",
					"0,1,2,3,4,5,6,7,8,9,10,11,12");
			if (!toggleSettingOrder
					.equals("0,1,2,3,4,5,6,7,8,9,10,11,12"))
				toggleSettingOrder += ",11,12";
		}
		if (cursor != null)
			cursor.close();

		String toggleList[] = (stripUnusedTen(toggleSettingOrder) + ",-1").split(","); // toggle orders
		int nToggleCount = toggleList.length;
		int nPageCount = 0;
		// With the default order, stripping gives 12 ids and -1 makes 13 entries, so there are 3
		// pages: ids 0-4, ids 5-9, and "11", "12", "-1".
		if (nToggleCount % 5 == 0) {
			nPageCount = nToggleCount / 5;
		} else {
			nPageCount = nToggleCount / 5 + 1;
		}

		for (int i = 1; i <= nPageCount; ++i) {
			LinearPager pager = null;
			ToggleAdapter adapter = null;
			pager = (LinearPager) LayoutInflater.from(mContext).inflate(
					R.layout.hi_ctrl_toggle_pager, null);
			pager.setOnHierarchyChangeListener(hierarchyListener);
			adapter = new ToggleAdapter(this);
			ArrayList list = new ArrayList();
			int max = i == nPageCount ? nToggleCount : i * 5;
			for (int k = (i - 1) * 5; k < max; ++k) {
				Toggle toggle = ToggleFactory.createToggle(
						mContext, Integer.valueOf(toggleList[k]));
				if (toggle != null) {
					list.add(toggle);
				}
			}

			adapter.setItems(list);
			pager.setAdapter(adapter);
			pagers.add(pager);
			pagerAdapters.add(adapter);
		}

		// Only a ViewPager gets the indicator, and any other pagerView type receives no adapter.
		if (pagerView instanceof ViewPager) {
			((ViewPager) pagerView).setAdapter(new PanelPagerAdapter(this, pagers));
			pageIndicator.setViewPager((ViewPager) pagerView);
		} else if (pagerView instanceof VerticalViewPager) {
			((VerticalViewPager) pagerView)
					.setAdapter(new PanelPagerAdapter(this, pagers));
		}
	}
}
