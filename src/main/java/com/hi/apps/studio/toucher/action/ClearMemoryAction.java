/*
 * Kills the packages of every running process ranked less important than a service, then shows a
 * toast with how much available memory changed, in whole megabytes. It measures available memory
 * through the activity manager before and after the kills.
 */
package com.hi.apps.studio.toucher.action;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.icontrol.style.os.R;

import java.util.List;

public class ClearMemoryAction implements Action {

	@Override
	public void execute(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The snapshot is taken before any kill so that the toast can report the difference.
		long beforeAvailables = getAvailableMemory(context, activityManager);

		//自带的内存清理工具
		final int currentapiVersion = Build.VERSION.SDK_INT;
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses != null) {
			int size = appProcesses.size();
			for (int i = 0; i < size; i++) {
				RunningAppProcessInfo runningAppProcessInfo = appProcesses
						.get(i);
				String[] pkgList = runningAppProcessInfo.pkgList;
				// A higher importance number means less important, so only processes ranked below
				// service level are targeted.
				if (runningAppProcessInfo.importance > RunningAppProcessInfo.IMPORTANCE_SERVICE) {
					for (int j = 0; j < pkgList.length; j++) {
						// From Froyo on, killBackgroundProcesses is used; older releases fall back
						// to restartPackage.
						if (currentapiVersion >= Build.VERSION_CODES.FROYO) {
							activityManager.killBackgroundProcesses(pkgList[j]);
						} else {
							activityManager.restartPackage(pkgList[j]);
						}
					}
				}
			}
		}

		long afterAvailables = getAvailableMemory(context, activityManager);
		// The byte difference is divided with integers, so 52,428,800 bytes shows as "50" and
		// anything under 1 MB shows as "0". If memory went down, the number shown is negative.
		Toast.makeText(context, context.getString(R.string.tools_info_cleanmemory, String.valueOf((afterAvailables-beforeAvailables)/(1024*1024))),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Fills a fresh MemoryInfo and returns its availMem value in bytes.
	 */
	long getAvailableMemory(Context context, ActivityManager activityManager) {
		MemoryInfo memoryInfo = new MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		return memoryInfo.availMem;
	}
}
