/*
 * Callback that SpotGestureListener invokes with the event when the touch spot is double-tapped.
 */
package com.hi.apps.studio.toucher.core;

import android.view.MotionEvent;

interface DoubleTapListener {
	void onDoubleTapped(MotionEvent event);
}
