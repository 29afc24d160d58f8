package com.hi.apps.studio.control.center.settings;

/**
 * One entry of the notification order list: the status item's id and its title.
 */
class NotificationItem {

	final NotificationSettings settings;

	int id;
	String title;

	public NotificationItem(NotificationSettings settings, int id, String title) {
		this.settings = settings;
		// This id is the value NotificationAdapter writes into the saved order.
		this.id = id;
		this.title = title;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
