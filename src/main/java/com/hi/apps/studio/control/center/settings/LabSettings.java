/*
 * Shows a back button and one toggle whose initial state comes from the "lab_keyboard_pattern"
 * preference, default false. Toggle changes go to LabKeyboardCheckListener.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.hi.apps.studio.control.center.widget.HiCtrlSettingsToggleItemView;
import com.icontrol.style.os.R;

public class LabSettings extends Activity implements View.OnClickListener {
	Button backButton;
	SharedPreferences prefs;
	HiCtrlSettingsToggleItemView keyboardPatternToggle;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shortcut_app_back:
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hi_ctrl_lab_settings);
		prefs = getSharedPreferences("control_center_settings",
				Context.MODE_PRIVATE);
		backButton = (Button) findViewById(R.id.shortcut_app_back);
		backButton.setOnClickListener(this);
		keyboardPatternToggle = (HiCtrlSettingsToggleItemView) findViewById(R.id.keyboard_pattern_toggle);
		keyboardPatternToggle.setLeftText(getResources().getString(
				R.string.keyboard_pattern_click));
		// Unlike the toggles on the panel screen, this flag defaults to off.
		keyboardPatternToggle.setToggleChecked(prefs.getBoolean("lab_keyboard_pattern",
				false));
		keyboardPatternToggle.setToggleListener(new LabKeyboardCheckListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide animation; every key returns false without calling the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
		}
		return false;
	}

}
