/*
 * Covers the settings activities, each built with Robolectric and driven by clicks on its views.
 * Results are read back from the control_center_settings preferences and from the broadcasts and
 * service starts or stops recorded by the shadow application. They are also read from the
 * ControlsUris and SettingsContract providers. lastBroadcast returns the newest sent intent, and
 * choose picks an entry of a SingleChoice.
 */
package com.hi.apps.studio.control.center.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.Gravity;
import android.widget.SeekBar;

import com.hi.apps.studio.control.center.ControlsUris;
import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.service.ControlsService;
import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.widget.SingleChoice;
import com.hi.apps.studio.donotdisturb.DisturbSetting;
import com.icontrol.style.os.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);

	private Intent lastBroadcast() {
		// The shadow keeps every broadcast sent in this test in order, so the last one is the
		// newest.
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	private static void choose(SingleChoice choice, int index) {
		// Clicking the child view selects that entry through the widget's own listener.
		choice.getChildItem(index).performClick();
	}

	@Test
	public void styleManagerSendsStyleBroadcast() {
		StyleManager a = Robolectric.buildActivity(StyleManager.class).setup().get();
		// Index 1 is the second entry, sent as style 2.
		choose((SingleChoice) a.findViewById(R.id.styles), 1);
		assertEquals("control.center.STYLE", lastBroadcast().getAction());
		assertEquals(2, lastBroadcast().getIntExtra("style", 0));
	}

	@Test
	public void themeScreenStoresThemeAndAlphaAndRestartsTheControlCenter() throws Exception {
		ThemeManagerSettings a = Robolectric.buildActivity(ThemeManagerSettings.class).setup().get();
		// Black is the theme marked when the screen opens.
		assertEquals(View.VISIBLE, a.findViewById(R.id.settingsBlackIndicator).getVisibility());
		a.findViewById(R.id.settingsColorful).performClick();
		assertEquals("pink", ThemeHelper.getCurrentTheme(app));
		assertEquals(View.VISIBLE, a.findViewById(R.id.settingsColorfulIndicator).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.settingsBlackIndicator).getVisibility());
		// Choosing a theme stops ControlsService; the alpha change below is expected to start it
		// again.
		assertEquals(ControlsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		SeekBar alpha = (SeekBar) a.findViewById(R.id.settingsAlpha);
		alpha.setProgress(55);
		// setProgress alone does not store the alpha, so the stop-tracking callback is called by
		// hand; progress 55 is expected to store 200.
		shadowOf(alpha).getOnSeekBarChangeListener().onStopTrackingTouch(alpha);
		assertEquals(200, ThemeHelper.getBackgroundAlpha(app));
		assertEquals("pink", ThemeHelper.getCurrentTheme(app));
		Intent started = null;
		// The service start after the alpha change is not recorded right away. The test polls up
		// to 50 times at 100 ms, about 5 s, idling the looper each round, and then expects the
		// progress dialog to be closed.
		for (int i = 0; i < 50 && started == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(app).getNextStartedService();
		}
		assertEquals(ControlsService.class.getName(), started.getComponent().getClassName());
		assertFalse(a.progressDialog.isShowing());
	}

	@Test
	public void customPanelStoresItsChoicesAndOpensSubScreens() {
		CustomPanelSettings a = Robolectric.buildActivity(CustomPanelSettings.class).setup().get();
		a.findViewById(R.id.date_panel_item).performClick();
		// Tapping the date row flips show_date to 0. Tapping the music row twice removes id 2 from
		// custom_panel, then puts it back in order.
		assertEquals(0, prefs.getInt("show_date", 1));
		a.findViewById(R.id.music_panel_item).performClick();
		assertEquals("0,1,3,4", prefs.getString("custom_panel", ""));
		a.findViewById(R.id.music_panel_item).performClick();
		assertEquals("0,1,2,3,4", prefs.getString("custom_panel", ""));
		int[] rows = { R.id.date_panel_item, R.id.toggle_panel_item, R.id.music_panel_item, R.id.phonestate_panel_item, R.id.shortcut_panel_item };
		Class[] screens = { DateSettings.class, ShortcutToggleSettings.class, MusicPlayerSettings.class, NotificationSettings.class, ShortcutAppSettings.class };
		// Each row's config icon opens its own sub-screen, matched by index with screens.
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).findViewById(R.id.config_icon).performClick();
			assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}

	private static String shortcuts(ContentResolver resolver) {
		// Reads rows of item_type 2 sorted by position, each written as position, key and icon
		// name run together and ended by ';'. For example, the first default gives
		// 0default_flashlightflash_bg;.
		Cursor c = resolver.query(ControlsUris.CONTENT_URI, new String[] { "position", "key", "icon_name" }, "item_type=2", null, "position");
		StringBuilder rows = new StringBuilder();
		while (c.moveToNext())
			rows.append(c.getInt(0)).append(c.getString(1)).append(c.getString(2)).append(';');
		c.close();
		return rows.toString();
	}

	@Test
	public void shortcutsResetToTheDefaults() {
		ContentResolver resolver = app.getContentResolver();
		String defaults = shortcuts(resolver);
		assertTrue(defaults.contains("0default_flashlightflash_bg;"));
		// The table is customised by adding a row at position 11, deleting position 0 and storing
		// shortcut_customized as true, so the screen opens with reset enabled.
		ContentValues custom = new ContentValues();
		custom.put("item_type", 2);
		custom.put("position", 11);
		resolver.insert(ControlsUris.CONTENT_URI, custom);
		resolver.delete(ControlsUris.CONTENT_URI, "position=0", null);
		custom.clear();
		custom.put("name", "shortcut_customized");
		custom.put("value", "true");
		resolver.insert(SettingsContract.CONTENT_URI, custom);

		ShortcutAppSettings a = Robolectric.buildActivity(ShortcutAppSettings.class).setup().get();
		assertTrue(a.resetItem.isEnabled());
		a.findViewById(R.id.reset_shortcut).performClick();
		// Reset asks for confirmation, so the positive button of the latest dialog is clicked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After reset the rows match the defaults exactly, the customised flag is cleared, the
		// reset item is disabled and ControlsService is started again.
		assertEquals(defaults, shortcuts(resolver));
		assertFalse(a.isShortcutCustomized());
		assertFalse(a.resetItem.isEnabled());
		assertEquals(ControlsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void controlPanelStoresSwitchesSizesSideAndGravity() {
		ActivityController<ControlPanelSettings> c = Robolectric.buildActivity(ControlPanelSettings.class).setup();
		ControlPanelSettings a = c.get();
		// Opening the screen broadcasts atSetting true; pausing it sends false.
		assertTrue(lastBroadcast().getBooleanExtra("atSetting", false));
		int[] switches = { R.id.arrow_enabled, R.id.settingsArrowEffect, R.id.settingsTouchVibration, R.id.settingsKeyguardEnabled };
		String[] keys = { "settings_arrow_enabled", "settings_arrow_click_effect_enabled", "touch_vibration", "settings_keyguard_enabled" };
		for (int i = 0; i < switches.length; i++) {
			// Each switch starts on, and one click turns its key off; the arrow-effect switch also
			// broadcasts arrow_effect_enabled.
			a.findViewById(switches[i]).findViewById(R.id.toggle_view).performClick();
			assertFalse(keys[i], prefs.getBoolean(keys[i], true));
		}
		assertFalse(lastBroadcast().getBooleanExtra("arrow_effect_enabled", true));

		// Left side: the gravity choice offers top/center/bottom and the handle is moved at once.
		choose(a.sideChoice, 1);
		assertFalse(prefs.getBoolean("disguise_auto", true));
		choose(a.gravityChoice, 0);
		Intent moved = lastBroadcast();
		assertEquals("com.easyandroid.hi.action.TOUCHABLE_SETTINGS", moved.getAction());
		assertEquals(Gravity.LEFT, moved.getIntExtra("side", 0));
		assertEquals(Gravity.TOP, moved.getIntExtra("gravity", 0));
		// The broadcast width and height are not the raw progress: 50 sends 60 and 20 sends 25.
		a.widthSeekBar.setProgress(50);
		assertEquals(60, lastBroadcast().getIntExtra("width", 0));
		a.heightSeekBar.setProgress(20);
		assertEquals(25, lastBroadcast().getIntExtra("height", 0));
		// Auto keeps the last explicit side for the handle.
		choose(a.sideChoice, 0);
		assertTrue(prefs.getBoolean("disguise_auto", false));

		c.pause();
		assertFalse(lastBroadcast().getBooleanExtra("atSetting", true));
		// After pausing, the preferences hold the converted 60 and 25, and the side is still LEFT
		// although Auto was chosen last.
		assertEquals(60, prefs.getInt("disguise_width", 0));
		assertEquals(25, prefs.getInt("disguise_height", 0));
		assertEquals(Gravity.LEFT, prefs.getInt("disguise_side", 0));
		assertEquals(Gravity.TOP, prefs.getInt("disguise_gravity", 0));
	}

	@Test
	public void dateFormatChoiceIsStored() {
		DateSettings a = Robolectric.buildActivity(DateSettings.class).setup().get();
		choose(a.formatChoice, 2);
		assertEquals(2, prefs.getInt("date_format", 0));
	}

	@Test
	public void musicPlayerChoiceIsStored() throws Exception {
		// One media-button receiver is registered with the package manager so the player list has
		// an entry at index 0.
		ResolveInfo player = new ResolveInfo();
		player.activityInfo = new ActivityInfo();
		player.activityInfo.packageName = "org.example.player";
		player.activityInfo.name = "org.example.player.MediaButtonReceiver";
		player.activityInfo.applicationInfo = new ApplicationInfo();
		player.activityInfo.applicationInfo.packageName = "org.example.player";
		player.nonLocalizedLabel = "Player";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MEDIA_BUTTON), player);
		MusicPlayerSettings a = Robolectric.buildActivity(MusicPlayerSettings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		choose(a.musicChoice, 0);
		// The choice is stored as JSON with pkg, name and app fields taken from the ResolveInfo.
		JSONObject stored = new JSONObject(prefs.getString("music_player", ""));
		assertEquals("org.example.player", stored.getString("pkg"));
		assertEquals("org.example.player.MediaButtonReceiver", stored.getString("name"));
		assertEquals("Player", stored.getString("app"));
	}

	@Test
	public void pluginScreenOpensDoNotDisturb() {
		PluginConfigSettings a = Robolectric.buildActivity(PluginConfigSettings.class).setup().get();
		// The sleep-mode row opens the DisturbSetting screen.
		a.findViewById(R.id.sleep_mode_cfg).performClick();
		assertEquals(DisturbSetting.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
