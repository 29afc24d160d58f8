/*
 * Root layout that watches each gesture before its children see it. It stores a copy of the down
 * event, forwards every move with that down event to the control center for drag tracking, and on
 * up or cancel computes velocity and passes a fling. It then returns the superclass intercept
 * result instead of deciding itself. A velocity tracker and down copy live only for one gesture
 * and are released at its end.
 */
package com.hi.apps.studio.control.center.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.LinearLayout;

/**
 * 根布局，用来监测拖拽和滑动手势<br>
 */
public class ControlsCenterView extends LinearLayout {


	private MotionEvent downEvent;
	ControlsCenter controlsCenter;
	private VelocityTracker mVelocityTracker;

	public ControlsCenterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/**
	 * Recycles the tracker and the saved down event and clears both; the down copy is rebuilt on
	 * the next down.
	 */
	void cancel() {
		mVelocityTracker.recycle();
		mVelocityTracker = null;
		downEvent.recycle();
		downEvent = null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// Created lazily because cancel() nulls it at the end of each gesture.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// DownEvent存起来用于拖动手势检测
				if (downEvent != null) {
					downEvent.recycle();
				}
				downEvent = MotionEvent.obtain(ev);
				break;

			case MotionEvent.ACTION_MOVE:
				controlsCenter.handleTouchMove(downEvent, ev);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				VelocityTracker velocityTracker = mVelocityTracker;
				// Units of 1000 give pixels per second, with each axis capped at 8000.
				velocityTracker.computeCurrentVelocity(1000, 8000);
				float velocityY = velocityTracker.getYVelocity();
				float velocityX = velocityTracker.getXVelocity();

				// 交给控制中心处理滑动手势
				controlsCenter.onFlingGesture(downEvent, ev, velocityX, velocityY);
				// Runs after the fling call because it recycles the down event passed to it.
				cancel();
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

}
