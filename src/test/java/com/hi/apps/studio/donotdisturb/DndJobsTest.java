/*
 * Drives the do-not-disturb screens and helper: the manual and timed switches, the quiet-hours
 * wheels, the incoming-call choice screen, the setting rows, the share, contact and more-apps
 * intents, and the over-midnight quiet-hours check. assertDnd checks one state in four places: the
 * enable_mode preference, the ringer mode, notification 0, and the last configChanged broadcast.
 * Quiet hours come from DndTimes.at, so each time is relative to the real clock that DisturbHelper
 * reads.
 */
package com.hi.apps.studio.donotdisturb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hi.apps.studio.donotdisturb.service.DisturbService;
import com.hi.apps.studio.donotdisturb.widget.wheel.WheelView;
import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DndJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	private void assertDnd(boolean on) {
		// The default is the opposite of the expected value, so a missing key fails the assert
		// instead of passing.
		assertEquals(on, DndTimes.prefs().getBoolean("enable_mode", !on));
		assertEquals(on ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals(on, shadowOf(nm).getNotification(0) != null);
		Intent last = null;
		// Earlier toggles in the same test also broadcast, so only the latest configChanged intent
		// is kept. If none was sent, last stays null and the test fails.
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if ("com.hi.apps.studio.donotdisturb.action.configChanged".equals(i.getAction())) last = i;
		}
		assertEquals(on, last.getBooleanExtra("enable_mode", !on));
	}

	@Test
	public void manualSwitchTurnsDndOnAndOff() {
		DisturbSetting a = Robolectric.buildActivity(DisturbSetting.class).setup().get();
		// Setting up DisturbSetting starts DisturbService.
		assertEquals(DisturbService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		a.findViewById(R.id.manual_control_tb).performClick();
		assertDnd(true);
		a.findViewById(R.id.manual_control_tb).performClick();
		assertDnd(false);
	}

	@Test
	public void timedSwitchInQuietHoursTurnsDndOn() {
		// Quiet hours run from an hour ago to an hour ahead, so the current time falls inside
		// them.
		DndTimes.prefs().edit().putString("time_start", DndTimes.at(-60)).putString("time_end", DndTimes.at(60)).commit();
		DisturbSetting a = Robolectric.buildActivity(DisturbSetting.class).setup().get();
		// The time settings row stays hidden until the timed switch is on.
		assertEquals(View.GONE, a.findViewById(R.id.time_set_stub_ll).getVisibility());
		a.findViewById(R.id.time_set_tb).performClick();
		assertTrue(DndTimes.prefs().getBoolean("time_set", false));
		assertEquals(View.VISIBLE, a.findViewById(R.id.time_set_stub_ll).getVisibility());
		assertDnd(true);
		a.findViewById(R.id.time_set_tb).performClick();
		assertDnd(false);
	}

	private static void drag(View wheel, float dy) {
		long t = SystemClock.uptimeMillis();
		// All three events share timestamp t. Only the vertical offset dy separates the DOWN
		// position from the MOVE and UP positions.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
	}

	@Test
	public void quietHoursWheelsStoreStartAndEnd() {
		SilentTimeSet a = Robolectric.buildActivity(SilentTimeSet.class).setup().get();
		WheelView hour = a.findViewById(R.id.alarmHour), mins = a.findViewById(R.id.alarmMins);
		assertEquals(22, hour.getCurrentItem());
		// One wheel item is 36 dp, converted to pixels so the drags are measured in items.
		float item = 36 * app.getResources().getDisplayMetrics().density;
		drag(hour, -2.2f * item); // up two items: 22 -> 23 -> 0 on the cyclic wheel
		assertEquals(0, hour.getCurrentItem());
		assertTrue(((TextView) a.findViewById(R.id.time_start_tv)).getText().toString().endsWith(" 0:00"));
		// Switching to the end row loads the end hour, 7, into the hour wheel.
		a.findViewById(R.id.silent_time_to_ll).performClick();
		assertEquals(7, hour.getCurrentItem());
		drag(mins, 0.8f * item); // down almost one item snaps to the previous one: 0 -> 59
		assertEquals(59, mins.getCurrentItem());
		// Going back stores both times as "H:m" without zero padding, giving "0:0" and "7:59".
		a.findViewById(R.id.dnd_back).performClick();
		assertEquals("0:0", DndTimes.prefs().getString("time_start", null));
		assertEquals("7:59", DndTimes.prefs().getString("time_end", null));
	}

	@Test
	public void quietHoursScreenSelectsTheStartRowAgainOnReturn() {
		ActivityController<SilentTimeSet> c = Robolectric.buildActivity(SilentTimeSet.class).setup();
		SilentTimeSet a = c.get();
		a.findViewById(R.id.silent_time_to_ll).performClick();
		// Going through pause, stop, restart and resume after choosing the end row should bring
		// back the start row. The hour wheel shows start hour 22 again, and the start row has the
		// pressed background.
		c.pause().stop().restart().start().resume();
		assertEquals(22, ((WheelView) a.findViewById(R.id.alarmHour)).getCurrentItem());
		assertEquals(R.drawable.settings_item_bg_pressed, shadowOf(a.findViewById(R.id.silent_time_from_ll).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.settings_item_bg_normal, shadowOf(a.findViewById(R.id.silent_time_to_ll).getBackground()).getCreatedFromResId());
	}

	@Test
	public void allowIncallGroupSetStoresChoiceOnBack() {
		AllowIncallGroupSet a = Robolectric.buildActivity(AllowIncallGroupSet.class).setup().get();
		// With nothing stored, the "none" choice is marked.
		assertEquals(View.VISIBLE, a.findViewById(R.id.incall_none_iv).getVisibility());
		a.findViewById(R.id.incall_favorite_ll).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.incall_favorite_iv).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.incall_none_iv).getVisibility());
		// The choice is written only on back, storing "favorite".
		a.onBackPressed();
		assertEquals("favorite", DndTimes.prefs().getString("incall_allow", null));
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	@Test
	public void settingRowsStoreAndShowTheirChoice() {
		// A stored "contacts" choice appears in both the row's state text and the summary.
		DndTimes.prefs().edit().putString("incall_allow", "contacts").commit();
		DisturbSetting a = Robolectric.buildActivity(DisturbSetting.class).setup().get();
		assertEquals(app.getString(R.string.incall_allow_contacts), text(a.findViewById(R.id.allow_incall_group).findViewById(R.id.cur_state_tv)));
		assertEquals(app.getString(R.string.allow_incall_summary_contacts), text(a.findViewById(R.id.incall_allow_summary_tv)));
		a.findViewById(R.id.allow_incall_group).performClick();
		assertEquals(AllowIncallGroupSet.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Each click writes its preference right away. The second activity b reads them back and
		// must show the same toggle, markers and summaries.
		a.findViewById(R.id.repeatedcall_set_tb).performClick();
		a.findViewById(R.id.silentmode_lockonly).performClick();
		a.findViewById(R.id.incallmode_silenceonly).performClick();
		assertFalse(DndTimes.prefs().getBoolean("repeated_incall", true));
		assertEquals("lockonly", DndTimes.prefs().getString("silent_mode", null));
		assertEquals("incall_mode_silenceonly", DndTimes.prefs().getString("incall_mode", null));

		DisturbSetting b = Robolectric.buildActivity(DisturbSetting.class).setup().get();
		assertFalse(((android.widget.ToggleButton) b.findViewById(R.id.repeatedcall_set_tb)).isChecked());
		assertEquals(View.VISIBLE, b.findViewById(R.id.silentmode_lockonly).findViewById(R.id.indict_iv).getVisibility());
		assertEquals(View.GONE, b.findViewById(R.id.silentmode_allways).findViewById(R.id.indict_iv).getVisibility());
		assertEquals(app.getString(R.string.silentmode_set_summary_lockonly), text(b.findViewById(R.id.silentmode_summary_tv)));
		assertEquals(View.VISIBLE, b.findViewById(R.id.incallmode_silenceonly).findViewById(R.id.indict_iv).getVisibility());
		assertEquals(app.getString(R.string.incallmode_set_summary_silenceonly), text(b.findViewById(R.id.incallmode_summary_tv)));
	}

	@Test
	public void shareContactAndMoreAppsStartTheirIntents() {
		DisturbSetting a = Robolectric.buildActivity(DisturbSetting.class).setup().get();
		// Sharing wraps an ACTION_SEND intent in a chooser, contact opens a mailto SENDTO, and
		// more apps opens a market search.
		a.findViewById(R.id.share_to_friends).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		a.findViewById(R.id.contact_us).performClick();
		Intent mail = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		a.findViewById(R.id.moreapps_rl).performClick();
		Intent more = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getData().toString().startsWith("market://search?q="));
	}

	@Test
	public void quietHoursOverMidnightIncludeTheHoursAroundMidnight() {
		// start later than end: the range runs over midnight
		assertTrue(DisturbHelper.isInQuietHours(DndTimes.at(-60), DndTimes.at(-120)));
		// Start is an hour ahead and end an hour ago. The over-midnight range leaves out the two
		// hours around now.
		assertFalse(DisturbHelper.isInQuietHours(DndTimes.at(60), DndTimes.at(-60)));
		assertTrue(DisturbHelper.isInQuietHours(DndTimes.at(-60), DndTimes.at(60)));
		// Both times are in the future with start before end, so now is outside the range.
		assertFalse(DisturbHelper.isInQuietHours(DndTimes.at(60), DndTimes.at(120)));
	}
}
