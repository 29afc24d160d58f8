/*
 * Shows the system prompt asking the user to enable AdminReceiver as a device admin, then closes
 * itself when that prompt returns. It has no UI of its own.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

public class DeviceAdminActivity extends Activity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishing on any result code means a grant or a refusal is only noticed on the next
        // isAdminActive check.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentName deviceAdmin = new ComponentName(getPackageName(), AdminReceiver.class.getName());

        try {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
