package com.hi.apps.studio.control.center.panel.notification;

import android.content.Context;

/**
 * Creates the phone-state items by id: 0 memory, 1 battery, 2 storage, 3 CPU, 4 unread SMS,
 * 5 missed calls. Any other id gives null.
 */
public class AppInfoLoader {

	public static NotificationBaseItem createItem(Context context, int id) {
		if (id < PhoneStateItem.MEMORY || id > PhoneStateItem.MISSED_CALLS)
			return null;
		return new PhoneStateItem(context, id);
	}
}
