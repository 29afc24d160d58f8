package com.hi.apps.studio.control.center.panel;

import com.icontrol.style.os.R;

/**
 * Fetches the hot words off the main thread, then asks the panel's handler to show them.
 */
final class HotSearchThread extends Thread {

	final NotificationPanel owner;

	HotSearchThread(NotificationPanel panel) {
		owner = panel;
	}

	@Override
	public void run() {
		long fetched = owner.lastFetchTime;
		owner.postHotwords(owner.mContext.getString(R.string.hotword_url));
		if (owner.lastFetchTime != fetched) {
			owner.mHandler.sendEmptyMessage(1);
		}
	}
}
