/*
 * Builds the control-center body with CustomPanel.createView in portrait and checks what each of
 * its five panels shows and does. Inputs come from the sources the panels read: the
 * control_center_settings preferences, rows in the settings and shortcut tables, system settings,
 * the audio service and broadcasts. Several tests change one of those sources after open() and
 * assert that the same views update, so the panels must react while attached, not only when built.
 * Broadcast-driven changes need idle() before asserting, because their work runs on the main
 * looper.
 */
package com.hi.apps.studio.control.center.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hi.apps.studio.control.center.ControlsUris;
import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.ShowAppActivity;
import com.hi.apps.studio.control.center.billing.BillingActivity;
import com.hi.apps.studio.control.center.panel.toggle.BluetoothToggle;
import com.hi.apps.studio.control.center.panel.toggle.GpsToggle;
import com.hi.apps.studio.control.center.panel.toggle.RingerModeToggle;
import com.hi.apps.studio.control.center.panel.toggle.SyncToggle;
import com.hi.apps.studio.control.center.panel.toggle.ToggleView;
import com.hi.apps.studio.control.center.panel.toggle.WifiToggle;
import com.hi.apps.studio.control.center.widget.ViewPager;
import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The control-center body as ControlsCenter builds it: CustomPanel.createView(orientation, context). */
@RunWith(RobolectricTestRunner.class)
public class PanelJobsTest {

	/**
	 * Activity class name the shortcut tests store as an app target and then expect the tile to
	 * launch.
	 */
	static final String SPLASH = "com.hi.apps.studio.control.center.SplashActivity";
	final Application app = RuntimeEnvironment.getApplication();
	final ContentResolver cr = app.getContentResolver();
	CustomPanel panel;
	View root;

