/*
 * Frees memory when a view is clicked by killing background processes, then reports how much
 * available memory that gained. Available memory is read through ActivityManager before and after
 * the kill loop. The difference goes into a status message through ControlCenterManager.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.icontrol.style.os.R;

import java.util.List;

public class CleanMemoryListener  implements View.OnClickListener  {

    /**
     * Reads a fresh MemoryInfo snapshot on each call; the context argument is not used.
     */
    private long getAvailableMemory(Context context, ActivityManager am) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        long availableBefore = getAvailableMemory(context, am);

        int currentapiVersion = Build.VERSION.SDK_INT;

        List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        if (procList != null) {
            int count = procList.size();
            for (int i = 0; i < count; i++) {
                ActivityManager.RunningAppProcessInfo info = procList.get(i);
                String[] pkgList = info.pkgList;
                String packageName = null;
                // Importance values grow as a process becomes less important, so this keeps only
                // processes ranked below a running service; foreground, visible and service
                // processes are skipped.
                if (info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                    for (int j = 0; j < pkgList.length; j++) {
                        packageName = pkgList[j];
                        // SDK_INT is widened to double for this test, so every API level from 3
                        // upward takes killBackgroundProcesses; only levels 1 and 2 fall to
                        // restartPackage.
                        if (currentapiVersion > 2.2) {
                            am.killBackgroundProcesses(packageName);
                        } else {
                            am.restartPackage(packageName);
                        }
                    }
                }
            }
        }

        long availableAfter = getAvailableMemory(context, am);
        // Bytes become whole MiB, truncated toward zero: gaining 52,428,800 bytes reports 50, and
        // if available memory fell in the meantime the result is negative.
        long memFreed = (availableAfter - availableBefore) / 1048576;
        String amemory = String.valueOf(memFreed);
        ControlCenterManager.getInstance().setText(context.getString(R.string.tools_info_cleanmemory, amemory));
    }
}
