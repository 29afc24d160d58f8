/*
 * Completes a theme apply when message 0 arrives from ThemeApplyTask: it starts ControlsService,
 * dismisses the progress dialog and shows a long done toast. Other codes are ignored.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.hi.apps.studio.control.center.service.ControlsService;
import com.icontrol.style.os.R;

class ThemeApplyHandler extends Handler {
	
	final ThemeManagerSettings settings;
	
	ThemeApplyHandler(ThemeManagerSettings settings) {
		super();
		this.settings = settings;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			settings.startService(new Intent(settings, ControlsService.class));
			settings.progressDialog.dismiss();
			Toast.makeText(settings, R.string.thememanager_apply_done, Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
