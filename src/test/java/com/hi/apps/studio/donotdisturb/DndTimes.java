package com.hi.apps.studio.donotdisturb;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Quiet hours relative to the real clock, which DisturbHelper reads. */
public final class DndTimes {
	/** "H:m" of now plus the given minutes; waits out the last seconds of a minute first. */
	public static String at(int minutes) {
		int second = Calendar.getInstance().get(Calendar.SECOND);
		// Near the end of a minute, waits into the next one so the string and the later check by
		// DisturbHelper fall in the same minute, e.g. second 55 sleeps 6 s.
		if (second >= 50) {
			try { Thread.sleep((61 - second) * 1000L); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MINUTE, minutes);
		// No zero padding: 7:05 gives "7:5".
		return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
	}

	public static SharedPreferences prefs() {
		Context app = RuntimeEnvironment.getApplication();
		// The file named after the package, which the DnD screens read.
		return app.getSharedPreferences(app.getPackageName(), Context.MODE_MULTI_PROCESS);
	}

	/** Timed mode on with quiet hours from start to end. */
	public static void quietHours(String start, String end) {
		prefs().edit().putBoolean("time_set", true).putString("time_start", start).putString("time_end", end).commit();
	}
}
