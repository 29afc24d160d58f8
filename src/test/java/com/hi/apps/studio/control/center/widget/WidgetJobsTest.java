/*
 * Tests the custom widgets on their own: page indicators, the vertical pager, the single-choice
 * list with dividers, the text views drawn without text, and the item pagers that follow adapter
 * changes. pages builds a pager adapter over prebuilt TextViews. Recorder captures the indicators'
 * draw calls so colours and positions can be checked without rendering.
 */
package com.hi.apps.studio.control.center.widget;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.icontrol.style.os.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Overrides only the View overloads, as the panels' pager adapters do. */
	private PagerAdapterBase pages(final int n) {
		final List<View> views = new ArrayList<View>();
		for (int i = 0; i < n; i++) views.add(new TextView(app));
		return new PagerAdapterBase() {
			@Override public int getCount() { return n; }
			@Override public boolean isViewFromObject(View v, Object o) { return v == o; }
			// Each page's key is its own view, which isViewFromObject matches by identity. The
			// views are built once in pages, so every index maps to the same view across calls.
			@Override public Object instantiateItem(View pager, int i) { ((ViewGroup) pager).addView(views.get(i)); return views.get(i); }
			@Override public void destroyItem(View pager, int i, Object o) { ((ViewGroup) pager).removeView((View) o); }
		};
	}

	/** Records the x of each line/rect and whether it used the given paint colour. */
	private static class Recorder extends Canvas {
		/**
		 * The two lists fill in draw order, with one entry per drawLine or drawRect call.
		 */
		final List<Float> lefts = new ArrayList<Float>();
		final List<Integer> colors = new ArrayList<Integer>();
		@Override public void drawLine(float x0, float y0, float x1, float y1, Paint p) { lefts.add(x0); colors.add(p.getColor()); }
		@Override public void drawRect(float l, float t, float r, float b, Paint p) { lefts.add(l); colors.add(p.getColor()); }
	}

	@Test
	public void indicatorsMarkTheCurrentPage() {
		// a pager has one page listener, so each indicator gets its own pager
		ViewPager pager = new ViewPager(app), other = new ViewPager(app);
		pager.setAdapter(pages(3));
		other.setAdapter(pages(3));
		LinePageIndicator line = new LinePageIndicator(app, null);
		UnderlinePageIndicator underline = new UnderlinePageIndicator(app, null);
		line.setViewPager(pager);
		underline.setViewPager(other);
		// At 300 px wide, each of the three pages gets a 100 px slice of the underline. Page 2's
		// bar therefore starts at x = 200, as checked below.
		underline.layout(0, 0, 300, 10);
		pager.setCurrentItem(2);
		other.setCurrentItem(2);

		Recorder lines = new Recorder();
		// The line indicator draws one line per page. Only the line at the current index 2 uses
		// the selected colour.
		line.onDraw(lines);
		int selected = app.getResources().getColor(R.color.default_line_indicator_selected_color);
		assertEquals(3, lines.colors.size());
		assertNotEquals(selected, (int) lines.colors.get(1));
		assertEquals(selected, (int) lines.colors.get(2));

		Recorder bar = new Recorder();
		underline.onDraw(bar);
		assertEquals(200f, bar.lefts.get(0), 0.01f);
	}

	/**
	 * Down time is 0 and x stays at 50, so only the y and event time change along a drag.
	 */
	private static void touch(View v, int action, long time, float y) {
		MotionEvent e = MotionEvent.obtain(0, time, action, 50, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void verticalPagerStacksPagesAndPagesByDrag() {
		VerticalViewPager pager = new VerticalViewPager(app);
		pager.setAdapter(pages(3));
		// Setting the adapter adds all three pages as children right away.
		assertEquals(3, pager.getChildCount());
		pager.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 100, 200);
		// Pages stack at the pager's 200 px height, so page 2's top is 2 * 200 = 400.
		assertEquals(400, pager.getChildAt(2).getTop());

		pager.setCurrentItem(1);
		// Page 1 is reached by scrolling one page height, 200 px.
		assertEquals(200, pager.getScrollY());

		// dragging up by more than half a page moves on to the next page
		long t = SystemClock.uptimeMillis();
		// The finger moves from y 180 to 60, which is 120 px up. That is more than half of the 200
		// px page, so the pager moves from page 1 to page 2.
		touch(pager, MotionEvent.ACTION_DOWN, t, 180);
		touch(pager, MotionEvent.ACTION_MOVE, t + 200, 120);
		touch(pager, MotionEvent.ACTION_MOVE, t + 400, 60);
		touch(pager, MotionEvent.ACTION_UP, t + 400, 60);
		assertEquals(2, pager.getCurrentItem());

		// a new adapter removes the old pages and starts at the top
		pager.setAdapter(pages(1));
		assertEquals(1, pager.getChildCount());
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void singleChoiceWithDividersKeepsItsSelectionWhenTheOptionsChange() {
		final List<Integer> values = new ArrayList<Integer>();
		values.add(10); values.add(20); values.add(30);
		// The adapter reads the shared values list, so later edits to the list show up after
		// notifyDataSetChanged.
		ChoiceAdapter adapter = new ChoiceAdapter() {
			@Override public int getCount() { return values.size(); }
			@Override public Object getItem(int i) { return values.get(i); }
			@Override public View createView(int i, ViewGroup parent) { return new TextView(app); }
		};
		// The divider attribute makes SingleChoice place a divider before the options and after
		// each one.
		SingleChoice choice = new SingleChoice(app, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.dividerDrawable, "@drawable/hi_settings_item_gray").build());
		choice.setAdapter(adapter);
		// leading divider plus one after each option
		assertEquals(7, choice.getChildCount());
		assertEquals(3, choice.getItemCount());

		final Object[] got = new Object[2];
		choice.setOnSelectListener(new ChoiceListener() {
			@Override public void onItemSelected(int pos, Object item, boolean checked) { got[0] = pos; got[1] = item; }
		});
		choice.getChildItem(1).performClick();
		// Children run divider, option 0, divider, option 1, so option 1 is child 3.
		assertSame(choice.getChildAt(3), choice.getChildItem(1));
		assertEquals(1, got[0]);
		assertEquals(20, got[1]);
		assertTrue(choice.getChildItem(1).isSelected());

		// Four options give 4 + 5 = 9 children, and the selection stays on option 1 (value 20).
		values.add(40);
		adapter.notifyDataSetChanged();
		assertEquals(9, choice.getChildCount());
		assertTrue(choice.getChildItem(1).isSelected());
		assertFalse(choice.getChildItem(0).isSelected());
		assertEquals(20, choice.getSelectedItem());

		// a shorter list drops a selection past its end, and picking an option still works
		choice.getChildItem(3).performClick();
		values.remove(3);
		values.remove(2);
		adapter.notifyDataSetChanged();
		choice.getChildItem(0).performClick();
		assertTrue(choice.getChildItem(0).isSelected());
		assertEquals(10, choice.getSelectedItem());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // both size their text from real font metrics
	public void textViewsWithoutGivenTextStillDraw() {
		// Neither view is given text. The test passes if layout and drawing into a 200 x 40 bitmap
		// complete without throwing.
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888));
		View[] views = { new SlideText(app), new ProgressTextBar(app, Robolectric.buildAttributeSet().build()) };
		for (View v : views) {
			v.layout(0, 0, 200, 40);
			v.draw(canvas);
		}
	}

	@Test
	public void itemPagersRebuildTheirPagesWhenTheAdapterChanges() {
		// The count sits in a one-element array so the anonymous adapter reads the current value
		// after each change.
		final int[] count = { 2 };
		ItemPagerAdapter adapter = new ItemPagerAdapter() {
			@Override public int getCount() { return count[0]; }
			@Override public View getView(int i, ViewGroup parent) { return new TextView(app); }
		};
		LinearPager row = new LinearPager(app, null);
		NotificationLinearPager strip = new NotificationLinearPager(app, null);
		row.setAdapter(adapter);
		strip.setAdapter(adapter);
		// Both pagers listen to the same adapter, so one notify rebuilds each with four children.
		count[0] = 4;
		adapter.notifyDataSetChanged();
		assertEquals(4, row.getChildCount());
		assertEquals(4, strip.getChildCount());
		// a pager given another adapter no longer follows the old one
		row.setAdapter(null);
		count[0] = 1;
		adapter.notifyDataSetChanged();
		// The row dropped its children when its adapter was set to null and ignores the later
		// notify, while the strip rebuilds to one child.
		assertEquals(0, row.getChildCount());
		assertEquals(1, strip.getChildCount());
	}
}
