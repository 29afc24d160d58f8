/*
 * Activity that finishes itself as soon as it is created, so it never shows a screen.
 */
package com.hi.apps.studio.control.center;

import android.app.Activity;
import android.os.Bundle;

public class GameCenter extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
