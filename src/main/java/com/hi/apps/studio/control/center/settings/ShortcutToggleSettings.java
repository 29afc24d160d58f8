/*
 * Shows a drag-sortable list of quick toggles, split into a visible group followed by an invisible
 * group. The visible order comes from the settings provider; failing that, it comes from the
 * "toggles_sort" shared preference. The invisible order comes only from the provider. Both pass
 * through removeTen, so toggle 10 is filtered out of either list. When a row is missing, or an
 * order must change, the string is posted to mHandler with codes 1 to 4, and onCreate and the
 * reset button rely on that queue rather than writing directly.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.widget.DragSortListView;
import com.icontrol.style.os.R;

import java.util.ArrayList;
import java.util.List;

public class ShortcutToggleSettings extends Activity implements View.OnClickListener {
	SharedPreferences preferences;
	DragSortListView dragList;
	List items;
	ShortcutAdapter toggleAdapter;
	ShortcutDragController dragController;
	Context mContext;
	TextView dragTip;
	
	ContentResolver mResolver;

	Button backButton;
	Button resetButton;
	
	Handler mHandler;

	Animation fadeAnimation;
	
	
	public ShortcutToggleSettings() {

		// Created in the constructor, so the read methods called from onCreate can post to it.
		mHandler = new ShortcutToggleHandler(this);

	}
	/**
	 * Falls back to the preference when there is no provider row. A preference value that differs
	 * from the full default has ",11,12" appended. For example, "3,1,0" becomes "3,1,0,11,12".
	 * Message 1 carries the order before toggle 10 is removed, and only the returned value is
	 * filtered.
	 */
	private String readVisibleOrder(SharedPreferences preferences, ContentResolver resolver)
	{
		
		Cursor c = resolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[]{ "toggles_visible_order" }, null);
		String order;
		if(c != null && c.moveToNext())
			order  = c.getString(c.getColumnIndex("value"));
		else{
			order = preferences.getString("toggles_sort", "0,1,2,3,4,5,6,7,8,9,10,11,12");
			
			if(!order.equals("0,1,2,3,4,5,6,7,8,9,10,11,12"))
			{
				order = order+",11,12";

			}
				
			Message writeOrder = mHandler.obtainMessage(1, order);
			mHandler.sendMessage(writeOrder);
		}
		if(c != null)
			c.close();
		
		return removeTen(order);

	}

	
	// Drops the ",10" entry so that toggle is not listed
	private String removeTen(String s)
	{
		// Every ",10" occurrence is removed. "…,9,10,11,12" becomes "…,9,11,12". A 10 at the very
		// start has no leading comma and is kept.
		if(s.contains(",10"))
		{
			return s.replace(",10", "");
		}
		return s;
	}

	/**
	 * A missing row yields an empty order and posts an empty string as message 3.
	 */
	private String readInvisibleOrder(SharedPreferences preferences, ContentResolver resolver)
	{
		String order;	
		Cursor c = resolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[]{ "toggles_invisible_order" }, null);
		if(c != null && c.moveToNext())
			order  = c.getString(c.getColumnIndex("value"));
		else {
			order = "";
			Message insertOrder = mHandler.obtainMessage(3, "");
			mHandler.sendMessage(insertOrder);
		}
		if(c != null)
			c.close();
		return removeTen(order);
	}
	

	
	/**
	 * Builds a toggle item with its id, icon and label for ids 0 to 12. Any other id returns null.
	 */
	private ToggleItem createToggleItem(int id)
	{
		ToggleItem item = null;
		
		switch(id)
		{
		case 0:
			item = new ToggleItem(this, 0,
					R.drawable.airplane_normal,
					mContext.getResources().getString(R.string.toggles_air_plane));
			break;
		case 1:
			item = new ToggleItem(this, 1,
					R.drawable.wifi_normal,
					mContext.getResources().getString(R.string.toggles_wifi));
			break;
		case 2:
			item = new ToggleItem(this, 2,
					R.drawable.mute_normal,
					mContext.getResources().getString(R.string.toggles_mute));
			break;
		case 3:
			item = new ToggleItem(this, 3,
					R.drawable.data_connection_normal,
					mContext.getResources().getString(R.string.toggles_data_connection));
			break;
		case 4:
			item = new ToggleItem(this, 4,
					R.drawable.configuration_pressed,
					mContext.getResources().getString(R.string.toggles_rotation));
			break;
		case 5:
			item = new ToggleItem(this, 5,
					R.drawable.screen_time,
					mContext.getResources().getString(R.string.toggles_bright_screen));
			break;
		case 6:
			item = new ToggleItem(this, 6,
					R.drawable.vabrite_normal,
					mContext.getResources().getString(R.string.toggles_vibration));
			break;
		case 7:
			item = new ToggleItem(this, 7,
					R.drawable.bluetooth_normal,
					mContext.getResources().getString(R.string.toggles_bluetooth));
			break;
		case 8:
			item = new ToggleItem(this, 8,
					R.drawable.func_gps_normal,
					mContext.getResources().getString(R.string.toggles_gps));
			break;
		case 9:
			item = new ToggleItem(this, 9,
					R.drawable.func_sync_normal,
					mContext.getResources().getString(R.string.toggles_sync));
			break;
		
		case 10:
			item = new ToggleItem(this, 10,
					R.drawable.func_nfc_normal,
					mContext.getResources().getString(R.string.toggles_nfc));
			break;
			
		case 11:
			item = new ToggleItem(this, 11,
					R.drawable.func_wifi_hot_normal,
					mContext.getResources().getString(R.string.toggles_wifi_hot));
			break;
			
		case 12:
			item = new ToggleItem(this, 12,
					R.drawable.disturb_mode_normal,
					mContext.getResources().getString(R.string.toggles_not_disturb));
			break;

			
		}
		
		return item;
	}

	@Override
	public void onClick(View v) {

		switch(v.getId())
		{
		case R.id.shortcut_toggle_reset:
			
			// The full default is run through removeTen, so reset lists ids 0 to 9, 11 and 12.
			String reset = "0,1,2,3,4,5,6,7,8,9,10,11,12";
			reset = removeTen(reset);
			String[] resetIds = reset.split(",");
			
			items.clear();
			
			for(int i=0; i<resetIds.length; i++)
			{
				ToggleItem item = createToggleItem(Integer.parseInt(resetIds[i]));
				items.add(item);
			}
			
			toggleAdapter.setItems(items);
			// Every reset item counts as a header, which puts them all in the visible group.
			toggleAdapter.setHeaderCount(items.size());
			toggleAdapter.notifyDataSetChanged();
			
			// Message 2 carries the new visible order and message 4 clears the invisible order.
			// Both are queued after the adapter has already been refreshed.
			Message writeOrder = mHandler.obtainMessage(2, reset);
			mHandler.sendMessage(writeOrder);
			
			Message updateInvisible = mHandler.obtainMessage(4, "");
			mHandler.sendMessage(updateInvisible);
			
			break;
			
			
		case R.id.shortcut_toggle_back:
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hi_ctrl_shortcut_toggle_settings);
		mContext = this;
		preferences = this.getSharedPreferences("control_center_settings",Context.MODE_PRIVATE);
		mResolver = getContentResolver();
		String visibleOrder = readVisibleOrder(preferences, mResolver);
		String invisibleOrder = readInvisibleOrder(preferences, mResolver);
		
		// If toggle 12 appears in neither list, it is appended to the visible order, and the new
		// visible string is queued as message 2. The check is a substring test on "12".
		if (!visibleOrder.contains("12") && !invisibleOrder.contains("12")) {
			visibleOrder += ",12";
			Message writeOrder = mHandler.obtainMessage(2, visibleOrder);
			mHandler.sendMessage(writeOrder);
		}
		
		String[] visibleIds = null;
		String[] invisibleIds = null;
		
		// An empty order leaves its id array null, and that group contributes no items.
		if(!visibleOrder.equals(""))
			visibleIds = visibleOrder.split(",");
		if(!invisibleOrder.equals(""))
			invisibleIds = invisibleOrder.split(",");
		items = new ArrayList();
		if(visibleIds != null && visibleIds.length > 0)
		{
			for(int i = 0; i < visibleIds.length; i++)
			{
				ToggleItem item = createToggleItem(Integer.parseInt(visibleIds[i]));
				items.add(item);
			}
		}
		
		if(invisibleIds != null && invisibleIds.length > 0)
		{
			for(int i = 0; i < invisibleIds.length; i++)
			{
				ToggleItem item = createToggleItem(Integer.parseInt(invisibleIds[i]));
				items.add(item);
			}
		}		

		toggleAdapter = new ShortcutAdapter(this, this, items);
		// The header count is the number of visible ids, which marks where the visible group ends
		// in the combined list.
		toggleAdapter.setHeaderCount(visibleIds != null ? visibleIds.length : 0);
		dragList = (DragSortListView)findViewById(R.id.drag_list);
		dragList.setDragSortAdapter(toggleAdapter);
		
		// The controller needs the list and the adapter, so it is built after setDragSortAdapter.
		// The same object handles both sorting and touch.
		dragController = new ShortcutDragController(this, dragList, toggleAdapter);
		
		dragList.setDragSortController(dragController);
		dragList.setOnTouchListener(dragController);
		dragList.setAdapter(toggleAdapter);
		
		backButton = (Button)findViewById(R.id.shortcut_toggle_back);
		backButton.setOnClickListener(this);
		
		resetButton = (Button)findViewById(R.id.shortcut_toggle_reset);
		resetButton.setOnClickListener(this);
		
		dragTip = (TextView)findViewById(R.id.drag_tip_txt);
		// A two-second fade from full to zero opacity. It is only created here, and the tip is
		// made visible just below.
		fadeAnimation = new AlphaAnimation(1,0);
		fadeAnimation.setDuration(2000);
		
		dragTip.setVisibility(View.VISIBLE);
		// Starts a two-second countdown that ticks every second and receives this activity.
		new HideCountDownTimer(this, 2000, 1000).start();
		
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
