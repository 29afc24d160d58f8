/*
 * Checks the Q&A screen. After setup and a looper idle, its list holds four entries with answers
 * collapsed. Clicking an entry opens its answer, a second click closes it, and other answers stay
 * collapsed.
 */
package com.hi.apps.studio.control.center.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QandAActivityTest {

	@Test
	public void tappingAQuestionTogglesItsAnswer() {
		QandAActivity a = Robolectric.buildActivity(QandAActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.qandalist);
		// Idling lets the ListView lay out its rows so getChildAt returns views.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, list.getAdapter().getCount());
		TextView content = (TextView) list.getChildAt(1).findViewById(R.id.qanda_item_content);
		assertEquals("The control center does not show up.",
				((TextView) list.getChildAt(1).findViewById(R.id.qanda_item_title)).getText().toString());
		assertEquals(View.GONE, content.getVisibility());

		// Clicks the second row with position 1 and id 1, as a user tap would report.
		list.performItemClick(list.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The row is looked up again after the idle because the adapter may have rebound its
		// views.
		content = (TextView) list.getChildAt(1).findViewById(R.id.qanda_item_content);
		assertEquals(View.VISIBLE, content.getVisibility());
		assertTrue(content.getText().toString().startsWith("Turn on the control center switch"));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.qanda_item_content).getVisibility());

		// Clicking the same entry again collapses its answer.
		list.performItemClick(list.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.qanda_item_content).getVisibility());
	}
}
