/*
 * Checks how ControlsService picks and swaps its panel style. The style comes from the
 * control.center.style value in the control_center_settings preferences. A control.center.STYLE
 * broadcast with a style extra replaces the running panel, the overlay window it owns and the
 * stored value. windows counts overlay views of one class through WindowManagerGlobal, so each
 * swap can be seen to remove the old window.
 */
package com.hi.apps.studio.control.center.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.hi.apps.studio.control.center.ui.BasePanel;
import com.hi.apps.studio.control.center.ui.ControlsCenter;
import com.hi.apps.studio.control.center.ui.DisguiseView;
import com.hi.apps.studio.toucher.core.TouchController;
import com.hi.apps.studio.toucher.core.TouchSpot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the style-1 handle's SlideText needs real font metrics
public class ServiceStyleTest {

	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = app.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);

	ControlsService service() {
		// Creating the service reads the stored style; idling lets queued setup, such as adding
		// the overlay window, finish before the assertions.
		ControlsService service = Robolectric.buildService(ControlsService.class).create().get();
		idle();
		return service;
	}

	void style(int style) {
		// The service's receiver runs on the main looper, hence the idle after sending.
		app.sendBroadcast(new Intent("control.center.STYLE").putExtra("style", style));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int windows(Class<?> type) {
		int n = 0;
		// Counts every root view currently added through the window manager that is an instance of
		// type.
		for (View v : WindowManagerGlobal.getInstance().getWindowViews())
			if (type.isInstance(v)) n++;
		return n;
	}

	@Test
	public void styleBroadcastSwitchesStyles() {
		ControlsService service = service();
		assertTrue(service.controlCenter instanceof ControlsCenter);
		// With no stored value, style 1 runs: a ControlsCenter with one DisguiseView window.
		assertEquals(1, windows(DisguiseView.class));

		style(2);
		assertTrue(service.controlCenter instanceof TouchController);
		// The old style's window is removed, so exactly one overlay of the new kind remains.
		assertEquals(0, windows(DisguiseView.class));
		assertEquals(1, windows(TouchSpot.class));
		assertEquals(2, prefs.getInt("control.center.style", 1));

		style(1);
		assertTrue(service.controlCenter instanceof ControlsCenter);
		assertEquals(0, windows(TouchSpot.class));
		assertEquals(1, windows(DisguiseView.class));
		assertEquals(1, prefs.getInt("control.center.style", 2));
	}

	@Test
	public void unknownStyleIsIgnored() {
		prefs.edit().putInt("control.center.style", 2).commit();
		ControlsService service = service();
		BasePanel running = service.controlCenter;
		// Style 3 is not a known style: the running panel stays the same object and the stored 2
		// is not overwritten.
		style(3);
		assertSame(running, service.controlCenter);
		assertEquals(2, prefs.getInt("control.center.style", 1));
	}
}
