/*
 * Phone-state listener that collapses the control center with its animation when an incoming call
 * starts ringing, but only if the center is expanded; other call states are ignored.
 */
package com.hi.apps.studio.control.center.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

	final ControlsCenter center;

	CallStateListener(ControlsCenter controlsCenter) {
		center = controlsCenter;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			if (center.expanded)
				center.animateCollapse();
		}

	}

}
