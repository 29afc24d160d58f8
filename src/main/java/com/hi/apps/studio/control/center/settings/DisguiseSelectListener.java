/*
 * Handles a pick in the disguise side list, where -1 means automatic side and any other value is a
 * concrete side.
 */
package com.hi.apps.studio.control.center.settings;

import com.hi.apps.studio.control.center.widget.ChoiceListener;

class DisguiseSelectListener implements ChoiceListener {
	final ControlPanelSettings settings;

	DisguiseSelectListener(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onItemSelected(int position, Object item, boolean checked) {
		int side = (Integer) item;
		if (side != -1) {
			// A concrete side turns auto mode off, remembers the side for later broadcasts and
			// reloads the gravity choices for it.
			settings.prefs.edit().putBoolean("disguise_auto", false).commit();
			settings.savedSide = side;
			GravityOptions options = (GravityOptions) settings.gravityOptions.get(side);
			// If no options are registered for this side, the previous gravity data stays in the
			// adapter.
			if (options != null)
				settings.gravityAdapter.setData(options);
			settings.gravityChoice.selectItem(settings.gravityChoice
					.getCurrentIndex());
		} else {
			settings.prefs.edit().putBoolean("disguise_auto", true).commit();
		}
	}
}
