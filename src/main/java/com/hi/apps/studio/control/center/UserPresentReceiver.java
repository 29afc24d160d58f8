/*
 * Re-broadcasts any broadcast it receives under the app's own USER_PRESENT action, with no extras.
 */
package com.hi.apps.studio.control.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserPresentReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		context.sendBroadcast(new Intent("com.easyandroid.hi.action.USER_PRESENT"));
	}
}
