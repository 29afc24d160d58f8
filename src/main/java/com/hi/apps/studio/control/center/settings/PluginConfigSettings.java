/*
 * A settings screen with one entry that opens the do-not-disturb settings activity, plus back
 * handling through a separate listener and the back key.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.hi.apps.studio.control.center.widget.HiCtrlSettingsItemView;
import com.hi.apps.studio.donotdisturb.DisturbSetting;
import com.icontrol.style.os.R;

public class PluginConfigSettings extends Activity implements View.OnClickListener {

	HiCtrlSettingsItemView sleepModeConfig;
	
	Button backButton;

	/**
	 * Only the sleep-mode item is routed here. The back button uses its own
	 * PluginConfigBackListener, so other ids fall to the empty default.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sleep_mode_cfg:
			Intent intent = new Intent(PluginConfigSettings.this,
					DisturbSetting.class);
			startActivity(intent);
			break;
		default:
			break;
		}        
	}


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.hi_ctrl_plugin_settings);
		
		sleepModeConfig = (HiCtrlSettingsItemView)findViewById(R.id.sleep_mode_cfg);
		sleepModeConfig.setLeftText(getResources().getString(R.string.donotdisturb_mode));
		sleepModeConfig.setOnClickListener(this);
		backButton = (Button)findViewById(R.id.plugin_config_back);
		// This listener is created fresh with this activity, rather than reusing the activity's
		// own onClick.
		backButton.setOnClickListener(new PluginConfigBackListener(this));
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    	// The back key finishes the activity with the push-left transition. false is returned for
    	// every key, without calling the superclass.
    	if(keyCode == KeyEvent.KEYCODE_BACK)
    	{
    		finish();
    		overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
    	}
		return false;
		
	}	
	
}
