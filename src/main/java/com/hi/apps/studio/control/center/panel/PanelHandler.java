package com.hi.apps.studio.control.center.panel;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1: fresh hot words were cached, so the strip is shown again from the cache.
 */
final class PanelHandler extends Handler {

	final NotificationPanel owner;

	PanelHandler(NotificationPanel panel) {
		owner = panel;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				owner.onResume();
				break;
		}
	}
}
