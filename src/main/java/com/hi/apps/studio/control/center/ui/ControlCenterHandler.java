/*
 * Handler that drives the control center's animation: each message with what code 100 runs one
 * animation frame, and any other code is ignored.
 */
package com.hi.apps.studio.control.center.ui;

import android.os.Handler;
import android.os.Message;

class ControlCenterHandler extends Handler {

	final ControlsCenter center;

	ControlCenterHandler(ControlsCenter controlsCenter) {
		center = controlsCenter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

			case 100 :
				center.runAnimationFrame();
				break;
			default :
				break;
		}
	}

}
