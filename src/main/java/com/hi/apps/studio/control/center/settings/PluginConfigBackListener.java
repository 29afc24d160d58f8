/*
 * Finishes the plugin configuration screen on click with the left-push exit animations used by the
 * other back listeners.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;

import com.icontrol.style.os.R;

class PluginConfigBackListener implements View.OnClickListener {
	
	final PluginConfigSettings settings;
	
	PluginConfigBackListener(PluginConfigSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public void onClick(View view) {
		settings.finish();
        settings.overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
	}
}
