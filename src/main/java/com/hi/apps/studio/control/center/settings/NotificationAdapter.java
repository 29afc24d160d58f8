package com.hi.apps.studio.control.center.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.icontrol.style.os.R;

import java.util.ArrayList;

/**
 * The notification order list: the items above the divider row make the first section, which the
 * notification panel shows. The divider stays at headerCount; a drop moves the item and saves the
 * order as "first:second".
 */
class NotificationAdapter extends SectionDragAdapter {

	final NotificationSettings settings;

	NotificationAdapter(NotificationSettings settings, Context context, ArrayList items) {
		// false keeps the divider fixed: a drop never changes headerCount, so the first section
		// always holds headerCount items.
		super(context, items, false);
		this.settings = settings;
	}

	@Override
	void bindRow(View view, Object item) {
		view.findViewById(R.id.toggle_icon).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.toggle_title)).setText(((NotificationItem) item).getTitle());
	}

	@Override
	int getId(Object item) {
		return ((NotificationItem) item).getId();
	}

	@Override
	void saveOrder() {
		// Message 2 carries, for example, "3,1:5,2" for ids 3 and 1 above the divider and 5 and 2
		// below; an empty section leaves its side blank.
		settings.mHandler.obtainMessage(2, joinIds(0, headerCount) + ":" + joinIds(headerCount, items.size())).sendToTarget();
	}
}
