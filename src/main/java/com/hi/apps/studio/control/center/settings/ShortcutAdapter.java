package com.hi.apps.studio.control.center.settings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.icontrol.style.os.R;

import java.util.List;

/**
 * The toggle list: the first headerCount items are the visible toggles, then a divider row, then
 * the hidden ones. A drop moves the item, and the divider with it when the item crosses it, and
 * saves both orders.
 */
class ShortcutAdapter extends SectionDragAdapter {

	final ShortcutToggleSettings settings;

	ShortcutAdapter(ShortcutToggleSettings settings, Context context, List items) {
		// true lets the divider move, so dragging across it changes how many toggles are visible.
		super(context, items, true);
		this.settings = settings;
	}

	@Override
	void bindRow(View view, Object item) {
		ToggleItem toggle = (ToggleItem) item;
		((ImageView) view.findViewById(R.id.toggle_icon)).setImageResource(toggle.getIcon());
		((TextView) view.findViewById(R.id.toggle_title)).setText(toggle.getTitle());
	}

	@Override
	int getId(Object item) {
		return ((ToggleItem) item).getId();
	}

	@Override
	void saveOrder() {
		// Message 2 gets the visible ids and message 4 the hidden ones; either string is empty
		// when its section is.
		settings.mHandler.obtainMessage(2, joinIds(0, headerCount)).sendToTarget();
		settings.mHandler.obtainMessage(4, joinIds(headerCount, items.size())).sendToTarget();
	}
}
