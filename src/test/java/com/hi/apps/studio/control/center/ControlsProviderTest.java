package com.hi.apps.studio.control.center;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlsProviderTest {
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	public ControlsProviderTest() {
		Robolectric.setupContentProvider(ControlsProvider.class, "com.hi.apps.studio.control.center.ControlsProvider");
	}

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
}
