/*
 * Holds the settings for one full-screen system-alert window that is not focusable and not
 * touch-modal. A view can be added to that window, and screen brightness is changed by updating
 * the window's screenBrightness attribute. attachView must run before setBrightness can take
 * visible effect.
 */
package com.hi.apps.studio.toucher.core;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Controle windows overlay to provide brightness control.
 *
 */
public class ScreenOverlay {
	Context mContext;
	WindowManager windowManager;
	WindowManager.LayoutParams overlayParams;
	View overlayView;

	public ScreenOverlay(Context context) {
		mContext = context;
		windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		overlayParams = new WindowManager.LayoutParams();
		overlayParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		overlayParams.format = PixelFormat.RGBA_8888;
		overlayParams.flags =
		WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
		WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		overlayParams.gravity = Gravity.CENTER;
		// The overlay covers the whole screen.
		overlayParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		overlayParams.width = WindowManager.LayoutParams.MATCH_PARENT;
	}

	/**
	 * A view that already has a parent is ignored, and overlayView keeps its previous value.
	 */
	public void attachView(View view) {
		if (view.getParent() == null) {
			overlayView = view;
			windowManager.addView(view, overlayParams);
		}
	}

	/**
	 * The level is stored in the shared params even with no view attached, so it applies when
	 * attachView later adds a view with them.
	 */
	public void setBrightness(float level) {
		overlayParams.screenBrightness = level;
		if (overlayView != null) {
			windowManager.updateViewLayout(overlayView, overlayParams);
		}
	}
}
