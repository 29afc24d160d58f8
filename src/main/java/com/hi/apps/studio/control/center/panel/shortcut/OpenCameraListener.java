/*
 * Starts a camera app. Each click rebuilds a list of system package names, picks the first match
 * from a fixed priority order of vendor camera packages, and otherwise uses the stock camera
 * package. startCamera then tries up to three explicit components in turn, stopping at the first
 * that starts without an exception. The control panel is dismissed at the end.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.view.View;

import com.hi.apps.studio.control.center.AppInfo;
import com.hi.apps.studio.control.center.service.ControlCenterManager;

import java.util.ArrayList;
import java.util.List;

public class OpenCameraListener  implements View.OnClickListener  {

    /**
     * Released and cleared before each launch when non-null.
     */
    private Camera camera;
    private PackageInfo packageInfo;
    private AppInfo appInfo;

    /**
     * Like the other listeners, this list is refilled on each click.
     */
    ArrayList packageNames = new ArrayList();

    private void startCamera(Context context, String packageName, String activityName) {
        if (camera != null) {
            camera.release();
            camera = null;
        }

        Intent intent = new Intent();
        try {
            // The stock package is always started through CameraEntry rather than the activity
            // passed in.
            if (packageName.equals("com.android.camera") ){activityName = "com.android.camera.CameraEntry";}

            intent.setComponent(new ComponentName(packageName, activityName));
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // The second attempt ignores the requested package and uses the gallery3d camera
            // launcher.
            try {
                intent.setComponent(new ComponentName("com.android.gallery3d", "com.android.camera.CameraLauncher"));
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex) {
                // The third attempt returns to the requested package with the stock Camera class
                // name; if it fails too, nothing is shown.
                try {
                    intent.setComponent(new ComponentName(packageName, "com.android.camera.Camera"));
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception exx) {
                }
            }
        }
    }

    private void collectInstalledPackages(Context context) {
        // Same scan as the other launchers: only packages flagged as system apps are added.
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

        // Order matters: if several listed packages are system apps, only the first one checked is
        // launched.
        if (packageNames.contains("com.sec.android.app.camera")) {
            startCamera(context, "com.sec.android.app.camera", "com.sec.android.app.camera.Camera");
        } else if (packageNames.contains("com.google.android.gallery3d")) {
            startCamera(context, "com.google.android.gallery3d", "com.android.camera.CameraLauncher");
        } else if (packageNames.contains("com.sonyericsson.android.camera")) {
            startCamera(context, "com.sonyericsson.android.camera", "com.sonyericsson.android.camera.CameraActivity");
        } else if (packageNames.contains("com.miui.camera")) {
            startCamera(context,"com.miui.camera", "com.miui.camera.Camera");
        } else {
            // Example: with none of the listed packages present, the tries are
            // com.android.camera/CameraEntry, then gallery3d CameraLauncher, then
            // com.android.camera/Camera.
            startCamera(context,"com.android.camera","com.android.camera.Camera");
        }

        ControlCenterManager.getInstance().dismiss();
    }
}
