package com.hi.apps.studio.control.center.panel;

/**
 * One hot search word and the address it opens.
 */
final class UrlEntry {

	final NotificationPanel owner;
	String title;
	String mUrl;

	UrlEntry(NotificationPanel panel, String word, String url) {
		owner = panel;
		title = word;
		mUrl = url;
	}
}
