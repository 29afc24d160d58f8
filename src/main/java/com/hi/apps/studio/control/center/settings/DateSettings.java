/*
 * Lets the user pick how the panel date is formatted. The choice list starts at the stored
 * "date_format" index, and it is disabled unless "show_date" is 1. The patterns are loaded from
 * resources before initViews attaches the adapter and the select listener.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.hi.apps.studio.control.center.widget.SingleChoice;
import com.icontrol.style.os.R;

public class DateSettings extends Activity {
	Button backButton;
	SharedPreferences prefs;
	SingleChoice formatChoice;
	String[] formatPatterns;

	/**
	 * Needs prefs to be set first; a missing format index defaults to 0, the first entry.
	 */
	void initViews() {
		backButton = (Button) findViewById(R.id.actionBack);
		backButton.setOnClickListener(new DateBackListener(this));
		formatChoice = (SingleChoice) findViewById(R.id.date_format);
		formatChoice.setOnSelectListener(new DateFormatListener(this));
		formatChoice.setAdapter(new DateFormatAdapter(this));
		int index = prefs.getInt("date_format", 0);
		formatChoice.setSelectedIndex(index);
		int showDate = prefs.getInt("show_date", 1);
		// Shares the show_date key with the custom panel screen, so hiding the date there disables
		// this list.
		formatChoice.setEnabled(showDate == 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hi_settings_date);
		prefs = getSharedPreferences("control_center_settings",
				Context.MODE_PRIVATE);
		formatPatterns = getResources().getStringArray(R.array.control_center_date_format);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
