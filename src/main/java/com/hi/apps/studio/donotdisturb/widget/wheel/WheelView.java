/*
 * Shows the adapter's items as text rows spaced itemHeight apart, with the current item larger and
 * white between two divider lines. A drag adds up scrollingOffset and turns the wheel one item
 * each time the offset passes an item height. The remainder is kept for drawing, and on release a
 * remainder over half an item turns one more step. Every index change goes through setCurrentItem,
 * which wraps or ignores an index out of range and notifies the listeners.
 */
package com.hi.apps.studio.donotdisturb.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of numbers: the current item sits in the middle, a drag turns the wheel one
 * item per item height, and a cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;

	private NumericWheelAdapter adapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private final Paint itemsPaint;
	private final Paint valuePaint;
	/**
	 * Row pitch of 36 dp, for example 72 px at density 2; it is also the distance a drag needs to
	 * turn one item.
	 */
	private final int itemHeight;

	private float lastTouchedY;
	private int scrollingOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemsPaint.setTextAlign(Paint.Align.CENTER);
		itemsPaint.setTextSize(20 * density);
		itemsPaint.setColor(Color.GRAY);
		valuePaint = new Paint(itemsPaint);
		valuePaint.setTextSize(26 * density);
		valuePaint.setColor(Color.WHITE);
		itemHeight = (int) (36 * density);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// Wraps both ways: with 24 items, -1 becomes 23 and 25 becomes 1.
			index = (index % count + count) % count;
		}
		// Listeners hear only real changes, and each gets the old and new index before the redraw.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onWheelChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Wide enough for four digits in the larger paint, and tall enough for five rows.
		int width = (int) valuePaint.measureText("0000") + getPaddingLeft() + getPaddingRight();
		int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		float x = getWidth() / 2f;
		float centerY = getHeight() / 2f + scrollingOffset;
		// Runs from -3 to 3, one row beyond the five visible ones at each end, so a row sliding in
		// during a drag is already drawn.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= count) {
				if (!isCyclic) {
					continue;
				}
				index = (index % count + count) % count;
			}
			Paint paint = i == 0 ? valuePaint : itemsPaint;
			// Subtracting half of ascent plus descent centres the glyphs on the row's middle.
			float baseline = centerY + i * itemHeight - (paint.ascent() + paint.descent()) / 2;
			canvas.drawText(adapter.getItem(index), x, baseline, paint);
		}
		canvas.drawLine(0, getHeight() / 2f - itemHeight / 2f, getWidth(), getHeight() / 2f - itemHeight / 2f, itemsPaint);
		canvas.drawLine(0, getHeight() / 2f + itemHeight / 2f, getWidth(), getHeight() / 2f + itemHeight / 2f, itemsPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			// Events are consumed even with no adapter.
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchedY = event.getY();
			scrollingOffset = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			scrollingOffset += (int) (event.getY() - lastTouchedY);
			lastTouchedY = event.getY();
			// dragging down brings the earlier items into the middle
			int items = scrollingOffset / itemHeight;
			// Integer division truncates toward zero: an offset of 150 px with 72 px rows turns
			// two items back and leaves 6 px.
			if (items != 0) {
				scrollingOffset -= items * itemHeight;
				turn(-items);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Snaps to the nearer row: a leftover over half a row turns one more item in the
			// drag's direction.
			if (Math.abs(scrollingOffset) > itemHeight / 2) {
				turn(scrollingOffset > 0 ? -1 : 1);
			}
			scrollingOffset = 0;
			invalidate();
			break;
		}
		return true;
	}

	private void turn(int items) {
		int index = currentItem + items;
		if (!isCyclic) {
			// A non-cyclic wheel stops at its ends; a cyclic one passes the index on for
			// setCurrentItem to wrap.
			index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		}
		setCurrentItem(index);
	}
}