	static void idle() {
		// Runs every task queued on the main looper, such as the receivers' onReceive calls for
		// broadcasts sent from the test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	SharedPreferences prefs() {
		return app.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);
	}

	void setting(String name, String value) {
		ContentValues v = new ContentValues();
		v.put("name", name);
		v.put("value", value);
		// Goes through the provider, which replaces the value of a name that already exists, so
		// calling this twice with one name leaves the later value.
		cr.insert(SettingsContract.CONTENT_URI, v);
	}

	/** The view goes into a window (an activity's here, the overlay's in the app). */
	void open() {
		// Makes a new CustomPanel on every call, so panels and panelViews always describe the view
		// most recently opened.
		panel = new CustomPanel();
		root = panel.createView(Configuration.ORIENTATION_PORTRAIT, app);
		// Attaching the root to a throwaway activity puts it in a window before idle() drains
		// pending main-looper work.
		Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
		idle();
	}

	View shown(int type) {
		// panelViews is keyed by the same type index as panels: 1 is brightness, 2 is music and 3
		// is the phone-state strip.
		return (View) panel.panelViews.get(type);
	}

	Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	List<Integer> visibilities() {
		List<Integer> list = new ArrayList<>();
		// The containers are in a fixed order (toggle, brightness, music, notification, shortcut),
		// which matches the type indexes used in custom_panel.
		for (int id : new int[] { R.id.togglePanel, R.id.brightnessPanel, R.id.musicPanel, R.id.notificationPanel, R.id.shortcutPanel })
			list.add(root.findViewById(id).getVisibility());
		return list;
	}

	/** Lays the pager out so that it shows its pages, then finds the tile of that slot. */
	static View tile(ShortcutPanel sp, int slot) {
		// The slot number doubles as the tile's view id, which is why the slot is passed straight
		// to findViewById.
		ViewPager pager = (ViewPager) sp.bottomControl;
		pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 1080, 270);
		return pager.findViewById(slot);
	}

	static List<Class<?>> toggles(Object page) throws Exception {
		// Reads ToggleView's private toggle field reflectively, so renaming that field breaks this
		// helper.
		Field f = ToggleView.class.getDeclaredField("toggle");
		f.setAccessible(true);
		List<Class<?>> list = new ArrayList<>();
		for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++)
			list.add(f.get(((ViewGroup) page).getChildAt(i)).getClass());
		return list;
	}

	@Test
	public void panelsShownFollowCustomPanelAndHeightReachesTheCallback() {
		List<Integer> heights = new ArrayList<>();
		// custom_panel lists the type indexes to show, here brightness and notification.
		prefs().edit().putString("custom_panel", "1,3").commit();
		panel = new CustomPanel();
		panel.setCallback(heights::add);
		root = panel.createView(Configuration.ORIENTATION_PORTRAIT, app);

		assertEquals(Arrays.asList(TogglePanel.class, BrightnessPanel.class, MusicPlayerPanel.class, NotificationPanel.class,
				ShortcutPanel.class), Arrays.asList(panel.panels.stream().map(Object::getClass).toArray()));
		assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE), visibilities());
		assertEquals(shown(1), ((ViewGroup) root.findViewById(R.id.brightnessPanel)).getChildAt(0));
		int expected = 0;
		// The expected height adds the shown panels' containers and the divider after each. The
		// last callback value is used because the callback may fire more than once.
		for (int id : new int[] { R.id.brightnessPanel, R.id.divider2, R.id.notificationPanel, R.id.divider4 })
			expected += root.findViewById(id).getLayoutParams().height;
		assertEquals(expected, (int) heights.get(heights.size() - 1));

		// Rewriting the preference after createView changes visibilities on the existing root
		// without rebuilding it.
		prefs().edit().putString("custom_panel", "0,4").commit();
		assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE), visibilities());
	}

	@Test
	public void togglePagesHoldTheTilesInTheStoredOrder() throws Exception {
		setting("toggles_visible_order", "7,10,1,2");
		open();
		TogglePanel tp = (TogglePanel) panel.panels.get(0);
		assertEquals(Arrays.asList(BluetoothToggle.class, WifiToggle.class, RingerModeToggle.class), toggles(tp.pagers.get(0)));

		// Once toggles_sort exists in the preferences, its order replaces the stored row order,
		// and the existing first page is refilled.
		prefs().edit().putString("toggles_sort", "9,8").commit();
		assertEquals(Arrays.asList(SyncToggle.class, GpsToggle.class), toggles(tp.pagers.get(0)));
	}

	@Test
	public void brightnessSliderWritesBrightnessAndAutoButtonSwitchesMode() {
		Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 100);
		Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
		open();
		SeekBar bar = shown(1).findViewById(R.id.brightnessAdjustment);
		ImageView auto = shown(1).findViewById(R.id.auto_brightness);
		// The slider shows 85 for stored brightness 100 and writes 215 for progress 200, so the
		// assertions pin a 15-step offset between progress and brightness.
		assertEquals(85, bar.getProgress());

		bar.setProgress(200);
		assertEquals(215, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 0));
		auto.performClick();
		// The auto button flips SCREEN_BRIGHTNESS_MODE between 1 and 0 and marks itself selected
		// when it turns the mode on.
		assertEquals(1, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, 0));
		assertTrue(auto.isSelected());
		auto.performClick();
		assertEquals(0, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, 1));
	}

	@Test
	public void musicButtonsSendKeysToTheChosenPlayerAndVolumeBarFollowsTheMusicStream() {
		AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		open();
		View player = shown(2);
		// no media-button receiver installed: the hint shows and a tap sends nothing
		assertEquals(app.getString(R.string.tips_music_player_choice), ((TextView) player.findViewById(R.id.player)).getText().toString());
		player.findViewById(R.id.next).performClick();
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		shadowOf(app.getPackageManager()).setApplicationIcon("com.example.player",
				new AdaptiveIconDrawable(new ColorDrawable(0xFF3366CC), new ColorDrawable(0xFFFFFFFF)));
		// music_player holds JSON with the label, package and media-button receiver class. Writing
		// it while the panel is open relabels the view at once.
		prefs().edit().putString("music_player", "{\"app\":\"Player\",\"pkg\":\"com.example.player\",\"name\":\"com.example.MediaReceiver\"}").commit();
		assertEquals("Player", ((TextView) player.findViewById(R.id.player)).getText().toString());
		player.findViewById(R.id.previous).performClick();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// One tap sends two broadcasts, a key-down then a key-up. The asserts check
		// ACTION_MEDIA_BUTTON on the first and the stored receiver component on the second.
		assertEquals(2, sent.size());
		KeyEvent down = sent.get(0).getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		KeyEvent up = sent.get(1).getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		assertEquals(Intent.ACTION_MEDIA_BUTTON, sent.get(0).getAction());
		assertEquals(new ComponentName("com.example.player", "com.example.MediaReceiver"), sent.get(1).getComponent());
		assertEquals(Arrays.asList(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PREVIOUS),
				Arrays.asList(down.getAction(), up.getAction(), down.getKeyCode(), up.getKeyCode()));

		SeekBar volume = player.findViewById(R.id.volumeAdjustment);
		volume.setProgress(5);
		assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		player.findViewById(R.id.music_higher).performClick();
		// The louder button takes the stream from 5 straight to its maximum in one click.
		assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC));
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		// Stream type 3 is AudioManager.STREAM_MUSIC, and the receiver copies the stream's current
		// volume, 3, back into the bar.
		app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 3));
		idle();
		assertEquals(3, volume.getProgress());
	}

	@Test
	public void phoneStateStripShowsItsItemsInTheStoredOrderWithTheirValues() {
		// A sticky broadcast is kept and handed to a receiver as soon as it registers, so the
		// strip finds level 42 of 100 without any later broadcast.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 512L << 20 is 536870912 bytes. The expected text uses the same Formatter call, so it
		// matches the locale's units.
		memory.availMem = 512L << 20;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// Ids before the colon are shown in that order and ids after it are hidden: 1 then 0 puts
		// the battery item before the memory item.
		setting("notification_panel_order", "1,0:2,3,4,5");
		open();
		ViewGroup strip = (ViewGroup) shown(3);
		assertEquals(Arrays.asList(app.getString(R.string.notification_settings_battery), "42%",
				app.getString(R.string.notification_settings_memory), Formatter.formatShortFileSize(app, 512L << 20)),
				texts(strip));

		setting("notification_panel_order", "5:0,1,2,3,4");
		idle();
		// Only item 5 is visible now, and the missed-call count is 0 in the test environment.
		assertEquals(Arrays.asList(app.getString(R.string.notification_settings_misscall), "0"), texts(strip));
		// every item moved to the hidden section: the strip is empty
		setting("notification_panel_order", ":0,1,2,3,4,5");
		idle();
		assertEquals(0, strip.getChildCount());
	}

	/**
	 * Collects the title and value text of each strip item in order, two strings per item.
	 */
	static List<String> texts(ViewGroup strip) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < strip.getChildCount(); i++) {
			list.add(((TextView) strip.getChildAt(i).findViewById(R.id.title)).getText().toString());
			list.add(((TextView) strip.getChildAt(i).findViewById(R.id.notify_text)).getText().toString());
		}
		return list;
	}

	@Test
	public void shortcutTilesStartToolsMigratedAppsAndLinks() {
		// A legacy shortcut stored as package:activity under preference_01 is moved into the
		// shortcut table when the panel opens.
		app.getSharedPreferences("settings_pkg", 0).edit()
				.putString("preference_01", app.getPackageName() + ":" + SPLASH).commit();
		open();
		ShortcutPanel sp = (ShortcutPanel) panel.panels.get(4);
		// the legacy shortcut replaced the row at position 1; the one at position 0 is untouched
		Cursor c = cr.query(ControlsUris.CONTENT_URI, null, "position=0", null, null);
		c.moveToFirst();
		assertTrue(c.getString(c.getColumnIndexOrThrow("intent")).contains("flashlite"));
		c.close();

		tile(sp, 1).performClick();
		Intent launched = started();
		assertEquals(SPLASH, launched.getComponent().getClassName());
		// The panel was built with the application context, and starting an activity from a
		// non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		tile(sp, 4).performClick();
		assertEquals(Settings.ACTION_SETTINGS, started().getAction());
		tile(sp, 6).performClick();
		Intent link = started();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		// Slot 6 holds the seeded web link, which opens as an ACTION_VIEW of its URL.
		assertEquals("m.baidu.com", link.getData().getHost());
	}

	@Test
	public void emptySlotOpensThePickerAndThePickerResultFillsTheSlot() {
		// Deleting every shortcut row leaves all slots empty before the panel opens.
		cr.delete(ControlsUris.CONTENT_URI, null, null);
		open();
		ShortcutPanel sp = (ShortcutPanel) panel.panels.get(4);
		tile(sp, 2).performClick();
		Intent picker = started();
		assertEquals(ShowAppActivity.class.getName(), picker.getComponent().getClassName());
		// The picker is told which slot it is filling through item_position.
		assertEquals(2, picker.getIntExtra("item_position", -1));

		app.sendBroadcast(new Intent("com.easyandroid.touch.APP").putExtra("package_name", app.getPackageName())
				.putExtra("activity_name", SPLASH).putExtra("item_position", 2));
		app.sendBroadcast(new Intent("com.easyandroid.touch.TOOL").putExtra("tool_uri", "default_home")
				.putExtra("tool_iconres", R.drawable.home_normal).putExtra("tool_iconname", "home_bg").putExtra("item_position", 3));
		// Both results arrive as broadcasts, so idle() must run before the tiles reflect them.
		idle();
		tile(sp, 2).performClick();
		assertEquals(SPLASH, started().getComponent().getClassName());
		tile(sp, 3).performClick();
		// The home tool's tile launches the home-category intent.
		assertTrue(started().hasCategory(Intent.CATEGORY_HOME));

		// a long-press reopens the picker for the slot; its remove result empties it again
		assertTrue(tile(sp, 2).performLongClick());
		assertEquals(2, started().getIntExtra("item_position", -1));
		app.sendBroadcast(new Intent("com.easyandroid.touch.REMOVE_APP").putExtra("item_position", 2));
		idle();
		Cursor c = cr.query(ControlsUris.CONTENT_URI, null, "position=2", null, null);
		// REMOVE_APP deletes the slot's row from the shortcut table, not just the tile.
		assertEquals(0, c.getCount());
		c.close();
		tile(sp, 2).performClick();
		assertEquals(ShowAppActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void buyPageShowsForAFreeUser() {
		open();
		ViewPager pager = (ViewPager) ((ShortcutPanel) panel.panels.get(4)).bottomControl;
		// A free user sees three pager pages, and the third holds the buy button.
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2, false);
		// setCurrentItem with false jumps without animation, and tile() lays the pager out again
		// so the button is found by its view id.
		View buy = tile((ShortcutPanel) panel.panels.get(4), R.id.buy_prokey_btn);
		buy.performClick();
		assertEquals(BillingActivity.class.getName(), started().getComponent().getClassName());
	}
}
