/*
 * Exercises ControlsProvider only through the application's ContentResolver: the shortcut rows
 * seeded on first open, the name-keyed settings table, cursor closing by ThemeHelper, and the
 * uninstall receiver's row removal. The constructor registers the provider. Because JUnit builds a
 * new test instance for every test method, each test gets that registration before its body runs.
 */
package com.hi.apps.studio.control.center;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.hi.apps.studio.control.center.theme.ThemeHelper;

import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControlsProviderTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();

	/** Keeps each cursor it hands out, to see whether the reader closed it. */
	public static class KeptCursors extends ControlsProvider {
		/**
		 * Static, so the cursors outlive the provider instance that made them. The test that uses
		 * this list clears it first, so earlier queries don't inflate the count.
		 */
		static final List<Cursor> cursors = new ArrayList<Cursor>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The very cursor handed to the caller is stored, so its isClosed() later shows
			// whether the caller closed it.
			Cursor c = super.query(uri, projection, selection, args, order);
			cursors.add(c);
			return c;
		}
	}

	public ControlsProviderTest() {
		Robolectric.setupContentProvider(ControlsProvider.class, "com.hi.apps.studio.control.center.ControlsProvider");
	}

	/**
	 * Returns the value column of the first row whose name matches, or null when none does. The
	 * finally block closes the cursor even if the column lookup throws.
	 */
	private String setting(String name) {
		Cursor c = resolver.query(SettingsContract.CONTENT_URI, null, "name=?", new String[] {name}, null);
		try {
			return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("value")) : null;
		} finally {
			c.close();
		}
	}

	@Test
	public void firstOpenSeedsDefaultShortcuts() {
		// Ordering by position puts the seeded rows in slot order, so the first row is the one at
		// position 0.
		Cursor c = resolver.query(ControlsUris.CONTENT_URI, null, null, null, "position");
		assertEquals(11, c.getCount());
		c.moveToFirst();
		assertEquals("default_flashlight", c.getString(c.getColumnIndexOrThrow("key")));
		assertEquals(0, c.getInt(c.getColumnIndexOrThrow("position")));
		assertEquals("#Intent;action=com.hi.apps.studio.control.center.flashlite;end", c.getString(c.getColumnIndexOrThrow("intent")));
		assertEquals(R.drawable.flash_normal, c.getInt(c.getColumnIndexOrThrow("icon_resource")));
		assertEquals("flash_bg", c.getString(c.getColumnIndexOrThrow("icon_name")));
		assertEquals(1, c.getInt(c.getColumnIndexOrThrow("changeable")));
		c.moveToPosition(6);
		assertEquals("default_link_baidu", c.getString(c.getColumnIndexOrThrow("key")));
		assertTrue(c.getString(c.getColumnIndexOrThrow("intent")).contains("http://m.baidu.com/?from=1000637"));
		c.close();
		// A URI for a single row, built here for id 1, reports the item MIME type.
		assertEquals("vnd.android.cursor.item/controldata", resolver.getType(ControlsUris.buildUri(1, false)));
	}

	@Test
	public void controlSettingRowsByName() {
		ContentValues v = new ContentValues();
		v.put("name", "check_date");
		v.put("value", "2024:1:2");
		Uri row = resolver.insert(SettingsContract.CONTENT_URI, v);
		assertNotNull(row);
		assertEquals("2024:1:2", setting("check_date"));

		v.put("value", "2024:1:3");
		// Inserting a name that already exists replaces its value instead of adding a row, and the
		// count of 1 below confirms it.
		resolver.insert(SettingsContract.CONTENT_URI, v);
		assertEquals("2024:1:3", setting("check_date"));
		Cursor all = resolver.query(SettingsContract.CONTENT_URI, null, null, null, null);
		assertEquals(1, all.getCount());
		all.close();

		ContentValues u = new ContentValues();
		u.put("value", "2025:5:6");
		assertEquals(1, resolver.update(SettingsContract.CONTENT_URI, u, "name=?", new String[] {"check_date"}));
		assertEquals("2025:5:6", setting("check_date"));

		assertEquals(1, resolver.delete(SettingsContract.CONTENT_URI, "name=?", new String[] {"check_date"}));
		assertNull(setting("check_date"));
	}

	@Test
	public void themeSettingsCloseTheirCursors() {
		KeptCursors.cursors.clear();
		// Registering the subclass under the same authority makes ThemeHelper's queries reach
		// KeptCursors instead of the provider set up in the constructor.
		Robolectric.setupContentProvider(KeptCursors.class, "com.hi.apps.studio.control.center.ControlsProvider");
		ThemeHelper.saveCurrentTheme(app, "pink");
		assertEquals("pink", ThemeHelper.getCurrentTheme(app));
		ThemeHelper.saveBackgroundAlpha(app, 100);
		assertEquals(100, ThemeHelper.getBackgroundAlpha(app));
		ThemeHelper.saveCurrentArrow(app, "_superman");
		assertEquals("_superman", ThemeHelper.getCurrentArrow(app));
		// The three save/get pairs open six cursors in all, and every one must already be closed.
		assertEquals(6, KeptCursors.cursors.size());
		for (Cursor c : KeptCursors.cursors)
			assertTrue(c.isClosed());
	}

	/** Stores a control for the app's main activity the way the panel does, and returns its intent text. */
	private String addApp(String pkg) {
		ContentValues v = new ContentValues();
		// Stores the intent as Intent.toUri(0) text, so rows() can later find the row by an exact
		// string match.
		v.put("intent", new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(pkg, pkg + ".Main")).toUri(0));
		v.put("item_type", 2);
		resolver.insert(ControlsUris.CONTENT_URI, v);
		return v.getAsString("intent");
	}

	private int rows(String intent) {
		Cursor c = resolver.query(ControlsUris.CONTENT_URI, null, "intent=?", new String[] {intent}, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void uninstallDropsOnlyThatAppsControl() {
		String pro = addApp("com.example.app.pro");
		String app = addApp("com.example.app");
		// One package name is a prefix of the other. The receiver must therefore match the removed
		// package exactly, not by prefix, for the longer name's row to survive.
		new UninstallAppReceiver().onReceive(this.app,
				new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.app")));
		assertEquals(1, rows(pro));
		assertEquals(0, rows(app));
	}
}
