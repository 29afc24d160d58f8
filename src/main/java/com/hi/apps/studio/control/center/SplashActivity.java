/*
 * Launch screen that shows the splash layout and moves on at once. The first run goes to the user
 * manual, and later runs go to the main activity. The choice reads isFirstIn from the first_pref
 * preferences, which defaults to true, and nothing here writes it.
 */
package com.hi.apps.studio.control.center;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.hi.apps.studio.control.center.settings.UserManualSettings;
import com.icontrol.style.os.R;

public class SplashActivity extends Activity {

	boolean firstIn = false;

	private void startMainActivity() {
		Intent intent = new Intent(SplashActivity.this, MyActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack, so Back does not return to it.
		finish();
	}
	
	private void startManualActivity(){
		Intent intent = new Intent(SplashActivity.this,UserManualSettings.class);
		startActivity(intent);
		finish();
	}

	private void init() {
		SharedPreferences sharedPrefs = getSharedPreferences("first_pref",
		        MODE_PRIVATE);
		firstIn = sharedPrefs.getBoolean("isFirstIn",true);
		if (!firstIn) {
			startMainActivity();
		} else {
			startManualActivity();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		init();
	}

}
