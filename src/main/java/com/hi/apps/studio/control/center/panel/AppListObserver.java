package com.hi.apps.studio.control.center.panel;

import android.database.ContentObserver;
import android.os.Handler;

import com.hi.apps.studio.control.center.panel.notification.NotificationBaseItem;

/**
 * Reloads the item order from the settings table and rebuilds the strip on any change there.
 */
final class AppListObserver extends ContentObserver {

	final NotificationPanel owner;

	AppListObserver(NotificationPanel panel, Handler handler) {
		super(handler);
		owner = panel;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		for (int i = 0; i < owner.items.size(); ++i) {
			((NotificationBaseItem) owner.items.get(i)).recycle();
		}
		owner.orderIndexes = owner.loadNotificationOrder();
		owner.populatePanel(owner.panelView);
	}
}
