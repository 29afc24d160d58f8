/*
 * Sends the home-screen intent and then dismisses the toucher panel.
 */
package com.hi.apps.studio.toucher.action;

import android.content.Context;
import android.content.Intent;

import com.hi.apps.studio.toucher.core.ToucherManager;

/**
 * 回到桌面
 *
 */
public class HomeAction implements Action {
	@Override
	public void execute(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// A context that is not an Activity can only start an activity when FLAG_ACTIVITY_NEW_TASK
		// is set.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		ToucherManager.getInstance().dismiss();
	}
}
