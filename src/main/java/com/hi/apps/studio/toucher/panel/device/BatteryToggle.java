/*
 * Shows charging state and battery level as a state toggle. A battery-changed receiver, built with
 * this toggle, is registered at construction. State 1 selects the charging image and text, and any
 * other state shows batteryLevel as a percentage. A tap and a settings request both open the power
 * usage summary, and release unregisters the receiver.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.panel.toggle.StateToggle;
import com.icontrol.style.os.R;

public class BatteryToggle extends StateToggle {
	
	int batteryLevel = 0;
	
	public BatteryToggle(Context context) 
	{
		super(context);
		
		IntentFilter intentFilter =	new IntentFilter( Intent.ACTION_BATTERY_CHANGED ); 
		// The receiver field is initialized before this constructor body runs, so it is non-null
		// here. Because the battery-changed broadcast is sticky, registering delivers the current
		// value at once.
		mContext.registerReceiver( batteryReceiver, intentFilter );
	}
	
	@Override
	public String getStateLabel( int state )
	{
		return null;
	}

	@Override
	public void openSettings()
	{
		// A failure to start the activity is only printed, so the panel keeps running.
		try
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_POWER_USAGE_SUMMARY);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	@Override
	public String getStateDescription(int state) 
	{
		 if(state == 1)
		 {
			 return mContext.getString(R.string.toggle_charging);
		 }
		 else
		 {			 
			 // Any state other than 1 shows the level; for example, a batteryLevel of 57 gives
			 // "57%".
			 return "" + batteryLevel + "%";
		 }
	}

	@Override
	public int getState() 
	{
		return mState;
	}

	@Override
	public Drawable getStateDrawable( int state ) 
	{
		int id;
		
		if(state == 1)
			id = R.drawable.touch_toggle_battery_charging;			
		else
			id = R.drawable.touch_toggle_battery_no_charged;
		return mContext.getResources().getDrawable( id );
	}

	@Override
	public void onClick() 
	{
		try
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_POWER_USAGE_SUMMARY);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}		
	}

	@Override
	public void release() 
	{
		if( batteryReceiver != null )
			mContext.unregisterReceiver( batteryReceiver );
	}
	
	// Battery receiver.
	BroadcastReceiver batteryReceiver = new BatteryReceiver( this );
}
