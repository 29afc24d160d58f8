/*
 * Opens a clock app. A fresh scan of system packages selects the first known vendor clock package
 * in a fixed order, which launchClockApp starts. If none matches, two stock deskclock activities
 * are tried in turn. Afterwards the control panel is dismissed.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Toast;

import com.hi.apps.studio.control.center.AppInfo;
import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.control.center.utils.DebugLog;
import com.icontrol.style.os.R;

import java.util.ArrayList;
import java.util.List;

public class OpenClockListener  implements View.OnClickListener  {

    private PackageInfo packageInfo;
    private AppInfo appInfo;

    ArrayList packageNames = new ArrayList();

    /**
     * Accepts a bare package name, started through its launch intent, or a "package:activity"
     * string; for example "a.b:a.b.Main" gives package a.b and class a.b.Main, and any parts after
     * a second colon are dropped.
     */
    private void launchClockApp(Context context, String packageName) {
        Intent appIntent = new Intent(Intent.ACTION_MAIN, null);

        if (packageName.indexOf(":") != -1) {
            String[] params = packageName.split(":");
            appIntent.setClassName(params[0], params[1]);
            // Only the explicit form sets NEW_TASK here; the launch-intent branch starts the
            // intent with the flags the package manager put on it.
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            DebugLog.logDebug("Intent pkg." + packageName, false);
            appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }

        try {
            context.startActivity(appIntent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.invaild_application), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds packageNames from scratch so each click sees the current set of system apps.
     */
    private void collectInstalledPackages(Context context) {
        packageNames.clear();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int n = 0; n < packages.size(); n++) {
            packageInfo = packages.get(n);
            appInfo = new AppInfo();
            appInfo.label = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            appInfo.packageName = packageInfo.packageName;
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                packageNames.add(appInfo.packageName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();

        collectInstalledPackages(context);

        if (packageNames.contains("com.sec.android.app.clockpackage")) {
            launchClockApp(context, "com.sec.android.app.clockpackage");
        } else if (packageNames.contains("com.google.android.deskclock")) {
            launchClockApp(context, "com.google.android.deskclock");
        } else if (packageNames.contains("com.htc.android.worldclock")) {
            launchClockApp(context, "com.htc.android.worldclock");
        } else if (packageNames.contains("com.sonyericsson.organizer")) {
            launchClockApp(context, "com.sonyericsson.organizer");
        } else {
            // Reached only when none of the listed packages is a system app.
            Intent intent = new Intent();
            try {
                intent.setComponent(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // Retries with the tab activity name; if both fail, the click only dismisses the
                // panel.
                try {
                    intent.setComponent(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception ex) {

                }
            }
        }

        ControlCenterManager.getInstance().dismiss();
    }
}
