/*
 * Device-admin receiver whose component name the lock-screen code checks and requests; it adds
 * nothing to the base handling.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class AdminReceiver extends DeviceAdminReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
