/*
 * Lets the user pick one of two control-center styles from a single-choice view. onCreate reads
 * the stored style id from the "control_center_settings" preferences, with 1 as the default, and
 * fills the list through loadStyleItems. It then selects the item whose styleId matches. The
 * adapter and select listener both receive this activity, and the back button uses
 * StyleFinishListener.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.hi.apps.studio.control.center.widget.SingleChoice;
import com.icontrol.style.os.R;

import java.util.ArrayList;
import java.util.List;

public class StyleManager extends Activity {
	
	public StyleManager() {
		
		super();

		// The list is created in the constructor, before onCreate, so loadStyleItems can append to
		// it.
		styleItems = new ArrayList();
		
	}

	SingleChoice styleChoice;

	SharedPreferences preferences;
	
    Button backButton;

	List styleItems;


	/**
	 * Appends two items with style ids 1 and 2, so list index equals style id minus 1. A second
	 * call would add duplicates.
	 */
	void loadStyleItems() {
		
		StyleItem item0 = new StyleItem(this);
		item0.title = getString(R.string.style_control_center);
		item0.styleId = 1;
		styleItems.add(item0);
		
		StyleItem item1 = new StyleItem(this);
		item1.title = getString(R.string.style_touch);
		item1.styleId = 2;
		styleItems.add(item1);		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
        preferences = this.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);
        
		setContentView(R.layout.control_center_style_manager);

        backButton = (Button) findViewById(R.id.back);
        
        backButton.setOnClickListener(new StyleFinishListener(this));
        
        // This stays -1 when the stored id matches no item, and that -1 is passed to
        // setSelectedIndex.
        int selectedIndex = -1;
        
        int currentStyle = preferences.getInt("control.center.style", 1);
        
        loadStyleItems();

        for(int i = 0; i < styleItems.size(); i++) {
            
            // For example, a stored style of 2 matches the second item and gives selectedIndex 1.
            if(currentStyle ==
            		((StyleItem)(styleItems.get(i))).styleId ) {

            	selectedIndex = i;
            	
            	break;
            	
            }

        }
                
        styleChoice = (SingleChoice) findViewById(R.id.styles);
        
        styleChoice.setAdapter(
        		new StyleChoiceAdapter(this));
        
        styleChoice.setOnSelectListener(
        		new StyleBroadcastListener(this));
        
        styleChoice.setSelectedIndex(selectedIndex);

	}
	
	/**
	 * onDestroy, onPause and onResume only call the superclass.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();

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
