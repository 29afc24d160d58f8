/*
 * Handler for the control handle: a message with what code 1 plays the handle's prompt animation,
 * and every other code is ignored.
 */
package com.hi.apps.studio.control.center.ui;

import android.os.Handler;
import android.os.Message;

class CtrlHandleHandler extends Handler {

	final CtrlHandle handle;

	CtrlHandleHandler(CtrlHandle ctrlHandle) {
		handle = ctrlHandle;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1 :
				handle.playPromptAnimation();
				break;
			default :
				break;
		}
	}
}
