package com.hi.apps.studio.control.center.settings;

/**
 * Holds one toggle's id, its icon resource and its title.
 */
class ToggleItem {

	final ShortcutToggleSettings settings;

	int id;
	int icon;
	String title;
	
	public ToggleItem(ShortcutToggleSettings settings, int id, int icon, String title) {
		this.settings = settings;
		this.id = id;
		this.icon = icon;
		this.title = title;
	}
	
	public int getId() {
		return id;
	}
	
	public int getIcon() {
		return icon;
	}
	
	public String getTitle() {
		return title;
	}
}
