package com.hi.apps.studio.control.center.widget;

/**
 * Told when a ToggleImageView is checked or unchecked.
 */
public interface ToggleListener {
	/**
	 * view is the one that changed, so one listener can serve several views.
	 */
	void onCheckedChanged(ToggleImageView view, boolean checked);
}
