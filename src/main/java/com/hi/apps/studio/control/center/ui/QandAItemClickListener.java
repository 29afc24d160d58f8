/*
 * Item-click listener that toggles the tapped entry's expanded state through the activity's
 * adapter, using the list position as the index into the activity's items.
 */
package com.hi.apps.studio.control.center.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class QandAItemClickListener implements OnItemClickListener {

	final QandAActivity activity;

	QandAItemClickListener(QandAActivity qandAActivity) {
		this.activity = qandAActivity;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.adapter.toggleItem(position);
	}

}
