/*
 * Starts the intent given at construction when the view is clicked, then dismisses the control
 * panel.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

public class StartIntentListener  implements View.OnClickListener  {

    Intent mIntent;

    public StartIntentListener(Intent intent) {
        mIntent = intent;
    }

    @Override
    public void onClick(View v) {
        try {
            Context context = v.getContext();
            // The intent is started as given, with no flags added; any start failure is swallowed
            // and the dismiss still runs.
            context.startActivity(mIntent);
        } catch (Exception e) {

        }
        ControlCenterManager.getInstance().dismiss();
    }
}
