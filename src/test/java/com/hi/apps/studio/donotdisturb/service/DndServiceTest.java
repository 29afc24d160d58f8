/*
 * Robolectric tests of DisturbService switching do-not-disturb on and off by schedule and after
 * boot. dnd() checks that the enable_mode preference, a silent ringer and notification 0 all
 * agree. tick() delivers a time-tick broadcast and runs the main looper so the service can check
 * the quiet hours again.
 */
package com.hi.apps.studio.donotdisturb.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.hi.apps.studio.donotdisturb.DndTimes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DndServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Fails the test when the three signs of the mode disagree; otherwise returns the preference's
	 * value.
	 */
	private boolean dnd() {
		boolean on = DndTimes.prefs().getBoolean("enable_mode", false);
		assertEquals(on, audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT);
		assertEquals(on, shadowOf(nm).getNotification(0) != null);
		return on;
	}

	private void tick() {
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void switchesOnAtStartAndOffAtEndOfOvernightHours() {
		// The service is started once, and the ticks below act on this running service.
		Robolectric.buildService(DisturbService.class).create().startCommand(0, 1);
		DndTimes.quietHours(DndTimes.at(0), DndTimes.at(-60)); // starts now, ends 23 hours later
		tick();
		assertTrue(dnd());
		DndTimes.quietHours(DndTimes.at(60), DndTimes.at(0)); // ends now
		tick();
		assertFalse(dnd());
		// With time_set false the schedule is off, so a start time of now leaves the mode off.
		DndTimes.prefs().edit().putBoolean("time_set", false).putString("time_start", DndTimes.at(0)).commit();
		tick();
		assertFalse(dnd());
	}

	@Test
	public void bootRestoresTheState() {
		DndTimes.prefs().edit().putBoolean("enable_mode", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// Boot starts DisturbService exactly once, and that same intent is then used to run the
		// service, which restores the saved on state.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(DisturbService.class.getName(), start.getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());
		Robolectric.buildService(DisturbService.class, start).create().startCommand(0, 1);
		assertTrue(dnd());

		// Even with enable_mode off and the ringer reset, starting the service inside quiet hours
		// switches the mode back on.
		DndTimes.prefs().edit().putBoolean("enable_mode", false).commit();
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		nm.cancelAll();
		DndTimes.quietHours(DndTimes.at(-60), DndTimes.at(60));
		Robolectric.buildService(DisturbService.class, start).create().startCommand(0, 1);
		assertTrue(dnd());
	}
}
