/*
 * Creates one item object per adapter position, all at once in setAdapter. Each child whose view
 * matches one of those objects is laid out at that index, so page i sits i page-heights below the
 * top. The content moves by scrollTo; curItem is the page it rests on, and a Scroller animates the
 * settle. A touch is intercepted once it moves past the touch slop and then drags the content
 * directly. On release it snaps to the next page for a fast fling, or to the nearest page
 * otherwise.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Pager that stacks the adapter's pages top to bottom, one pager-height each, and pages with a
 * vertical drag or fling.
 */
public class VerticalViewPager extends ViewGroup {

	private PagerAdapterBase adapter;
	/**
	 * Item objects returned by instantiateItem, indexed by adapter position; their count bounds
	 * curItem and the scroll range.
	 */
	private final ArrayList items = new ArrayList();
	private int curItem;

	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int minimumVelocity;
	private float lastMotionY;
	private float initialMotionY;
	private boolean beingDragged;

	public VerticalViewPager(Context context) {
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	public void setAdapter(PagerAdapterBase adapter) {
		// The old adapter's items are destroyed inside its own startUpdate/finishUpdate pair
		// before the new adapter is installed.
		if (this.adapter != null) {
			this.adapter.startUpdate(this);
			for (int i = 0; i < items.size(); i++) {
				this.adapter.destroyItem(this, i, items.get(i));
			}
			this.adapter.finishUpdate(this);
			items.clear();
		}
		this.adapter = adapter;
		curItem = 0;
		scrollTo(0, 0);
		if (adapter != null) {
			adapter.startUpdate(this);
			// Every position is instantiated up front; no item is created or destroyed while
			// scrolling.
			for (int i = 0; i < adapter.getCount(); i++) {
				items.add(adapter.instantiateItem(this, i));
			}
			adapter.finishUpdate(this);
		}
		requestLayout();
	}

	public int getCurrentItem() {
		return curItem;
	}

	public void setCurrentItem(int item) {
		scrollToItem(item, false);
	}

	private void scrollToItem(int item, boolean smooth) {
		if (items.isEmpty()) {
			return;
		}
		// Clamps to the existing pages, so callers may pass curItem + 1 or curItem - 1 at either
		// end.
		curItem = Math.max(0, Math.min(item, items.size() - 1));
		int destY = curItem * getPageHeight();
		scroller.forceFinished(true);
		if (smooth) {
			// Animates from the present offset; computeScroll applies each step until the scroller
			// finishes.
			scroller.startScroll(0, getScrollY(), 0, destY - getScrollY());
			invalidate();
		} else {
			scrollTo(0, destY);
		}
	}

	private int getPageHeight() {
		return getHeight() - getPaddingTop() - getPaddingBottom();
	}

	private int indexOfPage(View child) {
		for (int i = 0; i < items.size(); i++) {
			if (adapter.isViewFromObject(child, items.get(i))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidth = MeasureSpec.makeMeasureSpec(
				getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(
				getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int pageHeight = getPageHeight();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A child that matches none of the items is left unplaced.
			int index = indexOfPage(child);
			if (index < 0) {
				continue;
			}
			int top = getPaddingTop() + index * pageHeight;
			child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
					top + child.getMeasuredHeight());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		scroller.forceFinished(true);
		// The page height changed, so the offset is recomputed for the same page: page 2 with a
		// new height of 600 px rests at 1200.
		scrollTo(0, curItem * getPageHeight());
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			invalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = initialMotionY = ev.getY();
			// A touch that lands while a settle is still running is taken at once, which stops the
			// page where it is.
			beingDragged = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getY() - initialMotionY) > touchSlop) {
				beingDragged = true;
				// Restarting the delta here keeps the page from jumping by the slop distance.
				lastMotionY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			break;
		}
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (items.isEmpty()) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			lastMotionY = initialMotionY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!beingDragged && Math.abs(ev.getY() - initialMotionY) > touchSlop) {
				beingDragged = true;
			}
			if (beingDragged) {
				// The offset is clamped between the first and last page; a finger moving up lowers
				// ev.getY() and so raises the scroll offset.
				int maxY = (items.size() - 1) * getPageHeight();
				int y = (int) (getScrollY() + lastMotionY - ev.getY());
				scrollTo(0, Math.max(0, Math.min(y, maxY)));
				lastMotionY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int target = curItem;
			if (beingDragged && getPageHeight() > 0) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getYVelocity();
				// A negative velocity means the finger moved up, so a fling faster than the
				// minimum goes to the next page.
				if (velocity < -minimumVelocity) {
					target = curItem + 1;
				} else if (velocity > minimumVelocity) {
					target = curItem - 1;
				} else {
					// A slow release picks the nearest page by rounding: scrollY 1300 with 800 px
					// pages gives 1.625, so page 2.
					target = Math.round(getScrollY() / (float) getPageHeight());
				}
			}
			scrollToItem(target, true);
			beingDragged = false;
			// The tracker is handed back on each release and obtained again on the next event.
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}
}
