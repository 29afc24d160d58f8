/*
 * Follows the app's start path and the main screen's rows with Robolectric. SplashActivity
 * finishes at once and forwards either to the guide or to MyActivity, depending on the isFirstIn
 * flag in the first_pref preferences. The guide clears that flag when its start button is pressed.
 * The main screen's switch starts or stops ControlsService and stores the choice, which a new
 * MyActivity applies again, and each row or link starts an activity that click() captures.
 */
package com.hi.apps.studio.control.center;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.billing.BillingActivity;
import com.hi.apps.studio.control.center.service.ControlsService;
import com.hi.apps.studio.control.center.settings.ControlPanelSettings;
import com.hi.apps.studio.control.center.settings.CustomPanelSettings;
import com.hi.apps.studio.control.center.settings.LabSettings;
import com.hi.apps.studio.control.center.settings.PluginConfigSettings;
import com.hi.apps.studio.control.center.settings.StyleManager;
import com.hi.apps.studio.control.center.settings.ThemeManagerSettings;
import com.hi.apps.studio.control.center.settings.UserManualSettings;
import com.hi.apps.studio.control.center.ui.QandAActivity;
import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the launcher activity as the launcher does and returns the screen it opens. */
	private Intent launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		assertTrue(splash.isFinishing());
		// Returns the intent the splash queued, which names the screen the launch led to.
		return shadowOf(splash).getNextStartedActivity();
	}

	private MyActivity main() {
		return Robolectric.buildActivity(MyActivity.class).setup().get();
	}

	private Intent click(MyActivity a, int id) {
		a.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns from Robolectric's queue, so
		// successive clicks each see only their own start. It returns null when nothing was
		// started.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void firstLaunchShowsGuideWhoseStartLeadsToMainScreenForGood() {
		Intent guideIntent = launch();
		assertEquals(UserManualSettings.class.getName(), guideIntent.getComponent().getClassName());
		UserManualSettings guide = Robolectric.buildActivity(UserManualSettings.class, guideIntent).setup().get();
		View start = guide.findViewById(R.id.start_use_btn);
		// The start button stays invisible until the pager reaches page index 4, the fifth page.
		assertEquals(View.INVISIBLE, start.getVisibility());
		((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(4);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		assertFalse(app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
		assertEquals(MyActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());

		// With isFirstIn now false, the same launch skips the guide.
		assertEquals(MyActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void switchStartsAndStopsTheControlCenter() {
		MyActivity a = main();
		View toggle = a.findViewById(R.id.controls_center).findViewById(R.id.toggle_view);
		toggle.performClick();
		assertEquals(ControlsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Turning the switch on also stores settings_boot_enabled and enables the theme manager
		// row; turning it off reverses both.
		assertTrue(a.settingsPrefs.getBoolean("settings_boot_enabled", false));
		assertTrue(a.themeManagerItem.isEnabled());
		toggle.performClick();
		assertEquals(ControlsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(a.settingsPrefs.getBoolean("settings_boot_enabled", true));
		assertFalse(a.themeManagerItem.isEnabled());
		// The stored choice is applied again when the screen opens.
		a.settingsPrefs.edit().putBoolean("settings_boot_enabled", true).commit();
		// A fresh MyActivity reads settings_boot_enabled and, finding it true, starts the service
		// without a click.
		main();
		assertEquals(ControlsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void rowsOpenTheirScreens() {
		MyActivity a = main();
		// The two arrays are matched by index, so a row added to one needs its screen at the same
		// place in the other.
		int[] rows = { R.id.styleMgr, R.id.settingsThemeManager, R.id.ctrl_panel_settings, R.id.function_config,
				R.id.custom_panel_cfg, R.id.action_user_manual, R.id.lab_settings, R.id.qanda, R.id.actionRmAD };
		Class[] screens = { StyleManager.class, ThemeManagerSettings.class, ControlPanelSettings.class, PluginConfigSettings.class,
				CustomPanelSettings.class, UserManualSettings.class, LabSettings.class, QandAActivity.class, BillingActivity.class };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(screens[i].getName(), click(a, rows[i]).getComponent().getClassName());
		}
		// By the end of the loop the theme manager has been opened. That clears
		// thememanager_configure and hides that row's state icon.
		assertFalse(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("thememanager_configure", true));
		assertEquals(View.GONE, a.findViewById(R.id.settingsThemeManager).findViewById(R.id.curState_iv).getVisibility());
	}

	@Test
	public void oneKeyUninstallAndLinksStartTheirIntents() {
		MyActivity a = main();
		Intent uninstall = click(a, R.id.onkey_uninstall);
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		// The delete intent names the app's own package, so it asks to uninstall this app.
		assertEquals("package:" + app.getPackageName(), uninstall.getDataString());

		assertEquals(View.VISIBLE, a.moreAppsUnreadBadge.getVisibility());
		// Following the more-apps link hides its unread badge.
		assertTrue(click(a, R.id.actionMoreAPPS).getDataString().startsWith("market://search?q="));
		assertEquals(View.INVISIBLE, a.moreAppsUnreadBadge.getVisibility());
		// The badge stays away for the rest of the day.
		assertEquals(View.INVISIBLE, main().moreAppsUnreadBadge.getVisibility());

		assertEquals(Intent.ACTION_SENDTO, click(a, R.id.actionSupport).getAction());
		// Share wraps its intent in a chooser instead of starting it directly.
		assertEquals(Intent.ACTION_CHOOSER, click(a, R.id.actionShare).getAction());
		assertEquals("market://details?id=" + app.getPackageName(), click(a, R.id.actionRate).getDataString());
	}
}
