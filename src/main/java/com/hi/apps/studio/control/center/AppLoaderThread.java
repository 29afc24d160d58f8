/*
 * Background thread that asks the package manager for every launcher-category activity and builds
 * an AppInfo for each one. Each entry is appended to the activity's appItems, and the list is then
 * wrapped in an adapter. Message 1 to the handler then lets the main thread show the result.
 * Labels and icons are loaded here, off the main thread.
 */
package com.hi.apps.studio.control.center;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

class AppLoaderThread extends Thread {

	final ShowAppActivity activity;
	
	AppLoaderThread(ShowAppActivity ac){
		super();
		activity=ac;
	}
	
	@Override
	public void run() {
		super.run();
		PackageManager pckMan = activity.getPackageManager();
		Intent appIntent = new Intent(Intent.ACTION_MAIN, null);
		appIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		List<ResolveInfo> appActivityList = pckMan.queryIntentActivities(appIntent, 0);
		// If the query returns null, no adapter is built and no message is sent.
		if (appActivityList != null) {

			for (ResolveInfo resolveInfo : appActivityList) {
				// The activity's currentInfo field is reused as the scratch object. Each pass
				// replaces it, so after the loop it holds the last app.
				activity.currentInfo = new AppInfo();
				activity.currentInfo.label = resolveInfo.loadLabel(pckMan).toString();
				activity.currentInfo.packageName = resolveInfo.activityInfo.packageName;
				Log.d("add","tmpInfo.packageName-------------"+activity.currentInfo.packageName);
				activity.currentInfo.activityName = resolveInfo.activityInfo.name;
				activity.currentInfo.icon = resolveInfo.loadIcon(pckMan);
				activity.appItems.add(activity.currentInfo);
			}
			// The adapter is assigned before the message is sent, so the handler finds it set.
			activity.appAdapter = new AppInfoAdapter(activity, activity.appItems);
			
			activity.mHandler.sendEmptyMessage(1);
			Log.d("add","-------------");
		}
	}

}
