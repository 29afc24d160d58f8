/*
 * Robolectric tests of the device toggles that ToggleFactory makes from numeric ids and binds to a
 * ToggleWidget. They check the system setting each tap changes, the icon and label shown, and
 * updates when the setting changes elsewhere. setUp installs a ControlActions in ToucherManager
 * whose setProgress records every fraction it is handed, so the brightness test can read what the
 * overlay was given. tap clicks the widget and runs the main looper so that posted work and
 * observers finish before the asserts.
 */
package com.hi.apps.studio.toucher.panel.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.hi.apps.studio.control.center.panel.toggle.OnOffToggle;
import com.hi.apps.studio.control.center.panel.toggle.Toggle;
import com.hi.apps.studio.control.center.panel.toggle.ToggleFactory;
import com.hi.apps.studio.control.center.service.ControlActions;
import com.hi.apps.studio.toucher.core.ToucherManager;
import com.icontrol.style.os.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceTogglesTest {
	Application app;
	ContentResolver cr;
	/**
	 * Filled in call order by setProgress; the other overlay calls are ignored.
	 */
	final List<Float> fractions = new ArrayList<>();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		cr = app.getContentResolver();
		ToucherManager.getInstance().setControlActions(new ControlActions() {
			public void setText(String text) { }
			public void setProgress(float fraction) { fractions.add(fraction); }
			public void dismiss() { }
			public void show() { }
		});
	}

	/** Binds the toggle to a ToggleWidget as DevicePanel does. */
	ToggleWidget widget(int id) {
		ToggleWidget widget = new ToggleWidget(app);
		widget.setToggle(ToggleFactory.createToggle(app, id));
		return widget;
	}

	void tap(ToggleWidget widget) {
		widget.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void brightnessStepsHandTheOverlayAFraction() {
		// unset brightness is the lowest step, so the device panel can draw it
		ToggleWidget widget = widget(55);
		BrightnessToggle brightness = (BrightnessToggle) widget.toggle;
		// With no brightness stored, the toggle reports the lowest step, 20, and shows that step's
		// icon.
		assertEquals(20, brightness.getState());
		assertEquals(R.drawable.touch_toggle_brightness_20, shadowOf(widget.getCompoundDrawables()[1]).getCreatedFromResId());

		tap(widget);
		tap(widget);
		// Two taps step 20 to 100 and then to 255; the third tap switches to automatic mode and
		// the fourth goes back to 20.
		assertEquals(255, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, -1));
		tap(widget);
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		tap(widget);
		// Only the manual steps hand over a fraction, the level divided by 255, so four taps give
		// three values and the automatic step gives none.
		assertEquals(List.of(100 / 255f, 1f, 20 / 255f), fractions);

		Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 150);
		// Notifying the change makes the toggle read the setting again, and a level of 150 maps to
		// the step 100.
		cr.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(100, brightness.getState());

		// a manual level above 255, as devices with a finer scale store, is the top step
		Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 1023);
		// A fresh toggle reading 1023 shows the 255 icon, and tapping it goes to automatic without
		// rewriting the stored level.
		ToggleWidget fine = widget(55);
		assertEquals(R.drawable.touch_toggle_brightness_255, shadowOf(fine.getCompoundDrawables()[1]).getCreatedFromResId());
		tap(fine);
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		assertEquals(1023, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, -1));
	}

	@Test
	public void onOffTogglesFlipTheirSettingAndIcon() {
		// Id 56 flips haptic feedback from 0 to 1.
		Settings.System.putInt(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
		ToggleWidget haptic = widget(56);
		tap(haptic);
		assertEquals(1, Settings.System.getInt(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED, -1));
		Settings.System.putInt(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
		// After the outside write of 0 is notified, the toggle reads unchecked.
		cr.notifyChange(Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED), null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((OnOffToggle) haptic.toggle).isChecked());

		// Id 65 turns master sync on when it is off.
		ContentResolver.setMasterSyncAutomatically(false);
		tap(widget(65));
		assertTrue(ContentResolver.getMasterSyncAutomatically());

		ToggleWidget flash = widget(69);
		// The first tap on the flashlight shows the on label and icon, and the second tap shows
		// the off label.
		tap(flash);
		assertEquals(app.getString(R.string.toggle_flash_light_on), flash.getText().toString());
		assertEquals(R.drawable.touch_toggle_flash_light_on, shadowOf(flash.getCompoundDrawables()[1]).getCreatedFromResId());
		tap(flash);
		assertEquals(app.getString(R.string.toggle_flash_light_off), flash.getText().toString());

		Settings.Global.putInt(cr, Settings.Global.AIRPLANE_MODE_ON, 0);
		// Airplane mode starts off, so the tap shows the on label.
		ToggleWidget airplane = widget(53);
		tap(airplane);
		assertEquals(app.getString(R.string.toggle_airplane_on), airplane.getText().toString());
	}

	@Test
	public void volumeKeysStepTheCallVolume() {
		AudioManager audio = app.getSystemService(AudioManager.class);
		// The call volume starts at 3: up once gives 4, and down twice from 4 gives 2, while the
		// down key's label stays the same.
		audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 3, 0);
		tap(widget(67));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
		ToggleWidget down = widget(68);
		tap(down);
		tap(down);
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
		assertEquals(app.getString(R.string.toggle_volume_down), down.getText().toString());
	}

	@Test
	public void batteryShowsLevelOrChargingAndOpensPowerUsage() {
		ToggleWidget battery = widget(66);
		// Level 114 on a scale of 200 shows as 57%, from 114 × 100 / 200.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 114)
				.putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("57%", battery.getText().toString());
		// A charging status shows the charging label instead of a percentage.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.toggle_charging), battery.getText().toString());

		tap(battery);
		// A tap on the battery toggle opens the power usage screen.
		assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app).getNextStartedActivity().getAction());
	}
}
