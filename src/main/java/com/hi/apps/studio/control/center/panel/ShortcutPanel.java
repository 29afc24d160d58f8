/*
 * Builds pages of quick-launch shortcut slots from rows in the shortcut content provider and puts
 * them on a pager. createView first registers an observer on the shortcut URI and moves legacy
 * preference shortcuts into the database once. It then calls populatePages, which queries the
 * rows, fills gaps in their positions with empty slots and splits the result into pages of five.
 * Each link string maps to a click listener in clickListeners, filled with built-in actions before
 * any row is read. onDestroy clears the page views and unregisters the receiver and the observer.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hi.apps.studio.control.center.ControlsApplication;
import com.hi.apps.studio.control.center.ControlsUris;
import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.device.DeviceInfo;
import com.hi.apps.studio.control.center.panel.shortcut.CleanMemoryListener;
import com.hi.apps.studio.control.center.panel.shortcut.ExpandStatusBarListener;
import com.hi.apps.studio.control.center.panel.shortcut.FlashlightListener;
import com.hi.apps.studio.control.center.panel.shortcut.HomeShortcut;
import com.hi.apps.studio.control.center.panel.shortcut.LaunchAppListener;
import com.hi.apps.studio.control.center.panel.shortcut.LockScreenListener;
import com.hi.apps.studio.control.center.panel.shortcut.OpenCalculatorListener;
import com.hi.apps.studio.control.center.panel.shortcut.OpenCameraListener;
import com.hi.apps.studio.control.center.panel.shortcut.OpenClockListener;
import com.hi.apps.studio.control.center.panel.shortcut.OpenSettingsListener;
import com.hi.apps.studio.control.center.panel.shortcut.ShortcutInfo;
import com.hi.apps.studio.control.center.panel.shortcut.ToggleRecentAppsListener;
import com.hi.apps.studio.control.center.ui.PageIndicator;
import com.hi.apps.studio.control.center.utils.BitmapZoomer;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;
import com.hi.apps.studio.control.center.widget.BuyProKeyLinearPager;
import com.hi.apps.studio.control.center.widget.LinearPager;
import com.hi.apps.studio.control.center.widget.VerticalViewPager;
import com.hi.apps.studio.control.center.widget.ViewPager;
import com.icontrol.style.os.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Panel showing pages of quick launch shortcuts loaded from the shortcut
 * content provider.
 */

public class ShortcutPanel extends Panel {
	final static String TAG = "ShortcutPanel";

	/**
	 * Set in createView; populatePages inflates page layouts with it, so that must run afterwards.
	 */
	private LayoutInflater inflater;

	// store shortcuts from database
	ArrayList shortcuts;

	// view items on quick launcher
	ArrayList items = new ArrayList();

	// count of all items
	private int mItemCount = 0;

	// Store all click listeners
	private HashMap clickListeners = new HashMap();

	private LinearLayout viewPagerContainer;
	private PageIndicator indicator;
	/**
	 * One LinearPager per page, rebuilt by each populatePages call and emptied of views in
	 * onDestroy.
	 */
	private ArrayList pages;

	/**
	 * A 1x1 surface created only on the Nexus S path and handed to that FlashlightListener.
	 */
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;

	/**
	 * Either a horizontal ViewPager, which also gets a page indicator, or a VerticalViewPager; any
	 * other type gets no adapter.
	 */
	ViewGroup bottomControl;
	
	View mView;

	/**
	 * Page selected on the pager after each rebuild.
	 */
	int currentPage = 0;

	public ShortcutPanel(Context context) {
		super(context);
	}

	private void initSurface() {
		surfaceView = new SurfaceView(mContext);

		// Appended as mView's last child, which assumes the inflated root is a LinearLayout.
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(1, 1);
		((LinearLayout) mView).addView(surfaceView, ((LinearLayout) mView)
				.getChildCount(), lparams);
		surfaceHolder = surfaceView.getHolder();
	}

	private void registerClickListener(String link, View.OnClickListener l) {
		// A second registration for the same link replaces the earlier listener.
		clickListeners.put(link, l);
	}

