/*
 * Passes each change its adapter reports on to the pager's refreshViews; the other DataSetObserver
 * callbacks keep their defaults.
 */
package com.hi.apps.studio.control.center.widget;

import android.database.DataSetObserver;

class NotificationPagerObserver extends DataSetObserver {

	final NotificationLinearPager pager;

	NotificationPagerObserver(NotificationLinearPager pager) {
		this.pager = pager;
	}

	@Override
	public void onChanged() {
		pager.refreshViews();
	}
}
