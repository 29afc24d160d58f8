/*
 * Toggles the recent-apps screen through the internal status bar service, looked up by name from
 * ServiceManager, then dismisses the control panel.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Context;
import android.os.ServiceManager;
import android.util.Log;
import android.view.View;

import com.android.internal.statusbar.IStatusBarService;
import com.hi.apps.studio.control.center.service.ControlCenterManager;

public class ToggleRecentAppsListener implements View.OnClickListener {

    private IStatusBarService statusBarService;

    @Override
    public void onClick(View v) {

        Log.e("ShortcutPanel", "Recent apps onClick called");

        Context context = v.getContext();

        // Looked up again on every click; the field only holds the latest interface.
        statusBarService = IStatusBarService.Stub.asInterface(ServiceManager.getService("statusbar"));


        try {
            // The method is found by reflection at call time, so a platform without
            // toggleRecentApps throws NoSuchMethodException into the first catch.
            IStatusBarService.class.getMethod("toggleRecentApps").invoke(statusBarService);
            Log.e("ShortcutPanel", "-----------------1");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ShortcutPanel", "-----------------2");
        } catch (NoSuchMethodError error) {
            error.printStackTrace();
            Log.e("ShortcutPanel", "-----------------3");
        }
        ControlCenterManager.getInstance().dismiss();
        Log.e("ShortcutPanel", "-----------------4");
    }
}
