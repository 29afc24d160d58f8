/*
 * Locks the screen at once when the app's admin receiver is active, and otherwise opens
 * DeviceAdminActivity to request admin rights. Either way the panel is dismissed afterwards.
 * onClick rebuilds the context, policy manager and admin component from the clicked view before
 * lockScreen reads them.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

public class LockScreenListener implements View.OnClickListener {

    private DevicePolicyManager policyManager;
    private ComponentName adminComponent;

    Context mContext;

    private void startDeviceAdminActivity() {
        Intent intent = new Intent(mContext, DeviceAdminActivity.class);
        // NEW_TASK is needed because mContext comes from a view and need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void lockScreen() {
        // On a device without admin rights, the first click only opens the request; a click after
        // approval locks.
        if (!policyManager.isAdminActive(adminComponent)) {
            startDeviceAdminActivity();
        } else {
            policyManager.lockNow();
        }
    }

    @Override
    public void onClick(View v) {
        mContext = v.getContext();
        policyManager = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(mContext.getPackageName(), AdminReceiver.class.getName());

        lockScreen();

        ControlCenterManager.getInstance().dismiss();
    }
}
