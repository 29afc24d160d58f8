/*
 * Checks that the lab screen's keyboard-pattern switch mirrors and writes the lab_keyboard_pattern
 * flag in control_center_settings. The preset true value shows as checked, and each click stores
 * the flipped value. The defaults passed to getBoolean are the opposite of the expected value, so
 * a missing write fails the test.
 */
package com.hi.apps.studio.control.center.settings;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ToggleButton;

import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LabSettingsTest {

	@Test
	public void switchStoresKeyboardPattern() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("lab_keyboard_pattern", true).commit();
		LabSettings a = Robolectric.buildActivity(LabSettings.class).setup().get();
		ToggleButton toggle = (ToggleButton) a.findViewById(R.id.keyboard_pattern_toggle).findViewById(R.id.toggle_view);
		assertTrue(toggle.isChecked());
		toggle.performClick();
		assertFalse(prefs.getBoolean("lab_keyboard_pattern", true));
		toggle.performClick();
		assertTrue(prefs.getBoolean("lab_keyboard_pattern", false));
	}
}
