/*
 * Toggles the system recent-apps screen through the hidden status bar service, then dismisses the
 * toucher.
 */
package com.hi.apps.studio.toucher.action;

import android.content.Context;
import android.os.ServiceManager;

import com.android.internal.statusbar.IStatusBarService;
import com.hi.apps.studio.toucher.core.ToucherManager;

/**
 * 显示最近使用的程序列表
 *
 */
public class RecentAppsAction implements Action {
	@Override
	public void execute(Context context) {
		IStatusBarService statusbar = IStatusBarService.Stub.asInterface(ServiceManager.getService("statusbar"));
		try {
			// Called by reflection. A missing method or a null service ends in the catch block,
			// which only prints the error, and dismissal still follows.
			statusbar.getClass().getMethod("toggleRecentApps").invoke(statusbar);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ToucherManager.getInstance().dismiss();
	}
}
