/*
 * Click handler on the panel's root view that closes the toucher by calling
 * ToucherManager.dismiss, which reaches the registered ControlActions.
 */
package com.hi.apps.studio.toucher.core;

import android.view.View;

class PanelDismissListener implements View.OnClickListener {
	final TouchPanel panel;

	PanelDismissListener(TouchPanel panel){
		super();
		this.panel=panel;
	}

	@Override
	public void onClick(View view) {
		ToucherManager.getInstance().dismiss();
	}
}
