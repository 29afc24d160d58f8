package com.hi.apps.studio.control.center.settings;

import android.graphics.Bitmap;

/**
 * A music player found by MusicPlayerLoader: label, package, media-button receiver class and icon.
 */
class AppInfoItem {
	/**
	 * All fields start null until the item's builder fills them.
	 */
	String label;
	String pkg;
	String name;
	Bitmap icon;
}
