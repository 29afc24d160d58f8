/*
 * Holds one selectable entry of the custom panel screen: its id, its display name and a checked
 * flag that starts false and changes only through setChecked.
 */
package com.hi.apps.studio.control.center.settings;

class CustomPanelItem {

	final CustomPanelSettings settings;

	int id;
	String name;
	boolean checked;

	public CustomPanelItem(CustomPanelSettings settings, int id, String name) {
		this.settings = settings;
		this.id = id;
		this.name = name;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getId() {
		return id;
	}

	public boolean isChecked() {
		return checked;
	}
}
