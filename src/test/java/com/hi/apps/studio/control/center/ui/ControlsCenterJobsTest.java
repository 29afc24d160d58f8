/*
 * Exercises the style-1 control center end to end, checking the expected behaviour through the
 * controller's window parameters, view visibility and flags. Each test writes any needed keys to
 * the "control_center_settings" preferences, creates ControlsService and reaches its
 * ControlsCenter through the DisguiseView handle window the service added. It then drives that
 * controller with clicks, hand-built touch streams and broadcasts. Between steps it advances the
 * main looper so posted work and animations have finished before the asserts run.
 */
package com.hi.apps.studio.control.center.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.control.center.service.ControlsService;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;
import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Style 1 as the main screen starts it: ControlsService with control.center.style 1 (the default). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // SlideText sizes its buffers from real font metrics
public class ControlsCenterJobsTest {

	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Keys committed here before start() set the handle's initial side, size and flags. Some tests
	 * also write keys after start() and expect the running controller to react.
	 */
	final SharedPreferences prefs = app.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);

	/**
	 * Moves the main looper's clock forward by ms and runs every task that falls due in that span.
	 * idle(0) runs only tasks already due, and idle(2000) gives expand and collapse animations
	 * time to end.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The service's controller, reached through the handle window it added. */
	ControlsCenter start() {
		// create() runs the service's onCreate, and idle(0) drains any setup it posted before the
		// window list is scanned.
		Robolectric.buildService(ControlsService.class).create();
		idle(0);
		// Scans every window view in the process and returns the first DisguiseView's controller.
		// After stop() has removed an earlier handle, only the newer one can be found.
		for (View v : WindowManagerGlobal.getInstance().getWindowViews())
			if (v instanceof DisguiseView) return ((DisguiseView) v).controlsCenter;
		throw new AssertionError("no handle window");
	}

	/**
	 * Sends one boolean extra under the given action, then drains the looper so the receiver has
	 * run before the caller asserts.
	 */
	void send(String action, String key, boolean value) {
		app.sendBroadcast(new Intent(action).putExtra(key, value));
		idle(0);
	}

	/**
	 * Each event gets t as both down time and event time. Callers space t apart so that the
	 * gesture's speed matches the intended drag, and the event is recycled once the view has
	 * dispatched it.
	 */
	static void touch(View v, int action, long t, float x, float y) {
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void controlCenterStyle() {
		// The asserts show how these values are read. Width 50 is a percentage of the screen
		// width, giving widthPixels / 2. Height 30 is multiplied by scaledDensity. The LEFT side
		// is combined with BOTTOM gravity.
		prefs.edit().putInt("disguise_gravity", Gravity.LEFT).putInt("disguise_width", 50)
				.putInt("disguise_height", 30).putBoolean("settings_prompt_enabled", false).commit();
		ControlsCenter c = start();
		int h = c.displayMetrics.heightPixels;
		// the handle sits at the stored side and size; the panel got its height from CustomPanel
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, c.disguiseParams.gravity);
		assertEquals(c.displayMetrics.widthPixels / 2, c.disguiseParams.width);
		assertEquals((int) (30 * c.displayMetrics.scaledDensity), c.disguiseParams.height);
		// The panel height must leave room above the handle's arrow.
		assertTrue(c.ctrlHeight > c.ctrlHandle.getArrowHeight(c.displayMetrics.scaledDensity));

		// a tap expands, a tap outside the panel collapses
		c.disguiseView.indicatorLayout.performClick();
		idle(2000);
		assertTrue(c.expanded);
		assertEquals(View.VISIBLE, c.container.getVisibility());
		// A click on the container counts as a tap outside the panel and collapses it.
		c.container.performClick();
		idle(2000);
		assertFalse(c.expanded);
		assertEquals(View.GONE, c.container.getVisibility());

		// a drag up from the handle expands, screen-off collapses
		long t = SystemClock.uptimeMillis();
		// Fast, full-length drag: it starts 5 px above the bottom edge and climbs the whole
		// ctrlHeight within 100 ms. Compare shortSlowDragFallsBack, which climbs a quarter of the
		// panel over 1000 ms.
		touch(c.disguiseView, MotionEvent.ACTION_DOWN, t, 50, h - 5);
		touch(c.disguiseView, MotionEvent.ACTION_MOVE, t + 40, 50, h - c.ctrlHeight / 2);
		touch(c.disguiseView, MotionEvent.ACTION_MOVE, t + 80, 50, h - c.ctrlHeight);
		touch(c.disguiseView, MotionEvent.ACTION_UP, t + 100, 50, h - c.ctrlHeight);
		idle(2000);
		assertTrue(c.expanded);
		// Only idle(0) follows, so the screen-off broadcast must hide the container at once rather
		// than after an animation.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		assertFalse(c.expanded);
		assertEquals(View.GONE, c.container.getVisibility());

		// prompt and brightness through ControlCenterManager
		ControlCenterManager.getInstance().setText("Wi-Fi on");
		ControlCenterManager.getInstance().setProgress(0.25f);
		idle(0);
		assertEquals(View.VISIBLE, c.ctrlHandle.promptView.getVisibility());
		assertEquals("Wi-Fi on", c.ctrlHandle.promptView.getText().toString());
		assertEquals(0.25f, c.containerParams.screenBrightness, 0f);

		// the settings broadcasts change the handle live
		send("com.easyandroid.hi.action.ARROW_EFFECT_ENABLED", "arrow_effect_enabled", false);
		c.disguiseView.indicatorLayout.performClick();
		idle(2000);
		assertFalse(c.expanded);
		// Turning the indicator off hides it at once and persists false under
		// settings_arrow_enabled.
		send("com.easyandroid.hi.action.ARROW_INDICATOR_ENABLED", "arrow_enabled", false);
		assertEquals(View.GONE, c.disguiseView.indicatorLayout.getVisibility());
		assertFalse(prefs.getBoolean("settings_arrow_enabled", true));
		// While atSetting is true, the handle shows the ctrl_disguise_bg colour so its area can be
		// seen.
		send("com.easyandroid.hi.action.TOUCHABLE_AT_SETTING", "atSetting", true);
		assertEquals(app.getResources().getColor(R.color.ctrl_disguise_bg),
				((ColorDrawable) c.disguiseView.getBackground()).getColor());
		// On a side edge the roles swap. The asserts show width 40 becoming a percentage of the
		// height below the status bar, and height 20 becoming the thickness times scaledDensity.
		// For example, with h 800 and a 24 px status bar, the height is (800 - 24) * 40 / 100 =
		// 310. The RIGHT side selects the left-moving window animation.
		app.sendBroadcast(new Intent("com.easyandroid.hi.action.TOUCHABLE_SETTINGS").putExtra("side", Gravity.RIGHT)
				.putExtra("gravity", Gravity.CENTER).putExtra("width", 40).putExtra("height", 20));
		idle(0);
		assertEquals(Gravity.RIGHT | Gravity.CENTER, c.disguiseParams.gravity);
		assertEquals((int) (20 * c.displayMetrics.scaledDensity), c.disguiseParams.width);
		assertEquals((h - ControlCenterUtils.getStatusBarHeight(app, 30)) * 40 / 100, c.disguiseParams.height);
		assertEquals(R.style.arrow_window_animation_towards_left, c.disguiseParams.windowAnimations);

		// a long-press hides the handle into notification 101; the notification brings it back
		c.disguiseView.indicatorLayout.performLongClick();
		assertEquals(View.GONE, c.disguiseView.getVisibility());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(101);
		assertNotNull(n);
		// PendingIntent.send throws a checked CanceledException, which is rethrown so the test
		// fails clearly.
		try {
			n.contentIntent.send();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		idle(0);
		assertEquals(View.VISIBLE, c.disguiseView.getVisibility());
		assertNull(shadowOf(nm).getNotification(101));

		// lab_keyboard_pattern: three rapid outside taps hide the handle for three seconds
		prefs.edit().putBoolean("lab_keyboard_pattern", true).commit();
		t = SystemClock.uptimeMillis();
		// Three ACTION_OUTSIDE events 200 ms apart. The handle hides at once, and idle(3100) steps
		// just past the three-second hide.
		for (int i = 0; i < 3; i++)
			touch(c.outsideTouchMonitor, MotionEvent.ACTION_OUTSIDE, t + i * 200, 0, 0);
		assertEquals(View.GONE, c.disguiseView.getVisibility());
		idle(3100);
		assertEquals(View.VISIBLE, c.disguiseView.getVisibility());
	}

	@Test
	public void handleWindowFollowsTheKeyguard() {
		ControlsCenter c = start();
		// With the keyguard not in restricted input mode, the handle uses TYPE_SYSTEM_ALERT.
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, c.disguiseParams.type);
		shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
		// Once restricted input mode is on, refreshing switches the type to TYPE_SYSTEM_ERROR. The
		// non-null parent shows the handle is attached to a window again after the change.
		c.refreshDisguiseWindow(true);
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, c.disguiseParams.type);
		assertNotNull(c.disguiseView.getParent());
	}

	@Test
	public void firstExpandOnASideEdgeKeepsTheHandleAlongTheEdge() {
		// Only the side is stored, so width, height and the prompt take their defaults.
		prefs.edit().putInt("disguise_side", Gravity.LEFT).commit();
		ControlsCenter c = start();
		c.disguiseView.indicatorLayout.performClick();
		idle(2000);
		assertTrue(c.expanded);
		// the prompt is gone and the handle shrinks, still standing along the left edge
		assertEquals((int) (22 * c.displayMetrics.scaledDensity), c.disguiseParams.width);
		// After the first expand, the handle's length along the left edge is 30% of the screen
		// width.
		assertEquals((int) (c.displayMetrics.widthPixels * 0.3f), c.disguiseParams.height);
	}

	@Test
	public void stopLetsGoOfCallsAndSettingsAndStartListensAgain() {
		ControlsCenter c = start();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// stop() leaves the same listener registered with the telephony manager but with
		// LISTEN_NONE, so call-state events stop arriving.
		c.stop();
		assertSame(c.phoneStateListener, shadowOf(tm).getListener());
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(tm).getEventFlags());
		// a keyguard setting change no longer brings the removed handle back
		shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
		// After stop(), changing the keyguard setting while in restricted input mode must not
		// re-add the removed handle.
		prefs.edit().putBoolean("settings_keyguard_enabled", true).commit();
		assertNull(c.disguiseView.getParent());

		// The old handle has no parent now, so start() finds the new service's handle. Its
		// listener replaces the old one with LISTEN_CALL_STATE.
		ControlsCenter again = start();
		assertSame(again.phoneStateListener, shadowOf(tm).getListener());
		assertEquals(PhoneStateListener.LISTEN_CALL_STATE, shadowOf(tm).getEventFlags());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapePanelFillsTheScreenBelowTheStatusBar() {
		// In landscape, ctrlHeight is the full display height minus the status bar height.
		ControlsCenter c = start();
		assertEquals(c.displayMetrics.heightPixels - ControlCenterUtils.getStatusBarHeight(app, 30), c.ctrlHeight);
	}

	@Test
	public void shortSlowDragFallsBack() {
		ControlsCenter c = start();
		int h = c.displayMetrics.heightPixels;
		long t = SystemClock.uptimeMillis();
		touch(c.disguiseView, MotionEvent.ACTION_DOWN, t, 50, h - 5);
		// The finger climbs only a quarter of ctrlHeight over 500 ms and lifts after 1000 ms. That
		// is too short and too slow to open, so the panel falls back to collapsed.
		touch(c.disguiseView, MotionEvent.ACTION_MOVE, t + 500, 50, h - c.ctrlHeight / 4);
		touch(c.disguiseView, MotionEvent.ACTION_UP, t + 1000, 50, h - c.ctrlHeight / 4);
		idle(2000);
		assertFalse(c.expanded);
		assertEquals(View.GONE, c.container.getVisibility());
	}
}
