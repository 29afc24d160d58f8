/*
 * Handler for the disguise view: a message with what code 1 sets the arrow image's alpha to 123 of
 * 255, which dims it to about half; other codes are ignored.
 */
package com.hi.apps.studio.control.center.ui;

import android.os.Handler;
import android.os.Message;

class DisguiseHandler extends Handler {

	final DisguiseView disguiseView;

	DisguiseHandler(DisguiseView disguiseView) {
		this.disguiseView = disguiseView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1 :
				disguiseView.arrowImage.setAlpha(123);
				break;
			default :
				break;

		}
	}
}
