/*
 * Shows a drag-sortable list of six notification-panel entries in a saved order and lets the user
 * restore a default order. onCreate reads the order string from the settings provider through
 * readOrder, splits it into two id arrays with parseOrder, and turns each id into an item with
 * createItem. The items, an adapter, a drag controller and the list view are then wired together.
 * The stored order is not written here: readOrder and the reset button hand order strings to
 * mHandler as messages 1 and 2.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.widget.DragSortListView;
import com.icontrol.style.os.R;

import java.util.ArrayList;

public class NotificationSettings extends Activity implements View.OnClickListener {

	Handler mHandler;
	DragSortListView dragList;
	ArrayList items;
	NotificationAdapter adapter;
	NotificationDragController dragController;
	Context mContext;
	
	ContentResolver mResolver;
	
	int[] firstOrder = null;
	int[] secondOrder = null;

	Button backButton;
	Button resetButton;

	/**
	 * The handler is built in the constructor, so it already exists when readOrder runs from
	 * onCreate.
	 */
	public NotificationSettings()
	{
		mHandler = new NotificationOrderHandler(this);
	}

	/**
	 * Takes the first matching row's "value" column. When the row is missing or the cursor is
	 * null, it falls back to the default string and posts it to mHandler as message 1. The message
	 * is queued, not handled inline, so the caller gets the default straight away.
	 */
	private String readOrder(ContentResolver resolver)
	{
		Cursor c = resolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[]{ "notification_panel_order" }, null);
		String order;	
		if(c != null && c.moveToNext())
			order = c.getString(c.getColumnIndex("value"));
		else {
			order = "0,2:4,1,5,3";
			Message insertOrder = mHandler.obtainMessage(1, order);
			mHandler.sendMessage(insertOrder);
		}
		if(c != null)
			c.close();
		
		return order;
	}
	
	/**
	 * Splits on ":" into two comma lists. For example, "0,2:4,1,5,3" gives firstOrder {0,2} and
	 * secondOrder {4,1,5,3}. String.split drops trailing empty pieces, so "0,2:" yields one
	 * section and neither array is set. ":3" sets only secondOrder. Any non-numeric piece makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private void parseOrder(String order)
	{
		String[] orderSections = order.split(":");
		if(orderSections.length > 1)
		{
			if(!orderSections[0].equals(""))			
			{				
				String[] parts= orderSections[0].split(",");
				firstOrder = new int[parts.length];
				
				for(int i=0; i < parts.length; i++)
					firstOrder[i] = Integer.parseInt(parts[i]);
			}
			if(!orderSections[1].equals(""))
			{
				String[] parts = orderSections[1].split(",");
				secondOrder = new int[parts.length];
				
				for(int i=0; i < parts.length; i++)
					secondOrder[i] = Integer.parseInt(parts[i]);
			}
			
		}
	}
	
	/**
	 * Maps ids 0 to 5 to items labelled from string resources. Any other id returns null, and
	 * callers add that null to the list unchanged.
	 */
	private NotificationItem createItem(int id)
	{
		NotificationItem item = null;
		
		switch(id)
		{
		case 0:
			item = new NotificationItem(this, 0,
					mContext.getResources().getString(R.string.notification_settings_memory));
			break;
		case 1:
			item = new NotificationItem(this, 1,
					mContext.getResources().getString(R.string.notification_settings_battery));
			break;
		case 2:
			item = new NotificationItem(this, 2,
					mContext.getResources().getString(R.string.notification_settings_storage));
			break;
		case 3:
			item = new NotificationItem(this, 3,
					mContext.getResources().getString(R.string.notification_settings_CPU));
			break;
		case 4:
			item = new NotificationItem(this, 4,
					mContext.getResources().getString(R.string.notification_settings_sms));
			break;
		case 5:
			item = new NotificationItem(this, 5,
					mContext.getResources().getString(R.string.notification_settings_misscall));
			break;
		}
		
		return item;
	}

	@Override
    public void onClick(View v) {

		switch(v.getId())
		{
		case R.id.notification_reset:
			// Same ids, in the same order, as the default string sent below, with the section
			// colon dropped.
			int[] reset = new int[]{0, 2, 4, 1, 5, 3};
			items.clear();
			for(int i=0; i<reset.length; i++)
			{
				NotificationItem item = createItem(reset[i]);
				items.add(item);
			}
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
			
			// Message 2 carries the default order in its two-section form. Whatever mHandler does
			// with it, the on-screen list is already rebuilt before the message is queued.
			Message writeOrder = mHandler.obtainMessage(2, "0,2:4,1,5,3");
			mHandler.sendMessage(writeOrder);
			break;
			
		case R.id.notification_back:
			finish();
			// The transition is applied after finish() so the closing animation replaces the
			// default one.
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
			break;
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hi_settings_notification);
        mContext = this;

        mResolver = getContentResolver();
        
		String order = readOrder(mResolver);
		// An empty string skips parsing, which leaves both arrays null and the list empty.
		if(!order.equals(""))
			parseOrder(order);
			
		items = new ArrayList();
		// Items from the first section go first and the second section follows, so list position
		// matches the order string read left to right.
		if(firstOrder != null && firstOrder.length != 0)
		{
			for(int i=0; i < firstOrder.length; i++)
			{
				NotificationItem item = createItem(firstOrder[i]);
				items.add(item);
			}
		}
		
		if(secondOrder != null && secondOrder.length != 0)
		{
			for(int i=0; i < secondOrder.length; i++)
			{
				NotificationItem item = createItem(secondOrder[i]);
				items.add(item);
			}
		}
		
		adapter = new NotificationAdapter(this, this, items);
		// The header count is fixed at 2, the size of the first section in the default order,
		// whatever length firstOrder actually has.
		adapter.setHeaderCount(2);
		dragList = (DragSortListView)findViewById(R.id.notify_drag_list);
		dragList.setDragSortAdapter(adapter);
		
		// The controller receives the list and the adapter, so it is built after
		// setDragSortAdapter. It is then registered both as the sort controller and as the touch
		// listener.
		dragController = new NotificationDragController(this, dragList, adapter);
		
		dragList.setDragSortController(dragController);
		dragList.setOnTouchListener(dragController);
		dragList.setAdapter(adapter);
        
		backButton = (Button)findViewById(R.id.notification_back);
		backButton.setOnClickListener(this);

		resetButton = (Button)findViewById(R.id.notification_reset);
		resetButton.setOnClickListener(this);
    }
		
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    	// Only the back key finishes the activity. false is returned for every key and
    	// super.onKeyDown is never called, so other keys get no default handling here.
    	if(keyCode == KeyEvent.KEYCODE_BACK)
    	{
    		finish();
    		overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
    	}
		return false;
		
	}
	
}
