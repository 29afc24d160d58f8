/*
 * Locks the screen through the device policy service when this app's AdminReceiver is an active
 * device admin. Otherwise it opens DeviceAdminActivity to request admin rights. In both cases the
 * toucher is dismissed afterwards.
 */
package com.hi.apps.studio.toucher.action;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.hi.apps.studio.control.center.panel.shortcut.AdminReceiver;
import com.hi.apps.studio.control.center.panel.shortcut.DeviceAdminActivity;
import com.hi.apps.studio.toucher.core.ToucherManager;

/**
 * Locks the device when action is executed.
 *
 */
public class LockScreenAction implements Action {

	private void launchDeviceAdmin(Context context){
		Intent intent=new Intent(context,DeviceAdminActivity.class);
		// The flag is needed because the context passed in may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 锁定设备
	 */
	@Override
	public void execute(Context context) {
		DevicePolicyManager devicePolicyManager=
			(DevicePolicyManager)context.getSystemService(Context.DEVICE_POLICY_SERVICE);
		ComponentName adminComponent=new ComponentName(context.getPackageName(),AdminReceiver.class.getName());

		// lockNow requires active admin rights, so without them the request screen is shown
		// instead of locking.
		if(!devicePolicyManager.isAdminActive(adminComponent)){
			launchDeviceAdmin(context);
		}else{
			devicePolicyManager.lockNow();
		}
		// Runs on both branches, so the panel closes even when only the admin request was
		// launched.
		ToucherManager.getInstance().dismiss();
	}
}
