/*
 * Plain mutable record for one launchable app. Its fields start as empty strings, zero or null,
 * and stay that way until a loader fills them.
 */
package com.hi.apps.studio.control.center;

import android.graphics.drawable.Drawable;

/**
 * 应用对象类
 */
public class AppInfo {
	public String label = "";
	public String packageName = "";
	public String activityName = "";
	public String versionName = "";
	public int versionCode = 0;
	public Drawable icon = null;
}
