/*
 * Builds the choice rows for panel gravity options, each with a preview image and a label button,
 * from the parallel arrays of a GravityOptions set through setData. Until setData is called the
 * list reports zero rows.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.hi.apps.studio.control.center.widget.ChoiceAdapter;
import com.icontrol.style.os.R;

final class ControlPanelGravityAdapter extends ChoiceAdapter {
	
	final ControlPanelSettings settings;

	ControlPanelGravityAdapter(ControlPanelSettings settings) {
		this.settings = settings;
	}

	GravityOptions data;

	@Override
	public View createView(int position, ViewGroup parent) {
		// The row is inflated with attachToRoot false, so it is returned unattached to parent.
		View view = settings.getLayoutInflater().inflate(R.layout.hi_settings_touchable_area_gravity, parent, false);
		ImageView preview = (ImageView) view.findViewById(R.id.preview);
		Button indicator = (Button) view.findViewById(R.id.indicator);
		// icons and labels are indexed by the same position as values, so both arrays must be at
		// least as long as values.
		preview.setImageResource(data.icons[position]);
		indicator.setText(data.labels[position]);
		return view;
	}

	public void setData(GravityOptions data) {
		this.data = data;
		notifyDataSetChanged();
	}	

	@Override
	public int getCount() {
		return data == null ? 0 : data.values.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the gravity value boxed as an Integer, not the label.
		return data.values[position];
	}
}
