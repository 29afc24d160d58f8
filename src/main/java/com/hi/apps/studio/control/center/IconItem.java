package com.hi.apps.studio.control.center;

import android.graphics.drawable.Drawable;

/**
 * Holds a resource id (-1 when none) and a drawable, plus a label. The labelId argument is stored
 * as the label text.
 */
class IconItem {
	int iconRes = -1;
	Drawable  icon = null;
	String label = "";
	final ShowAppActivity activity;

	public IconItem(ShowAppActivity ac, int iconRes, Drawable icon,
			String labelId) {
		super();
		activity = ac;
		
		this.iconRes = iconRes;
		this.icon = icon;
		this.label = labelId;
	}

	public int getIconRes() {
		return iconRes;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getLabel() {
		return label;
	}

}
