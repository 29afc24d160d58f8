/*
 * Builds one row per touchable-area side for a SingleChoice, labelled from settings.sideNames and
 * valued from settings.sideValues. The count follows sideValues, so sideNames needs at least as
 * many entries.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hi.apps.studio.control.center.widget.ChoiceAdapter;
import com.icontrol.style.os.R;

/**
 * The sides of the touchable area (auto, left, bottom, right); getItem yields the side's gravity,
 * -1 for auto.
 */
final class SideChoiceAdapter extends ChoiceAdapter {

	final ControlPanelSettings settings;

	SideChoiceAdapter(ControlPanelSettings settings) {
		this.settings = settings;
	}

	@Override
	public View createView(int position, ViewGroup parent) {
		// Rows are inflated anew on every call; no view is reused.
		View view = settings.getLayoutInflater().inflate(R.layout.hi_settings_touchable_area_side, parent, false);
		((TextView) view.findViewById(R.id.name)).setText(settings.sideNames[position]);
		return view;
	}

	@Override
	public int getCount() {
		return settings.sideValues.length;
	}

	@Override
	public Object getItem(int position) {
		// This is the value the choice listener gets for the picked side.
		return settings.sideValues[position];
	}
}
