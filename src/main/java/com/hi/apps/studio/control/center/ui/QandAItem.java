/*
 * One question-and-answer entry: a title, the answer text, and whether the answer is shown, which
 * the adapter flips on the item itself.
 */
package com.hi.apps.studio.control.center.ui;

class QandAItem {
	public String title;
	public String content;
	public boolean expanded;
	final QandAActivity activity;
	
	public QandAItem(QandAActivity qandAActivity, String title, String content,
			boolean expanded) {
		activity = qandAActivity;
		this.title = title;
		this.content = content;
		this.expanded = expanded;
	}

}
