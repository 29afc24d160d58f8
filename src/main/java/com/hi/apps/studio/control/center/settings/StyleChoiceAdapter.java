/*
 * Feeds the style choice list from the manager's styleItems, inflating one name row per entry and
 * returning the StyleItem itself as the item, which StyleBroadcastListener casts back to read its
 * id.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hi.apps.studio.control.center.widget.ChoiceAdapter;
import com.icontrol.style.os.R;

/**
 * Lists each style's name from manager.styleItems.
 */
final class StyleChoiceAdapter extends ChoiceAdapter {
	
	final StyleManager manager;

	public StyleChoiceAdapter(StyleManager manager) {
		this.manager = manager;
	}

	@Override
	public View createView(int position, ViewGroup parent) {
		// Reuses the touchable-area side layout; only its name text view is filled.
		View view = manager.getLayoutInflater().inflate(R.layout.hi_settings_touchable_area_side, parent, false);
		TextView text = (TextView) view.findViewById(R.id.name);
		text.setText(((StyleItem) getItem(position)).title);
		return view;
	}

	@Override
	public int getCount() {
		// Read live on each call, so changes to styleItems need a data-set notification.
		return manager.styleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return manager.styleItems.get(position);
	}
}
