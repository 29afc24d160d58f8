/*
 * Robolectric tests that drive the touch style (style 2) of ControlsService through its floating
 * spot and its panel: dragging and docking the spot, opening and closing the panel, the home
 * shortcuts, the favorites slots, restarting the style and the device toggles page.
 * startTouchStyle saves style 2, creates the service, then picks the spot out of the window views
 * and the panel out of ToucherManager's panel listener. The helpers build touches from screen
 * points or click panel views by id, then run the main looper so that posted work lands before the
 * asserts. started() pops the next activity the app started, so each check uses up one start.
 */
package com.hi.apps.studio.toucher.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.hi.apps.studio.control.center.ShowAppActivity;
import com.hi.apps.studio.control.center.panel.shortcut.AdminReceiver;
import com.hi.apps.studio.control.center.panel.shortcut.DeviceAdminActivity;
import com.hi.apps.studio.control.center.service.ControlsService;
import com.hi.apps.studio.control.center.widget.ViewPager;
import com.hi.apps.studio.toucher.panel.device.ToggleWidget;
import com.icontrol.style.os.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Style 2 as the main screen starts it: ControlsService with control.center.style 2. */
@RunWith(RobolectricTestRunner.class)
public class TouchJobsTest {

	final Application app = RuntimeEnvironment.getApplication();
	TouchSpot spot;
	TouchPanel panel;

	/**
	 * Advances the main looper's clock by ms and runs whatever falls due.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Before
	public void startTouchStyle() {
		app.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE).edit()
				.putInt("control.center.style", 2).commit();
		Robolectric.buildService(ControlsService.class).create();
		idle(0);
		for (View v : WindowManagerGlobal.getInstance().getWindowViews())
			if (v instanceof TouchSpot) spot = (TouchSpot) v;
		// The panel is the listener behind the PanelSwitcher that ToucherManager holds; restarting
		// the style puts a new one there.
		panel = (TouchPanel) ((PanelSwitcher) ToucherManager.getInstance().panelListener).listener;
	}

	/** A touch at screen point (rawX, rawY); the spot's window starts below the status bar. */
	void touch(int action, long t, float rawX, float rawY) {
		// The event is built at the screen point, then its local position is shifted by the
		// window's origin and the status bar height so the spot sees the point relative to itself:
		// with the spot at x 1080, y 200, a 24 px status bar and the point (1090, 234), the local
		// point is (10, 10).
		MotionEvent e = MotionEvent.obtain(t, t, action, rawX, rawY, 0);
		e.offsetLocation(-spot.layoutParams.x, -spot.layoutParams.y - spot.statusBarHeight);
		spot.dispatchTouchEvent(e);
		// Returns the event to the pool once it has been dispatched.
		e.recycle();
	}

	void tapSpot() {
		long t = SystemClock.uptimeMillis();
		// 10 px inside the spot's top-left corner, so the touch lands on the spot.
		int x = spot.layoutParams.x + 10, y = spot.layoutParams.y + spot.statusBarHeight + 10;
		touch(MotionEvent.ACTION_DOWN, t, x, y);
		touch(MotionEvent.ACTION_UP, t + 50, x, y);
		// A down and an up 50 ms apart make a tap, and the 500 ms idle lets any delayed handling
		// of it run.
		idle(500);
	}

	void click(int id) {
		panel.panelView.findViewById(id).performClick();
		idle(0);
	}

	/**
	 * isShown is true only if the view and all its ancestors are visible, so views on a hidden
	 * page read false.
	 */
	boolean shown(int id) {
		return panel.panelView.findViewById(id).isShown();
	}

	Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	void assertClosed() {
		assertEquals(View.GONE, panel.panelView.getVisibility());
		// A closed panel is gone and the spot is back in a window.
		assertNotNull(spot.getParent());
	}

