/*
 * Opens the system Settings screen in a new task and dismisses the control panel.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

public class OpenSettingsListener  implements View.OnClickListener  {
    @Override
    public void onClick(View v) {
        try {
            Context context = v.getContext();
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The dismiss is inside the try, so a failed launch leaves the panel open.
            ControlCenterManager.getInstance().dismiss();
        } catch (Exception e) {

        }
    }

}
