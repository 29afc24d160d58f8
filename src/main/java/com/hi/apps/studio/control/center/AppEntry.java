package com.hi.apps.studio.control.center;

/**
 * Plain data record for one selectable app; key identifies the entry.
 */
public class AppEntry {
	public String mName;
	public String mPackageName;
	public String activityName;
	public int mIconId;
	public String key;
	
	public AppEntry(String key,String name, String packageName,String activityName,int iconId){
		this.key = key;
		this.mName = name;
		this.mPackageName = packageName;
		this.activityName = activityName;
		this.mIconId = iconId;
		
	}
}
