package com.hi.apps.studio.control.center;

import android.graphics.drawable.Drawable;

/**
 * Holds a resource id (-1 when none), a drawable and the icon's name.
 */
class IconItem {
	int iconRes = -1;
	Drawable  icon = null;
	String iconName = "";
	final ShowAppActivity activity;

	public IconItem(ShowAppActivity ac, int iconRes, Drawable icon,
			String iconName) {
		super();
		activity = ac;
		
		this.iconRes = iconRes;
		this.icon = icon;
		this.iconName = iconName;
	}

	public int getIconRes() {
		return iconRes;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getIconName() {
		return iconName;
	}

}
