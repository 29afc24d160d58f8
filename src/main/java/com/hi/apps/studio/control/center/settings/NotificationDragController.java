/*
 * Sets up drag reordering for the notification settings list. Drags start only from the drag
 * handle and removal is disabled. The dragged row is drawn as a fresh gray float view that grows
 * taller when pulled far to the right. The header count is read again from the adapter at each
 * drag start, so the row at that position stays fixed even after the adapter changes.
 */
package com.hi.apps.studio.control.center.settings;

import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.widget.DragSortController;
import com.hi.apps.studio.control.center.widget.DragSortListView;
import com.icontrol.style.os.R;

class NotificationDragController extends DragSortController {
	final NotificationSettings settings;
	DragSortListView mDslv;
	private int mPos;
	/**
	 * Height of the float view recorded on the first drag callback; -1 means not yet measured, and
	 * once set it is kept.
	 */
	private int cachedHeight = -1;
	private int headerCount;
	private NotificationAdapter adapter;

	public NotificationDragController(NotificationSettings settings,
			DragSortListView dslv, NotificationAdapter adapter) {
		super(dslv, R.id.drag_handle, 0, 0);
		this.settings = settings;
		setRemoveEnabled(false);

		mDslv = dslv;
		this.adapter = adapter;
		headerCount = adapter.getHeaderCount();
	}

	@Override
	public View createFloatView(int position) {
		mPos = position;
		// Passing null as convertView makes the adapter build a new view instead of reusing a list
		// row.
		View v = adapter.getView(position, null, mDslv);
		if (position < headerCount) {
			v.setBackgroundColor(Color.GRAY);
		} else {
			v.setBackgroundColor(Color.GRAY);
		}
		v.getBackground().setLevel(10000);
		return v;
	}

	// resize the float view while it is dragged over the right half of the list
	@Override
	public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {
		int first = mDslv.getFirstVisiblePosition();
		mDslv.getDividerHeight();

		mDslv.getChildAt(headerCount - first);

		if (cachedHeight == -1)
			cachedHeight = floatView.getHeight();

		float fraction = 0.0f;
		// Example: width 500 and touch x 350 gives (350 - 250) / 100 = 1.5, so the height becomes
		// 1.5 times the cached height; a fraction below 1 keeps the cached height through
		// Math.max.
		if (touchPoint.x > mDslv.getWidth() / 2) {
			fraction = (touchPoint.x - mDslv.getWidth() / 2)
					/ (float) (mDslv.getWidth() / 5);

			ViewGroup.LayoutParams lp = floatView.getLayoutParams();
			lp.height = Math.max(cachedHeight, (int) (fraction * cachedHeight));
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

			floatView.setLayoutParams(lp);
		}
	}

	@Override
	public int startDragPosition(MotionEvent event) {
		int res = super.dragHandleHitPosition(event);
		headerCount = adapter.getHeaderCount();
		// The row at the header-count position returns -1 and cannot be dragged; any other hit
		// also needs a touch past the first third, e.g. x 150 with width 600 returns -1.
		if (res == headerCount)
			return -1;
		else {
			int w = mDslv.getWidth();
			return ((int) event.getX() > w / 3) ? res : -1;
		}
	}

	@Override
	public void onDestroyFloatView(View floatView) {
	}
}
