/*
 * Robolectric tests that feed incoming calls to the app's call-state handling during quiet hours
 * and read back two effects: whether the ringer mode was left normal, and whether a notification
 * with id 2 was posted. Contacts answers the app's contact queries so that caller groups can be
 * checked. quietNow starts every test inside quiet hours, as the test names rely on. Between calls
 * the tests change shared preferences through DndTimes, so each assertion depends on the
 * preference writes and the earlier rings before it.
 */
package com.hi.apps.studio.donotdisturb.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.hi.apps.studio.donotdisturb.DndTimes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DndReceiverTest {
	/** Contacts: 555 is starred (contact 1), 666 a plain contact (contact 2). */
	public static class Contacts extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			String last = uri.getLastPathSegment();
			// Phone lookups end in the dialed number, and only 555 and 666 get a row, with _id 1
			// and 2; any other number gets an empty cursor and so reads as unknown.
			if (uri.getPath().startsWith("/phone_lookup")) {
				MatrixCursor c = new MatrixCursor(new String[] {"_id", "number"});
				if (last.equals("555") || last.equals("666")) c.addRow(new Object[] {last.equals("555") ? 1 : 2, last});
				return c;
			}
			// Every other URI is taken as a contact lookup ending in the contact id, and only id 1
			// reads as starred.
			MatrixCursor c = new MatrixCursor(new String[] {"starred"});
			c.addRow(new Object[] {last.equals("1") ? 1 : 0});
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void quietNow() {
		DndTimes.quietHours(DndTimes.at(-60), DndTimes.at(60));
		// Registered under the contacts authority so that the app's contact queries reach the
		// Contacts provider above.
		Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
	}

	/** Rings number; answers whether the ringer was left on, and whether the missed-call notice came. */
	private boolean[] ring(String number) {
		// Each call starts from a normal ringer and no notifications, so the result reflects only
		// this ring.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		nm.cancelAll();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING, number);
		// The broadcast carries the number as incoming_number alongside the shadowed ringing
		// state; idling the main looper then runs the receiver before the results are read.
		app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("incoming_number", number));
		shadowOf(Looper.getMainLooper()).idle();
		return new boolean[] {audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL, shadowOf(nm).getNotification(2) != null};
	}

	@Test
	public void ringingInQuietHoursSilencesEndsAndNotifiesUnlessAllowed() {
		// 777 is no contact, so the first ring is silenced and the missed-call notice is posted.
		boolean[] first = ring("777");
		assertFalse(first[0]);
		assertTrue(first[1]);
		assertNull(shadowOf(nm).getNotification(1)); // ControlsService's foreground notification keeps id 1
		assertArrayEquals(new boolean[] {true, false}, ring("777")); // again within 3 minutes
		// Storing four minutes ago as the number's last ring time puts the earlier ring outside
		// the repeat window, so 777 is silenced again.
		DndTimes.prefs().edit().putString("777", String.valueOf(System.currentTimeMillis() - 4 * 60 * 1000)).commit();
		assertArrayEquals(new boolean[] {false, true}, ring("777"));
		// silenceonly keeps the silencing but drops the notice, checked here with a fresh number.
		DndTimes.prefs().edit().putString("incall_mode", "incall_mode_silenceonly").commit();
		assertArrayEquals(new boolean[] {false, false}, ring("888"));
	}

	@Test
	public void allowedGroupsRing() {
		// With repeat calls not let through, each ring is judged by the allowed group alone.
		DndTimes.prefs().edit().putBoolean("repeated_incall", false).commit();
		DndTimes.prefs().edit().putString("incall_allow", "favorite").commit();
		// favorite lets only the starred 555 ring, and the plain contact 666 stays silenced.
		assertTrue(ring("555")[0]);
		assertFalse(ring("666")[0]);
		// contacts lets 666 through but not the unknown 777, and everyone lets 777 ring as well.
		DndTimes.prefs().edit().putString("incall_allow", "contacts").commit();
		assertTrue(ring("666")[0]);
		assertFalse(ring("777")[0]);
		DndTimes.prefs().edit().putString("incall_allow", "everyone").commit();
		assertTrue(ring("777")[0]);
	}

	@Test
	public void lockOnlyRingsWhileUnlockedAndOutsideQuietHoursNothingIsSilenced() {
		// lockonly leaves the ringer on here, which the test name ties to the device being
		// unlocked.
		DndTimes.prefs().edit().putString("silent_mode", "lockonly").commit();
		assertTrue(ring("777")[0]);
		DndTimes.prefs().edit().putString("silent_mode", "allways").commit();
		// With quiet hours moved wholly past the current time, the call rings and no notice is
		// posted.
		DndTimes.quietHours(DndTimes.at(60), DndTimes.at(120));
		assertArrayEquals(new boolean[] {true, false}, ring("777"));
	}
}
