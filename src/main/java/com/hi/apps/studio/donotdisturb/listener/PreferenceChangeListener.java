/*
 * Turns SharedPreferences change callbacks into a key-only hook: each change is logged, and only
 * the changed key is passed on to onSettingKeyChanged.
 */
package com.hi.apps.studio.donotdisturb.listener;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * This class only focus on key-value changed
 * 
 *
 */
public abstract  class PreferenceChangeListener  implements SharedPreferences.OnSharedPreferenceChangeListener{

	public abstract  void onSettingKeyChanged(String key);
	

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		Log.i("disturb", "SharedPreferenceChanged -->"+key);
		onSettingKeyChanged(key);
		
	}

}