	final View.OnClickListener getClickListener(String link) {
		// Returns null for a link that has no registered listener.
		return (View.OnClickListener) clickListeners.get(link);
	}

	final byte[] getIconBytes(Intent intent) {
		byte[] icon;

		// Uses the first activity the intent resolves to, so at least one must match or get(0)
		// throws; the icon must also be a BitmapDrawable for the cast to work.
		Bitmap b = BitmapZoomer.zoomBitmap(
				((BitmapDrawable) (mContext.getPackageManager()
						.queryIntentActivities(intent, 0).get(0))
						.loadIcon(mContext.getPackageManager())).getBitmap(),
				(int) mContext.getResources().getDimension(
						R.dimen.quick_launch_icon_width),
				(int) mContext.getResources().getDimension(
						R.dimen.quick_launch_icon_height));

		// byte[] buffer should be big enough to handle potential bitmap extend.
		ByteArrayOutputStream stream = new ByteArrayOutputStream(b.getHeight()
				* b.getWidth() * 4);
		try {
			b.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.flush();
			stream.close();
			icon = stream.toByteArray();
		} catch (IOException e) {
			// A failed compression gives a null icon, which is stored as is.
			icon = null;
		}

		return icon;
	}

	final void populatePages() {

		bottomControl = (ViewGroup) mView
				.findViewById(R.id.bottom_control);

		viewPagerContainer = (LinearLayout) mView
				.findViewById(R.id.view_pager_container);

		// Fresh lists on each call, so a rebuild replaces the earlier pages and parsed shortcuts.
		pages = new ArrayList();
		shortcuts = new ArrayList();

		// register default shortcut's click listener.
		registerDefaultShortcuts();

		ContentResolver resolver = mContext.getContentResolver();
		if (resolver != null) {
			// query
			Cursor c = resolver.query(ControlsUris.CONTENT_URI, null,
					"item_type=2", null,
					"position");
			
			// On the Nexus S, the default flashlight listener is replaced by one that uses the
			// hidden surface.
			if (DeviceInfo.isNexusS()) {
				clickListeners.remove("com.hi.apps.studio.control.center.flashlite");
				initSurface();
				registerClickListener("com.hi.apps.studio.control.center.flashlite",
						new FlashlightListener(surfaceView, surfaceHolder));
			}

			// With a null cursor no pages are built, and the pager gets an empty page list.
			if (c != null) {
				// get count of items
				int count = c.getCount();
				mItemCount = count;

				ShortcutInfo shortcut;
				boolean changeable = false;
				shortcut = new ShortcutInfo();
				if (count > 0) {
					// load database items
					c.moveToFirst();
					do {
						try {
							// read the values, note order should be consistent
							// with
							// definition
							changeable = (c.getInt(c
									.getColumnIndexOrThrow("changeable")) > 0);

							// A row that fails to parse is logged and skipped, which leaves a gap
							// in positions.
							shortcut = new ShortcutInfo(
									Intent.parseUri(
											c.getString(c
													.getColumnIndexOrThrow("intent")),
											0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),

									changeable,
									c.getInt(c
											.getColumnIndexOrThrow("item_type")),
									c.getInt(c
											.getColumnIndexOrThrow("page")),
									c.getInt(c
											.getColumnIndexOrThrow("position")),
									c.getInt(c
											.getColumnIndexOrThrow("icon_type")),
									c.getInt(c
											.getColumnIndexOrThrow("icon_resource")),
									c.getBlob(c
											.getColumnIndexOrThrow("icon")),
									c.getString(c
											.getColumnIndexOrThrow("icon_name")),
									c.getString(c
											.getColumnIndexOrThrow("key")));
							shortcuts.add(shortcut);
						} catch (Exception e) {
							Log.e(TAG, "Exception : " + e.toString());
						}

					} while (c.moveToNext());
					
					// fill gaps before each shortcut's position with empty entries
					ArrayList dest = new ArrayList();
					// Records whether any empty slot was inserted; the page count below uses it.
					boolean haveEmpty = false;
					for (int i=0; i<shortcuts.size(); i++) {
						// Pads with empty slots until the list size reaches the row's position.
						// For positions 0, 1 and 3 this gives [s0, s1, empty, s3]. A position
						// already below the list size, such as a duplicate, is simply appended at
						// the end.
						while(((ShortcutInfo) shortcuts.get(i)).getPosition() > dest.size()) {
							haveEmpty = true;
							dest.add(new ShortcutInfo());
						}
						dest.add(shortcuts.get(i));
					}

					// With the pro key, there is one page per five slots plus one, capped at five
					// pages. For example, 7 slots give 2 pages, and 10 slots give 3, the last one
					// empty. Ten slots that include a gap give 2. Without the key there are always
					// three pages, so only the first ten slots are shown.
					int size;
					if (ControlsApplication.isProKeyInstalled) {
						size = dest.size() / 5 + 1;
						if(dest.size() % 5 == 0 && haveEmpty) {
							size--;
						} 
						if (size > 5) {
							size = 5;
						}
					} else {
						size = 3;
					}
					// load items in size
					ShortcutPagerAdapter adapter;
					LinearPager pagerView;
					ArrayList adP;
					// Page j takes slots j*5 up to (j+1)*5, cut at the list end; with 7 slots,
					// page 1 gets slots 5 and 6.
					for (int j = 0; j < size; j++) {
						// initial page view
						adP = new ArrayList();
						pagerView = null;
						// Without the pro key, the third page is a buy-pro page, or nothing at all
						// in a Chinese locale.
						if (!ControlsApplication.isProKeyInstalled && j == 2){
							if (!ControlCenterUtils.isChineseLocale(mContext)){
								pagerView = new BuyProKeyLinearPager(mContext, null);
								pagerView.setLayoutParams(new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));								
							}
						} else {
							pagerView = (LinearPager) inflater.inflate(
									R.layout.control_center_shortcut_panel_screen,
									null);
							adapter = new ShortcutPagerAdapter(this, j);
							for (int i = j * 5; i < Math.min((j + 1) * 5,
									dest.size()); i++) {
								adP.add(dest.get(i));
							}
							adapter.setShortcuts(adP);
							pagerView.setAdapter(adapter);
						}
						// pagerView stays null only for that skipped third page, which leaves two
						// pages.
						if (pagerView != null) {
							pages.add(pagerView);
						}
					}					
				} else {
					// the count of size needed for blank page loading
					int size = ControlsApplication.isProKeyInstalled ? 2 : 3;
					ShortcutPagerAdapter adapter;
					LinearPager pagerView;
					ArrayList adP;
					for (int j = 0; j < size; j++) {
						// initial page view
						adP = new ArrayList();
						pagerView = null;
						if (!ControlsApplication.isProKeyInstalled && j == 2){
							if (!ControlCenterUtils.isChineseLocale(mContext)){
								pagerView = new BuyProKeyLinearPager(mContext, null);
								pagerView.setLayoutParams(new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));								
							}
						} else {
							pagerView = (LinearPager) inflater.inflate(
									R.layout.control_center_shortcut_panel_screen,
									null);
							adapter = new ShortcutPagerAdapter(this, j);
							for (int i = 0; i < 5; i++) {
								adP.add(new ShortcutInfo());
							}
							adapter.setShortcuts(adP);
							pagerView.setAdapter(adapter);
						}
						if (pagerView != null) {
							pages.add(pagerView);
						}
					}
				}
				c.close();

			}
		}

		if (bottomControl instanceof com.hi.apps.studio.control.center.widget.ViewPager) {
			indicator = (PageIndicator) mView
					.findViewById(R.id.indicator);
			// Reset before the new page count is set, so the indicator does not keep a position
			// from the previous build.
			indicator.resetCurrentPage();

			ViewPager viewPager = (com.hi.apps.studio.control.center.widget.ViewPager) bottomControl;
			viewPager.setAdapter(new ShortcutPanelPagerAdapter(this, pages));

			indicator.setPageCount(pages.size());
			indicator.setViewPager(viewPager);

			//set position
			viewPager.setCurrentItem(currentPage);
		} else if (bottomControl instanceof com.hi.apps.studio.control.center.widget.VerticalViewPager){
			VerticalViewPager viewPager = (VerticalViewPager) bottomControl;
			viewPager.setAdapter(new ShortcutPanelPagerAdapter(this, pages));
			viewPager.setCurrentItem(currentPage);
		}
	}

	/**
	 * Runs at most once per install of the flag. If the settings table has no "settings_pkg" row,
	 * it inserts that row and then copies the links stored under preference_01 to preference_09
	 * into shortcut rows at positions 1 to 9.
	 */
	private void migrateLegacyShortcuts() {
		ContentValues values;
		String position;
		Intent intent;
		byte[] icon;
		// check the attribute from setting tables. if not, then write old
		// data(if any)
		ContentResolver resolver = mContext.getContentResolver();
		Cursor c = resolver.query(SettingsContract.CONTENT_URI, null, null,
				null, null);
		boolean not_have = true;
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			do {
				if (c.getString(
						c.getColumnIndexOrThrow("name")).equals(
						"settings_pkg")) {
					not_have = false;
					break;
				}
			} while (c.moveToNext());

		}

		// The flag is written before any shortcut is moved, so a failure partway through is not
		// retried on a later call.
		if (not_have) {
			values = new ContentValues();
			values.put("name", "settings_pkg");
			values.put("value", "true");
			resolver.insert(SettingsContract.CONTENT_URI, values);

			SharedPreferences prefs = mContext.getSharedPreferences("settings_pkg",
					Context.MODE_PRIVATE);

			for (int i = 1; i < 10; i++) {
				// migration attributes from sharedpreference to db
				String link = prefs.getString("preference_0" + i, null);
				// got link, then save into db
				if (link != null) {
					position = "position=" + String.valueOf(i);

					values.clear();
					intent = new Intent(Intent.ACTION_MAIN);
					// The link has the form "package:class". For "a.b:a.b.Main" the package is
					// "a.b" and the class is "a.b.Main"; a link without ':' makes substring throw.
					intent.setComponent(new ComponentName(link.substring(0,
							link.indexOf(":")), link.substring(
							link.indexOf(":") + 1, link.length())));

					values.put("intent", intent.toUri(0));
					values.put("icon_type",
							Integer.valueOf(2));
					icon = getIconBytes(intent);
					values.put("icon", icon);
					values.put("item_type",
							Integer.valueOf(2));
					values.put("changeable", Integer.valueOf(1));
					values.put("position", Integer.valueOf(i));
					values.putNull("key");

					if (c != null)
						c.close();
					c = resolver.query(ControlsUris.CONTENT_URI, null,
							position, null, null);

					// A row already at this position is overwritten; otherwise a new row is
					// inserted.
					if (c != null && c.getCount() > 0)
						resolver.update(ControlsUris.CONTENT_URI,
								values, position, null);
					else
						resolver.insert(ControlsUris.CONTENT_URI, values);

				}
			}

		}
		// Each earlier cursor is closed before the next query; this closes the last one.
		if (c != null)
			c.close();

	}

	/**
	 * stored is true when the flag row already exists, and the insert happens only when it is
	 * absent.
	 */
	final void initCustomizedFlag() {
		// Insert the shortcut_customized flag once if it is not stored yet.
		ContentResolver resolver = mContext.getContentResolver();
		Cursor c;

		ContentValues values = new ContentValues();
		c = resolver.query(SettingsContract.CONTENT_URI, null, null, null, null);

		values.put("name", "shortcut_customized");
		values.put("value", "true");

		boolean stored = false;
		// A null cursor leaves stored false, so the flag is inserted.
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					if (c.getString(
							c.getColumnIndexOrThrow("name"))
							.equals("shortcut_customized")) {
						stored = true;
						break;
					}
				} while (c.moveToNext());
			}

			c.close();
		}
		if (!stored) {
			resolver.insert(SettingsContract.CONTENT_URI, values);
		}
	}

	/**
	 * The maps filled here are field initializers declared below. Java runs these before the
	 * constructor body, so they are already non-null when this is called.
	 */
	private void registerDefaultShortcuts() {
		// INTERNAL LINK
		registerClickListener("com.hi.apps.studio.control.center.flashlite",
				new FlashlightListener());
		registerClickListener("com.hi.apps.studio.control.center.systemsettings",
				new OpenSettingsListener());
		registerClickListener("com.hi.apps.studio.control.center.controlsettings",
				new LaunchAppListener());
		registerClickListener("com.hi.apps.studio.control.center.clock",
				new OpenClockListener());
		registerClickListener("com.hi.apps.studio.control.center.calculator",
				new OpenCalculatorListener());
		registerClickListener("com.hi.apps.studio.control.center.camera",
				new OpenCameraListener());
		registerClickListener("com.hi.apps.studio.control.center.cleanmemory",
				new CleanMemoryListener());
		registerClickListener("com.hi.apps.studio.control.center.expand_status_bar",
				new ExpandStatusBarListener());
		registerClickListener("com.hi.apps.studio.control.center.home",
				new HomeShortcut());
		registerClickListener("com.hi.apps.studio.control.center.recentapps",
				new ToggleRecentAppsListener());
		registerClickListener("com.hi.apps.studio.control.center.lockscreen",
				new LockScreenListener());

		// Maps default preference keys to six of the internal link strings registered above.
		defaultPackages.put("default_flashlight",
				"com.hi.apps.studio.control.center.flashlite");
		defaultPackages.put("default_cleanmemory",
				"com.hi.apps.studio.control.center.cleanmemory");
		defaultPackages.put("default_expand_bar",
				"com.hi.apps.studio.control.center.expand_status_bar");
		defaultPackages.put("default_home", "com.hi.apps.studio.control.center.home");
		defaultPackages.put("default_recent_apps", "com.hi.apps.studio.control.center.recentapps");
		defaultPackages.put("default_lock_screen", "com.hi.apps.studio.control.center.lockscreen");

		// Maps default preference keys to web addresses.
		defaultLinks.put("default_link_baidu",
				"http://m.baidu.com/?from=PARTNER_ID");
		defaultLinks.put("default_link_baidunews",
				"http://m.baidu.com/news?from=PARTNER_ID");
		defaultLinks.put("default_link_baidumusic",
				"http://mp3.baidu.com/?from=PARTNER_ID");
		defaultLinks.put("default_link_baiduapp",
				"http://m.baidu.com/app?from=PARTNER_ID");
		defaultLinks.put("default_link_hao123",
				"http://m.hao123.com/?from=PARTNER_ID");
	}

	@Override
	public View createView(Bundle savedInstanceState) {
		inflater = LayoutInflater.from(mContext);
		mView = inflater
				.inflate(R.layout.control_center_shortcut_panel, null);

		// The migration runs before populatePages, so moved rows are already in the query that
		// builds the pages.
		registerShortcutObserver();
		migrateLegacyShortcuts();
		// construct shortcut pages
		populatePages();

		// register receivers
		IntentFilter filter = new IntentFilter(
				"com.easyandroid.touch.APP");
		filter.addAction("com.easyandroid.touch.TOOL");
		filter.addAction("com.easyandroid.touch.REMOVE_APP");
		// Unregistered in onDestroy; each createView call registers the receiver again.
		mContext.registerReceiver(mReceiver, filter);
		return mView;
	}

	/**
	 * new Handler() binds to the looper of the thread that constructs the panel, and callbacks run
	 * there.
	 */
	ContentObserver shortcutObserver = new SettingsObserver(this, new Handler());

	void registerShortcutObserver() {
		mContext.getContentResolver().registerContentObserver(
				ControlsUris.CONTENT_URI, true, shortcutObserver);
	}

	@Override
	public void onDestroy() {
		// Relies on createView having filled pages and bottomControl; only LinearPager objects are
		// ever added to pages.
		for (LinearPager page : (ArrayList<LinearPager>) pages) {
			page.removeAllViews();
		}

		bottomControl.removeAllViews();
		mContext.unregisterReceiver(mReceiver);
		mContext.getContentResolver().unregisterContentObserver(shortcutObserver);
	}

	@Override
	public void onResume() {

	}

	BroadcastReceiver mReceiver = new ItemChangeReceiver(this);

	HashMap defaultPackages = new HashMap();

	HashMap defaultLinks = new HashMap();
}
