package com.hi.apps.studio.control.center.widget;

/**
 * Told which option of a SingleChoice was picked, with the adapter's value for it.
 */
public interface ChoiceListener {
	/**
	 * position is the option's index in the choice, and item is the adapter's value at that index.
	 */
	void onItemSelected(int position, Object item, boolean checked);
}
