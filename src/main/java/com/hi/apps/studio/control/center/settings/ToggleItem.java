package com.hi.apps.studio.control.center.settings;

/**
 * Holds one toggle's id, its position in the order and its key.
 */
class ToggleItem {

	final ShortcutToggleSettings settings;

	int id;
	int order;
	String key;
	
	public ToggleItem(ShortcutToggleSettings thisSettings, int id, int order, String key) {
		settings = thisSettings;
		this.id = id;
		this.order = order;
		this.key = key;
	}
	
	public int getId() {
		return id;
	}
	
	public int getOrder() {
		return order;
	}
	
	public String getKey() {
		return key;
	}
}
