/*
 * Checks the do-not-disturb content provider and the control center tile that follows it. getType
 * returns the current state as "true" or "false". An update carrying enable_mode stores the state
 * and silences the ringer. The DoNotDisturbToggle tile tracks state saved through DisturbHelper,
 * and a click on it turns the mode back on.
 */
package com.hi.apps.studio.donotdisturb.provider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.hi.apps.studio.control.center.panel.toggle.DoNotDisturbToggle;
import com.hi.apps.studio.donotdisturb.DisturbHelper;
import com.hi.apps.studio.donotdisturb.DndTimes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DndProviderTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The provider is reached through this authority with an empty path.
	 */
	private final Uri uri = Uri.parse("content://com.hi.apps.studio.donotdisturb/");

	@Test
	public void getTypeAnswersTheStateAndUpdateChangesIt() {
		ContentResolver resolver = app.getContentResolver();
		// With no state stored yet, the provider reports "false".
		assertEquals("false", resolver.getType(uri));
		ContentValues values = new ContentValues();
		values.put("enable_mode", true);
		resolver.update(uri, values, null, null);
		assertEquals("true", resolver.getType(uri));
		assertTrue(DndTimes.prefs().getBoolean("enable_mode", false));
		assertEquals(AudioManager.RINGER_MODE_SILENT, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
	}

	@Test
	public void controlCenterTileFollowsTheState() {
		DndTimes.prefs().edit().putBoolean("enable_mode", true).commit();
		DoNotDisturbToggle tile = new DoNotDisturbToggle(app);
		assertTrue(tile.isChecked());
		DisturbHelper.saveDisturbState(app, false);
		// The state change reaches the tile through the main looper, so it is drained before
		// checking the tile.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(tile.isChecked());
		// Clicking the tile turns the mode on in the shared preferences and updates the tile's
		// checked state.
		tile.click();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(DndTimes.prefs().getBoolean("enable_mode", false));
		assertTrue(tile.isChecked());
	}
}
