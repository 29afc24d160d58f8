/*
 * Turns gestures detected on a TouchSpot into calls to the spot's double-tap, long-press and click
 * listeners, skipping any that are null. Scroll gestures move the spot's window so that it follows
 * the finger.
 */
package com.hi.apps.studio.toucher.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

final class SpotGestureListener extends GestureDetector.SimpleOnGestureListener {
	final TouchSpot spot;

	public SpotGestureListener(TouchSpot spot) {
		this.spot = spot;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if(spot.doubleTapListener!=null) spot.doubleTapListener.onDoubleTapped(e);
		return super.onDoubleTap(e);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if(spot.longPressListener!=null) spot.longPressListener.onLongPressed(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,float distanceX, float distanceY) {

		WindowManager.LayoutParams params=(WindowManager.LayoutParams)spot.getLayoutParams();
		// Centers the spot horizontally on the finger with its bottom edge at the finger. For
		// example, raw (300, 800) with width 60 and height 80 gives x 270 and y 720.
		params.x=(int)(e2.getRawX()-params.width/2);
		params.y=(int)(e2.getRawY()-params.height);
		spot.windowManager.updateViewLayout(spot, params);
		spot.dragged=true;
		// Returning false means the scroll is not reported as consumed.
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// GestureDetector confirms a single tap only after the double-tap timeout passes, so a
		// double tap does not also count as a click.
		if(spot.clickListener!=null) spot.clickListener.onSpotClicked(spot);
		return super.onSingleTapConfirmed(e);
	}
}
