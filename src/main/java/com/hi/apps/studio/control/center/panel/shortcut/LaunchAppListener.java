/*
 * Opens this app's own launch activity and then dismisses the control panel.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

public class LaunchAppListener  implements View.OnClickListener  {

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        try {
            // Any exception from building or starting the intent is swallowed, so the dismiss
            // below still runs.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
        }
        ControlCenterManager.getInstance().dismiss();
    }
}
