/*
 * Opens the notification shade by calling expandNotificationsPanel reflectively on the "statusbar"
 * system service, then dismisses the toucher panel; a failed reflective call is only printed.
 */
package com.hi.apps.studio.toucher.action;

import android.content.Context;

import com.hi.apps.studio.toucher.core.ToucherManager;

/**
 * 展开通知栏
 *
 */
public class ExpandStatusBarAction implements Action {
	@Override
	public void execute(Context context) {
		try {
			Object service = context.getSystemService("statusbar");
			service.getClass().getMethod("expandNotificationsPanel").invoke(service);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ToucherManager.getInstance().dismiss();
	}
}