	void drag(int x, int y) {
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, spot.layoutParams.x + 10, spot.layoutParams.y + spot.statusBarHeight + 10);
		touch(MotionEvent.ACTION_MOVE, t + 50, x, y);
		// While moving, the spot is centred horizontally on the finger: for x 300 and width 100,
		// layoutParams.x becomes 250.
		assertEquals(x - spot.layoutParams.width / 2, spot.layoutParams.x);
		touch(MotionEvent.ACTION_UP, t + 100, x, y);
	}

	@Test
	public void spotDragsDocksAndOpensThePanel() {
		int w = spot.displayMetrics.widthPixels;
		// The spot starts with x equal to the screen width.
		assertEquals(w, spot.layoutParams.x);
		// Let go left of the screen's middle, the spot docks at x 0 and its position is saved in
		// iTouch, where track_y is the release y less the spot's height.
		drag(w / 2 - 40, 300);
		assertEquals(0, spot.layoutParams.x);
		SharedPreferences track = app.getSharedPreferences("iTouch", Context.MODE_PRIVATE);
		assertEquals(0, track.getInt("track_x", -1));
		assertEquals(300 - spot.layoutParams.height, track.getInt("track_y", -1));
		// Let go right of the middle, it docks back at the screen width.
		drag(w / 2 + 60, 200);
		assertEquals(w, spot.layoutParams.x);
		assertEquals(w, track.getInt("track_x", -1));

		tapSpot();
		// Opening the panel takes the spot out of its window.
		assertNull(spot.getParent());
		assertEquals(View.VISIBLE, panel.panelView.getVisibility());
		assertTrue(shown(R.id.shortcutHome));
		// A click on the panel view itself closes the panel.
		panel.panelView.performClick();
		idle(0);
		assertClosed();
	}

	@Test
	public void homePanelButtons() {
		tapSpot();
		click(R.id.shortcutFavorites);
		assertTrue(shown(R.id.favorites_1));
		assertFalse(shown(R.id.shortcutHome));
		// back returns from the favorites page to the home page.
		click(R.id.back);
		click(R.id.shortcutSettings);
		assertTrue(shown(R.id.pager));
		panel.panelView.performClick();
		idle(0);

		tapSpot();
		click(R.id.shortcutLockScreen);
		// Without an active device admin the lock shortcut starts DeviceAdminActivity and closes
		// the panel; once AdminReceiver is active, the same shortcut locks the keyguard.
		assertEquals(DeviceAdminActivity.class.getName(), started().getComponent().getClassName());
		assertClosed();
		shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, AdminReceiver.class));
		tapSpot();
		click(R.id.shortcutLockScreen);
		assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());

		tapSpot();
		click(R.id.shortcutRecently);
		assertClosed();
		tapSpot();
		click(R.id.shortcutHome);
		assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
		assertClosed();
	}

	@Test
	public void favoritesPickFillStartAndReassign() {
		tapSpot();
		click(R.id.shortcutFavorites);
		click(R.id.favorites_1);
		// An empty slot opens ShowAppActivity with the slot's position, which is 1 for
		// favorites_1.
		Intent picker = started();
		assertEquals(ShowAppActivity.class.getName(), picker.getComponent().getClassName());
		assertEquals(1, picker.getIntExtra("item_position", -1));
		assertClosed();

		// an app picked with its own icon, an adaptive one as most launcher icons are
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.mail", "com.example.mail.Inbox"));
		shadowOf(app.getPackageManager()).setApplicationIcon("com.example.mail",
				new AdaptiveIconDrawable(new ColorDrawable(0xFF3366CC), new ColorDrawable(0xFFFFFFFF)));
		// The APP broadcast fills slot 1 with an activity and the TOOL broadcast fills slot 2 with
		// the home tool; the app's choice is saved in hey_favorites.
		app.sendBroadcast(new Intent("com.easyandroid.touch.APP").putExtra("package_name", "com.example.mail")
				.putExtra("activity_name", "com.example.mail.Inbox").putExtra("item_position", 1));
		app.sendBroadcast(new Intent("com.easyandroid.touch.TOOL").putExtra("tool_uri", "default_home")
				.putExtra("tool_iconres", R.drawable.quick_launch_bg).putExtra("item_position", 2));
		idle(0);
		assertTrue(app.getSharedPreferences("hey_favorites", 0).getString("favorites_1", "").contains("com.example.mail.Inbox"));

		tapSpot();
		click(R.id.shortcutFavorites);
		click(R.id.favorites_1);
		assertEquals(new ComponentName("com.example.mail", "com.example.mail.Inbox"), started().getComponent());
		tapSpot();
		click(R.id.shortcutFavorites);
		click(R.id.favorites_2);
		assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
		tapSpot();
		click(R.id.shortcutFavorites);
		// A long click reopens the picker for the same slot.
		panel.panelView.findViewById(R.id.favorites_1).performLongClick();
		idle(0);
		assertEquals(1, started().getIntExtra("item_position", -1));
		assertClosed();

		// the app uninstalled since: its slot starts nothing and the panel closes
		shadowOf(app.getPackageManager()).removePackage("com.example.mail");
		// checkActivities(true) makes startActivity throw when no activity resolves, so the slot
		// of the removed app cannot start it.
		shadowOf(app).checkActivities(true);
		tapSpot();
		click(R.id.shortcutFavorites);
		click(R.id.favorites_1);
		assertNull(started());
		assertClosed();
	}

	@Test
	public void restartDropsTheOldWindowsAndTorchAndLoadsAGoneApp() {
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.mail", "com.example.mail.Inbox"));
		app.sendBroadcast(new Intent("com.easyandroid.touch.APP").putExtra("package_name", "com.example.mail")
				.putExtra("activity_name", "com.example.mail.Inbox").putExtra("item_position", 1));
		app.sendBroadcast(new Intent("com.easyandroid.touch.TOOL").putExtra("tool_uri", "default_flashlight")
				.putExtra("tool_iconres", R.drawable.quick_launch_bg).putExtra("item_position", 3));
		idle(0);
		// The app is removed before the panel first loads its slots, so loading has to cope with a
		// slot whose app is gone.
		shadowOf(app.getPackageManager()).removePackage("com.example.mail");
		tapSpot();
		click(R.id.shortcutFavorites);
		click(R.id.favorites_3);
		// The torch's Camera is read from the panel kept under key 2 of panelMap, and it is still
		// held after slot 3 has been clicked.
		Camera torch = ReflectionHelpers.getField(panel.panelMap.get(2), "camera");
		assertFalse(shadowOf(torch).isReleased());
		View oldPanelView = panel.panelView;

		// the style picked again restarts the touch style
		app.sendBroadcast(new Intent("control.center.STYLE").putExtra("style", 2));
		idle(0);
		// After the restart the torch's camera is released, the old panel view has left the
		// windows and ToucherManager holds a new panel.
		assertTrue(shadowOf(torch).isReleased());
		assertFalse(WindowManagerGlobal.getInstance().getWindowViews().contains(oldPanelView));
		assertNotSame(panel, ((PanelSwitcher) ToucherManager.getInstance().panelListener).listener);
	}

	@Test
	public void devicePanelPagesThroughItsToggles() {
		tapSpot();
		click(R.id.shortcutSettings);
		ViewPager pager = panel.panelView.findViewById(R.id.pager);
		// The settings page's pager has two pages, and the first one shows the Wi-Fi toggle.
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(shown(R.id.toggleWIFI));
		pager.setCurrentItem(1);
		// 1000 ms lets the page change settle before the current item is read.
		idle(1000);
		assertEquals(1, pager.getCurrentItem());
		ToggleWidget airplane = panel.panelView.findViewById(R.id.toggleAirPlane);
		assertFalse(airplane.getText().toString().isEmpty());

		// a long-press opens the toggle's settings and closes the panel over them
		assertTrue(((ToggleWidget) panel.panelView.findViewById(R.id.toggleWIFI)).performLongClick());
		idle(0);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, started().getAction());
		assertClosed();
	}
}
