/*
 * Plain data record for one listed app: display name, package, icon name, icon resource id and a
 * key, all public and mutable.
 */
package com.hi.apps.studio.control.center;

public class AppEntry {
	public String mName;
	public String mPackageName;
	public String iconName;
	public int mIconId;
	public String key;
	
	public AppEntry(String key,String name, String packageName,String iconName,int iconId){
		this.key = key;
		this.mName = name;
		this.mPackageName = packageName;
		this.iconName = iconName;
		this.mIconId = iconId;
		
	}
}
