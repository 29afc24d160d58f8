/*
 * Opens ShowAppActivity for slot 3 and checks the broadcast each kind of pick sends back. Every
 * broadcast carries item_position 3, so the receiving panel knows which slot to fill.
 */
package com.hi.apps.studio.control.center;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.GridView;

import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowAppActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private ShowAppActivity open() throws InterruptedException {
		Intent i = new Intent(app, ShowAppActivity.class).putExtra("item_position", 3);
		ShowAppActivity a = Robolectric.buildActivity(ShowAppActivity.class, i).setup().get();
		// The app list loads on mThread. Joining it first and only then idling the main looper
		// ensures the loader's posted UI updates exist before they are drained.
		a.mThread.join();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private Intent lastBroadcast() {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Only the newest broadcast matters; earlier ones stay in Robolectric's list.
		return sent.get(sent.size() - 1);
	}

	@Test
	public void pickingAToolBroadcastsTool() throws Exception {
		ShowAppActivity a = open();
		GridView tools = (GridView) a.findViewById(R.id.function);
		assertEquals(6, tools.getAdapter().getCount());
		// Grid position 1 is the memory-cleaning tool. The pick broadcasts its tool key and icon
		// resource, then finishes the activity.
		tools.performItemClick(null, 1, 1);
		Intent sent = lastBroadcast();
		assertEquals("com.easyandroid.touch.TOOL", sent.getAction());
		assertEquals("default_cleanmemory", sent.getStringExtra("tool_uri"));
		assertEquals(R.drawable.cleanmemory_normal, sent.getIntExtra("tool_iconres", 0));
		assertEquals(3, sent.getIntExtra("item_position", -1));
		assertTrue(a.isFinishing());
	}

	@Test
	public void pickingAnAppAndIconBroadcastsApp() throws Exception {
		ShowAppActivity a = open();
		GridView apps = (GridView) a.findViewById(R.id.listview);
		assertFalse(a.progressDialog.isShowing());
		assertTrue(apps.getAdapter().getCount() > 0);
		AppInfo first = (AppInfo) apps.getAdapter().getItem(0);
		// Picking an app opens an icon dialog. Gallery entry 1 is the flashlight icon and name
		// asserted below, and OK sends them with the app's package and activity.
		apps.performItemClick(null, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Gallery) dialog.findViewById(R.id.gallery)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(R.id.btn_ok).performClick();
		Intent sent = lastBroadcast();
		assertEquals("com.easyandroid.touch.APP", sent.getAction());
		assertEquals(first.packageName, sent.getStringExtra("package_name"));
		assertEquals(first.activityName, sent.getStringExtra("activity_name"));
		assertEquals(R.drawable.flash_normal, sent.getIntExtra("app_iconres", 0));
		assertEquals("flash_bg", sent.getStringExtra("app_iconname"));
		assertEquals(3, sent.getIntExtra("item_position", -1));
	}

	@Test
	public void removeButtonBroadcastsRemoveApp() throws Exception {
		ShowAppActivity a = open();
		// The remove button needs no selection; it only reports the slot.
		a.findViewById(R.id.remove_shortcut).performClick();
		Intent sent = lastBroadcast();
		assertEquals("com.easyandroid.touch.REMOVE_APP", sent.getAction());
		assertEquals(3, sent.getIntExtra("item_position", -1));
	}
}
