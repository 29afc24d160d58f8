/*
 * A shortcut settings screen with a back button and a reset entry that asks for confirmation in a
 * dialog; the dialog's OK button is handled by ShortcutResetListener. The reset entry's state
 * comes from isShortcutCustomized, which scans the settings provider for the "shortcut_customized"
 * row. loadDefaultItems registers intents by key in the intents map, then reads the default
 * shortcut XML resource and inserts one controls row per shortcut item. Each row's stored intent
 * is looked up from that map through the item's key.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.hi.apps.studio.control.center.ControlsUris;
import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.widget.HiCtrlSettingsItemView;
import com.icontrol.style.os.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public class ShortcutAppSettings extends Activity implements View.OnClickListener {
	
	Button backButton;
	HiCtrlSettingsItemView resetItem;
	
	/**
	 * Built at field initialisation, so one listener instance serves every reset dialog this
	 * activity shows.
	 */
	DialogInterface.OnClickListener resetListener = new ShortcutResetListener(this);

	/**
	 * Maps a key string to the Intent stored for it. It is filled only by putIntent inside
	 * loadDefaultItems.
	 */
	private HashMap intents = new HashMap();
	
	private void putIntent(String name, Intent intent)
	{
		intents.put(name, intent);
	}

    /**
     * This private getIntent(String) overloads the key lookup and is separate from
     * Activity.getIntent(). It returns null for a key that was never put.
     */
    private Intent getIntent(String value)
    {
    	return (Intent)intents.get(value);
    }

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {			
		
		case R.id.reset_shortcut:
			// Cancel is given a null listener, so it only dismisses the dialog. The actual reset
			// happens in resetListener on the positive button.
			new AlertDialog.Builder(ShortcutAppSettings.this)
			.setTitle(this.getResources().getString(R.string.shortcut_reset))
			.setIcon(android.R.drawable.ic_dialog_info)
			.setMessage(this.getResources().getString(R.string.shortcut_reset_confirm))
			.setPositiveButton(this.getResources().getString(R.string.shortcut_reset_confirm_ok), resetListener)
			.setNegativeButton(this.getResources().getString(R.string.shortcut_reset_confirm_cancel), null)
			.show();
			break;
			
		case R.id.shortcut_app_back:
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
			break;
			
		}
		
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 	
		setContentView(R.layout.hi_ctrl_shortcut_app_settings);
		
		backButton = (Button)findViewById(R.id.shortcut_app_back);
		backButton.setOnClickListener(this);
		
		resetItem = (HiCtrlSettingsItemView) findViewById(R.id.reset_shortcut);
		resetItem.setLeftText(this.getResources().getString(R.string.shortcut_reset));
		resetItem.setOnClickListener(this);
		

		// The customized flag is read once here, on creation. It is not refreshed when the
		// activity returns to the foreground.
		resetItem.setState(this,isShortcutCustomized());
		resetItem.setRightImageVisibility(View.INVISIBLE);
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    	if(keyCode == KeyEvent.KEYCODE_BACK)
    	{
    		finish();
    		overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
    	}
		return false;
		
	}	


    /**
     * Inserts a controls row for every "shortcutitem" start tag in R.xml.default_controlitems;
     * other tags are skipped.
     */
    final void loadDefaultItems()
    {
        	
    	putIntent("default_flashlight",new Intent("com.hi.apps.studio.control.center.flashlite"));
    	
    	putIntent("default_systemsettings",new Intent("com.hi.apps.studio.control.center.systemsettings"));
    	
    	putIntent("default_controlsettings",new Intent("com.hi.apps.studio.control.center.controlsettings"));
    	
    	putIntent("default_clock",new Intent("com.hi.apps.studio.control.center.clock"));
    	
    	putIntent("default_calculator",new Intent("com.hi.apps.studio.control.center.calculator"));
    	
    	putIntent("default_camera",new Intent("com.hi.apps.studio.control.center.camera"));
    	
    	// The link shortcuts open their page from the panel's default links, found by key.
    	putIntent("default_link_baidu",new Intent(Intent.ACTION_VIEW));
    	putIntent("default_link_hao123",new Intent(Intent.ACTION_VIEW));
    	putIntent("default_link_baidunews",new Intent(Intent.ACTION_VIEW));
    	putIntent("default_link_baidumusic",new Intent(Intent.ACTION_VIEW));
    	putIntent("default_link_baiduapp",new Intent(Intent.ACTION_VIEW));
    	
    	ContentResolver resolver = this.getContentResolver();
    	

    	
    	ContentValues values = new ContentValues();

    	
    	values.clear();
    	
        try {
                	
        	    XmlResourceParser parser = getResources().getXml(R.xml.default_controlitems);

                AttributeSet attrs = Xml.asAttributeSet(parser);

                // The parser starts before the root element, so this depth is the baseline. The
                // loop stops at an end tag at that depth or at the end of the document.
                final int depth = parser.getDepth();

        		int type;        
        		while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
        				&& type != XmlPullParser.END_DOCUMENT) {

        			// Text, end tags and other events are skipped, so only element starts are
        			// processed.
        			if (type != XmlPullParser.START_TAG) {

        				continue;

        			}
        			
        			String name = parser.getName();
        			
        			// The intent key is held in the "uri" attribute.
        			TypedArray a = obtainStyledAttributes(attrs, R.styleable.ShortcutItem);
        			
        			// values is cleared for every element, so no field from an earlier shortcut
        			// row carries into the next insert.
        			values.clear();
        			
        			if("shortcutitem".equals(name)) {
        				
        				values.put("item_type", 2);
        				
        				values.put("icon_type", 1);
        				
        				// If no attribute is present, the default is -1 for icon and position and
        				// true for changeable.
        				values.put("icon_resource", a.getResourceId(R.styleable.ShortcutItem_icon, -1));
        				
        		        values.put("position", a.getInt(R.styleable.ShortcutItem_position, -1));
        		        
        				values.put("changeable", a.getBoolean(R.styleable.ShortcutItem_changeable, true));        				

        				// The uri attribute is the key into the intents map. An unknown key makes
        				// getIntent return null, so toUri throws. The catch below logs it and the
        				// loop ends, leaving rows inserted so far in place.
        				values.put("intent", getIntent(a.getString(R.styleable.ShortcutItem_uri)).toUri(0));
        				
        				values.put("key", a.getString(R.styleable.ShortcutItem_uri));
        				
        				values.put("icon_name", a.getString(R.styleable.ShortcutItem_icon_name));

        				// Each matching element becomes its own insert call, so N shortcut items
        				// mean N separate provider inserts.
        				resolver.insert(ControlsUris.CONTENT_URI,values);
        									
        			}
        			
        					
					
        			a.recycle();
        					
        		}
        		parser.close();
        		
        	} catch (Exception e) {
        		
        		// Every exception in parsing, lookup or insert ends up here and is only logged.
        		// loadDefaultItems itself never throws.
        		Log.e("ShortcutAppSettings",
        	
        				"loadDefaultItems exception : " + e.toString());
        		
        	}
        	
        }
 
    
    /**
     * Reads all settings rows and looks for the one named "shortcut_customized".
     * Boolean.parseBoolean gives true only for "true", ignoring case, so a null or any other value
     * counts as false. The loop stops early once a true is found. The result is false for a null
     * cursor or an empty table.
     */
    public boolean isShortcutCustomized() {
    
    	boolean customized = false;
    	
    	ContentResolver resolver = this.getContentResolver();
    	
    	Cursor c = resolver.query(SettingsContract.CONTENT_URI, null, null, null,null);
    	    
        ContentValues values = new ContentValues();

        values.put("name", "shortcut_customized");
        values.put("value", "true");
    	   
        if (c != null) {
          	
          	if(c.getCount() > 0)
          	{
          		
          		c.moveToFirst();
          		
          		do {
          			
              		// getColumnIndexOrThrow throws IllegalArgumentException if the provider's rows
              		// lack a "name" column.
              		int nameIndex = c.getColumnIndexOrThrow("name");

              		String name = c.getString(nameIndex);

  	            	if(name.equals("shortcut_customized"))
  	            	{    			
  	            	    
  	            	    int valueIndex =  c.getColumnIndexOrThrow("value");
  	            	
  	            	    customized = Boolean.parseBoolean(c.getString(valueIndex));
  	            	
  	            	}           	

          		}while(c.moveToNext() && !customized);
          		
          	}
          	
            c.close();
            
        }
        
        return customized;
        
    }

}
