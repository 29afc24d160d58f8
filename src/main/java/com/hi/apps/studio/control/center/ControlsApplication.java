/*
 * Keeps the running application in a static field and, at startup, checks once whether the pro key
 * is installed, storing the result in a static flag that MyActivity reads.
 */
package com.hi.apps.studio.control.center;

import android.app.Application;
import android.util.Log;

import com.hi.apps.studio.control.center.utils.ControlCenterUtils;

public class ControlsApplication extends Application  {
	private static ControlsApplication instance = null;
	/**
	 * Stays false until onCreate below has run; MyActivity uses it to hide the ad layouts, the
	 * remove-ads row and the more-apps button.
	 */
	public static boolean isProKeyInstalled = false;

	private static synchronized void setInstance(ControlsApplication app) {
		ControlsApplication.instance = app;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		setInstance(this);
		isProKeyInstalled = ControlCenterUtils.isProInstalled(this);
		Log.d("pop", "===========IS_PRO_KEY_INSTALLED===========" + isProKeyInstalled);
	}
}
