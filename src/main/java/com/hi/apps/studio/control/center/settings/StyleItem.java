package com.hi.apps.studio.control.center.settings;

/**
 * One control-center style offered by StyleManager: its title and the id stored as the style.
 */
class StyleItem {

	final StyleManager manager;

	String title;
	/**
	 * styleId, not title, is the value stored as the style.
	 */
	int styleId;

	StyleItem(StyleManager manager) {
		this.manager = manager;
	}
}
