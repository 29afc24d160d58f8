/*
 * Stores the position of the chosen date format, not the selection object, under the "date_format"
 * preference.
 */
package com.hi.apps.studio.control.center.settings;

import com.hi.apps.studio.control.center.widget.ChoiceListener;

class DateFormatListener implements ChoiceListener {
	
	final DateSettings settings;
	
	DateFormatListener(DateSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onItemSelected(int which, Object selection, boolean checked) {
		// Because only the index is kept, reordering the format choices changes what saved values
		// mean.
		settings.prefs.edit().putInt("date_format", which).commit();
	}
}
