package com.hi.apps.studio.control.center.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a DragSortListView: a touch that goes down on a row's drag handle lifts that
 * row, a move drags it and the release drops it. Subclasses make the float view. No gesture
 * removes a row here, so the remove setting is only kept.
 */
public abstract class DragSortController implements View.OnTouchListener {

	private final DragSortListView mDslv;
	private final int dragHandleId;
	private boolean removeEnabled;
	private final Rect tempRect = new Rect();

	public DragSortController(DragSortListView dslv, int dragHandleId, int dragInitMode, int removeMode) {
		mDslv = dslv;
		this.dragHandleId = dragHandleId;
	}

	public void setRemoveEnabled(boolean enabled) {
		removeEnabled = enabled;
	}

	public abstract View createFloatView(int position);

	public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {
	}

	public void onDestroyFloatView(View floatView) {
	}

	/**
	 * The list position whose row is to be dragged for this touch, or -1 for none.
	 */
	public int startDragPosition(MotionEvent ev) {
		return dragHandleHitPosition(ev);
	}

	/**
	 * The list position of the row whose drag handle lies under the touch, or -1.
	 */
	public int dragHandleHitPosition(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int position = mDslv.pointToPosition(x, y);
		if (position == DragSortListView.INVALID_POSITION)
			return -1;
		// pointToPosition gives an adapter position, but child indices count from the first
		// visible row. For example, position 12 with first visible 10 is child 2.
		View row = mDslv.getChildAt(position - mDslv.getFirstVisiblePosition());
		View handle = row == null ? null : row.findViewById(dragHandleId);
		// A missing, invisible or gone handle makes the row not draggable.
		if (handle == null || handle.getVisibility() != View.VISIBLE)
			return -1;
		// The handle's rect is in its own coordinates. Offsetting it into the list's coordinates
		// makes it comparable with the touch point.
		handle.getDrawingRect(tempRect);
		mDslv.offsetDescendantRectToMyCoords(handle, tempRect);
		return tempRect.contains(x, y) ? position : -1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			int position = startDragPosition(ev);
			// The down is consumed only when a drag really starts, so taps and scrolls elsewhere
			// still reach the list.
			return position != -1 && mDslv.startDrag(position, (int) ev.getX(), (int) ev.getY());
		case MotionEvent.ACTION_MOVE:
			if (!mDslv.isDragging())
				return false;
			mDslv.dragTo((int) ev.getX(), (int) ev.getY());
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!mDslv.isDragging())
				return false;
			// Only a release drops. A cancel shows the row again without telling the drop
			// listener.
			mDslv.stopDrag((int) ev.getY(), ev.getActionMasked() == MotionEvent.ACTION_UP);
			return true;
		default:
			// While a drag runs, other actions are consumed too.
			return mDslv.isDragging();
		}
	}
}
