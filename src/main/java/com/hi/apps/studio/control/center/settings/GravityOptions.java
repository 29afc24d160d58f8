/*
 * Carries three parallel arrays, labels, icon resources and gravity values, which
 * ControlPanelGravityAdapter reads by position.
 */
package com.hi.apps.studio.control.center.settings;

class GravityOptions {
	
	final ControlPanelSettings settings;
	
	GravityOptions(ControlPanelSettings settings) {
		this.settings = settings;
	}

	public String[] labels;
	public int[] icons;
	public int[] values;
}
