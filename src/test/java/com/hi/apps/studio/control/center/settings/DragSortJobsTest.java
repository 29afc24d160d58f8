/*
 * Exercises the drag-and-drop order screens against the settings content provider. Orders are
 * stored as comma-separated id strings under names in SettingsContract, and setting and store read
 * and write them through the provider's name/value columns. drag feeds a down, move and up
 * sequence at a row's drag handle into a DragSortListView, then idles so the write lands. Tests
 * check the stored strings after drags, after a touch outside the handle and after the reset
 * button. They also check the float-view resizing done by each screen's DragSortController.
 */
package com.hi.apps.studio.control.center.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.widget.DragSortController;
import com.hi.apps.studio.control.center.widget.DragSortListView;
import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DragSortJobsTest {
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private String setting(String name) {
		Cursor c = resolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[] { name }, null);
		// Returns null when no row has that name.
		String value = c.moveToFirst() ? c.getString(c.getColumnIndex("value")) : null;
		c.close();
		return value;
	}

	private void store(String name, String value) {
		ContentValues v = new ContentValues();
		v.put("name", name);
		v.put("value", value);
		resolver.insert(SettingsContract.CONTENT_URI, v);
	}

	private static void touch(View list, int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Each event gets the same down and event time and no meta state, and goes through the
		// list's normal touch dispatch.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Drags list position from by its handle onto the middle of the row at position to. */
	private static void drag(DragSortListView list, int from, int to) {
		View row = list.getChildAt(from), handle = row.findViewById(R.id.drag_handle), target = list.getChildAt(to);
		// Coordinates are in list space: x is the handle's centre, and y is the row's top plus the
		// handle's offset and half height.
		int x = handle.getLeft() + handle.getWidth() / 2, y = row.getTop() + handle.getTop() + handle.getHeight() / 2;
		int ty = target.getTop() + target.getHeight() / 2;
		touch(list, MotionEvent.ACTION_DOWN, x, y);
		// A single move straight to the target's vertical centre is the whole drag.
		touch(list, MotionEvent.ACTION_MOVE, x, ty);
		touch(list, MotionEvent.ACTION_UP, x, ty);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String title(DragSortListView list, int position) {
		return ((TextView) list.getChildAt(position).findViewById(R.id.toggle_title)).getText().toString();
	}

	@Test
	public void toggleOrderFollowsDragAcrossDividerAndReset() {
		// Visible ids 0, 1 and 2 fill list positions 0 to 2, and position 3 is the divider row
		// between the sections.
		store("toggles_visible_order", "0,1,2");
		store("toggles_invisible_order", "3,4,5,6,7,8,9,11,12");
		ShortcutToggleSettings a = Robolectric.buildActivity(ShortcutToggleSettings.class).setup().get();
		DragSortListView list = (DragSortListView) a.findViewById(R.id.drag_list);
		String airplane = title(list, 0);

		// Airplane dropped on the divider row goes to the hidden section.
		drag(list, 0, 3);
		// With airplane removed, the rows read 1, 2, divider, then airplane at position 3 ahead of
		// the other hidden ids.
		assertEquals("1,2", setting("toggles_visible_order"));
		assertEquals("0,3,4,5,6,7,8,9,11,12", setting("toggles_invisible_order"));
		assertEquals(airplane, title(list, 3));
		// A hidden toggle dragged above the divider becomes visible.
		drag(list, 4, 0);
		assertEquals("3,1,2", setting("toggles_visible_order"));
		assertEquals("0,4,5,6,7,8,9,11,12", setting("toggles_invisible_order"));

		a.findViewById(R.id.shortcut_toggle_reset).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Reset makes every id visible in numeric order and leaves the hidden order empty.
		assertEquals("0,1,2,3,4,5,6,7,8,9,11,12", setting("toggles_visible_order"));
		assertEquals("", setting("toggles_invisible_order"));
	}

	@Test
	public void phoneStateOrderFollowsDragAndReset() {
		NotificationSettings a = Robolectric.buildActivity(NotificationSettings.class).setup().get();
		// With no stored order, the screen writes its default, in which a colon separates the
		// first section from the rest.
		assertEquals("0,2:4,1,5,3", setting("notification_panel_order"));
		DragSortListView list = (DragSortListView) a.findViewById(R.id.notify_drag_list);

		// The first section keeps its two places: memory moves down, SMS moves up into it.
		drag(list, 0, 4);
		// Id 0 lands behind id 1, and ids 2 and 4 refill the first section, giving 2,4:1,0,5,3.
		assertEquals("2,4:1,0,5,3", setting("notification_panel_order"));
		// A touch outside the handle starts no drag.
		View row = list.getChildAt(0);
		touch(list, MotionEvent.ACTION_DOWN, 5, row.getTop() + 5);
		// The release is over row 3, which would reorder the list if a drag had started.
		touch(list, MotionEvent.ACTION_UP, 5, list.getChildAt(3).getTop() + 5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2,4:1,0,5,3", setting("notification_panel_order"));

		a.findViewById(R.id.notification_reset).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0,2:4,1,5,3", setting("notification_panel_order"));
	}

	@Test
	public void floatViewGrowsOverTheRightHalfOfEitherList() {
		ShortcutToggleSettings toggles = Robolectric.buildActivity(ShortcutToggleSettings.class).setup().get();
		NotificationSettings states = Robolectric.buildActivity(NotificationSettings.class).setup().get();
		// The controllers are fields of the two activities, read directly.
		DragSortController[] controllers = { toggles.dragController, states.dragController };
		View[] lists = { toggles.findViewById(R.id.drag_list), states.findViewById(R.id.notify_drag_list) };
		for (int i = 0; i < controllers.length; i++) {
			View floatView = new View(toggles);
			floatView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Each controller gets a 40 px tall float view. For a 1000 px list the touch x is 500
			// + 400 = 900, and the expected height is 80, twice 40.
			floatView.layout(0, 0, 100, 40);
			int w = lists[i].getWidth();
			// Two fifths of the width right of the middle doubles the row's height.
			controllers[i].onDragFloatView(floatView, new Point(), new Point(w / 2 + 2 * (w / 5), 0));
			assertEquals(80, floatView.getLayoutParams().height);
		}
	}
}
