package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView whose rows can be dragged to a new place. The DragSortController starts a drag, the
 * float view it makes follows the finger, and on release the DropListener is told the row's old
 * and new list position.
 */
public class DragSortListView extends ListView {

	public interface DropListener {
		void drop(int from, int to);
	}

	private DropListener dropListener;
	private DragSortController controller;

	/**
	 * Non-null exactly while a drag is in progress; isDragging reads only this.
	 */
	private View floatView;
	/**
	 * -1 whenever no drag is in progress.
	 */
	private int srcPos = -1;
	/**
	 * Distance from the row's top to the finger. It is kept so the float view does not jump to put
	 * its top under the finger.
	 */
	private int touchOffsetY;
	private final Point floatPoint = new Point();
	private final Point touchPoint = new Point();

	public DragSortListView(Context context) {
		super(context);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragSortAdapter(DropListener listener) {
		dropListener = listener;
	}

	public void setDragSortController(DragSortController controller) {
		this.controller = controller;
	}

	boolean isDragging() {
		return floatView != null;
	}

	/**
	 * Lifts the row at position: the controller's float view stands in for it until the drop.
	 */
	boolean startDrag(int position, int x, int y) {
		View row = getChildAt(position - getFirstVisiblePosition());
		if (controller == null || row == null)
			return false;
		View v = controller.createFloatView(position);
		if (v == null)
			return false;
		// measureFloatView reads the layout params, so a float view without params gets full width
		// and its natural height.
		if (v.getLayoutParams() == null) {
			v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		floatView = v;
		srcPos = position;
		touchOffsetY = y - row.getTop();
		// The real row is hidden, not removed, so the float view appears to be it. stopDrag shows
		// it again.
		row.setVisibility(View.INVISIBLE);
		moveFloatView(x, y);
		return true;
	}

	void dragTo(int x, int y) {
		moveFloatView(x, y);
		// The controller may change the float view or its content, so it is measured again after
		// the callback.
		controller.onDragFloatView(floatView, floatPoint, touchPoint);
		measureFloatView();
		invalidate();
	}

	/**
	 * Drops the float view at the row under y; with drop false the drag is cancelled.
	 */
	void stopDrag(int y, boolean drop) {
		// The row is null when the source position is off screen; then there is nothing to show
		// again.
		View row = getChildAt(srcPos - getFirstVisiblePosition());
		if (row != null)
			row.setVisibility(View.VISIBLE);
		controller.onDestroyFloatView(floatView);
		floatView = null;
		// to is a list position. A drop above or below the rows lands on the first or last visible
		// row.
		int to = positionAt(y);
		int from = srcPos;
		srcPos = -1;
		invalidate();
		// Dropping on the original row is no move, so the listener is not called.
		if (drop && dropListener != null && from != to)
			dropListener.drop(from, to);
	}

	private void moveFloatView(int x, int y) {
		touchPoint.set(x, y);
		// Only y follows the finger, at a fixed offset. With a touch at 150 on a row whose top is
		// 120, the float view's top stays 30 above the finger.
		floatPoint.set(0, y - touchOffsetY);
		measureFloatView();
	}

	private void measureFloatView() {
		ViewGroup.LayoutParams lp = floatView.getLayoutParams();
		int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
				MeasureSpec.EXACTLY);
		// A fixed height in the params is honoured; otherwise the view takes its natural height.
		int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		floatView.measure(widthSpec, heightSpec);
		floatView.layout(0, 0, floatView.getMeasuredWidth(), floatView.getMeasuredHeight());
	}

	/**
	 * The list position of the row that holds y; above the rows the first, below them the last.
	 */
	private int positionAt(int y) {
		int first = getFirstVisiblePosition();
		int n = getChildCount();
		for (int i = 0; i < n; i++) {
			if (y < getChildAt(i).getBottom())
				return first + i;
		}
		return first + n - 1;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The float view is drawn after the rows so it lies on top. It is not a child, so only
		// this method draws it.
		super.dispatchDraw(canvas);
		if (floatView != null) {
			canvas.save();
			// The float view was laid out at 0,0, so the left padding is added here.
			canvas.translate(getPaddingLeft() + floatPoint.x, floatPoint.y);
			floatView.draw(canvas);
			canvas.restore();
		}
	}
}
