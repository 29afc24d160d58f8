package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.ImageView;

/**
 * Shows one toggle on a toggle page: its drawable, refreshed whenever the toggle changes; clicks
 * and long clicks are forwarded to the toggle.
 */
public class ToggleView extends ImageView {

	Toggle toggle;
	DataSetObserver dataObserver = new ToggleViewDataObserver(this);

	public ToggleView(Context context) {
		super(context);
		setClickable(true);
	}

	public void setToggle(Toggle toggleIn) {
		// The first call has nothing to detach; later calls stop the previous toggle from
		// refreshing this view.
		if (toggle != null)
			toggle.unregisterDataSetObserver(dataObserver);
		toggle = toggleIn;
		// toggleIn must not be null, as it is used right away.
		toggle.registerDataSetObserver(dataObserver);
		setOnClickListener(new ToggleViewClickListener(this, toggle));
		setOnLongClickListener(new ToggleViewLongClickListener(this, toggle));
		refresh();
	}

	void refresh() {
		setImageDrawable(toggle.getDrawable());
		setContentDescription(toggle.getDescription());
	}

	/**
	 * Called when the view leaves its page: stops following the toggle and lets the toggle
	 * unregister its receivers.
	 */
	public void recycle() {
		// Valid only after setToggle, since toggle is null until then.
		toggle.unregisterDataSetObserver(dataObserver);
		toggle.recycle();
	}
}
