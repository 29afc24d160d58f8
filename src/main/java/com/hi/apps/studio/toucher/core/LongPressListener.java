/*
 * Callback that SpotGestureListener invokes with the event when the touch spot is long-pressed.
 */
package com.hi.apps.studio.toucher.core;

import android.view.MotionEvent;

interface LongPressListener {
	void onLongPressed(MotionEvent event);
}
