package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

/**
 * Goes to the home screen and dismisses the panel.
 */
public class HomeShortcut implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            v.getContext().startActivity(intent);
        } catch (Exception e) {
        }
        ControlCenterManager.getInstance().dismiss();
    }
}
