/*
 * Shows the adview layout and gives its close image a FinishClickListener built with this
 * activity, while every key press is swallowed.
 */
package com.hi.apps.studio.control.center;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.icontrol.style.os.R;

public class AdvertisementActivity extends Activity {
	
	private ImageView adCloseButton;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adview);
        adCloseButton = (ImageView)findViewById(R.id.adview_close);
        adCloseButton.setOnClickListener(new FinishClickListener(this));
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
    }
    
    /**
     * Returning true without calling super consumes each key event, so the Back key does not take
     * the default path that would close this screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
}
