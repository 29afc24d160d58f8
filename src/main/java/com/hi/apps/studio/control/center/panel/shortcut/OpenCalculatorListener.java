/*
 * Launches a calculator. Each click scans installed packages for system apps, then starts a vendor
 * popup calculator if one is among them, or the stock calculator2 activity otherwise. The scan
 * fills the shared packageNames list that onClick then queries, so collectInstalledPackages must
 * run first. Launch errors are ignored, and then the panel is dismissed.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.hi.apps.studio.control.center.AppInfo;
import com.hi.apps.studio.control.center.service.ControlCenterManager;

import java.util.ArrayList;
import java.util.List;

public class OpenCalculatorListener  implements View.OnClickListener {

    private PackageInfo packageInfo;
    private AppInfo appInfo;

    /**
     * Refilled with the system packages on each click.
     */
    ArrayList packageNames = new ArrayList();

    /**
     * Builds an explicit intent from the package and activity names; a missing component or any
     * other start failure is silently swallowed.
     */
    private void startComponent(Context context, String packageName, String activityName) {
        Intent intent = new Intent();
        try {

            intent.setComponent(new ComponentName(packageName, activityName));
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void collectInstalledPackages(Context context) {
        packageNames.clear();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int n = 0; n < packages.size(); n++) {
            packageInfo = packages.get(n);
            appInfo = new AppInfo();
            // A label is loaded for every package, but only the package name goes into the list.
            appInfo.label = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            appInfo.packageName = packageInfo.packageName;
            // FLAG_SYSTEM is a single bit, so > 0 holds exactly when it is set: preinstalled apps
            // are listed and user-installed ones are not.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                packageNames.add(appInfo.packageName);
            }
        }
    }

    @Override
    public void onClick(View v) {

        Context context = v.getContext();

        collectInstalledPackages(context);

        // Because only system packages are listed, a user-installed copy of this calculator does
        // not select it.
        if (packageNames.contains("com.sec.android.app.popupcalculator")) {
            startComponent(context, "com.sec.android.app.popupcalculator", "com.sec.android.app.popupcalculator.Calculator");
        } else {
            startComponent(context, "com.android.calculator2", "com.android.calculator2.Calculator");
        }

        ControlCenterManager.getInstance().dismiss();
    }
}
