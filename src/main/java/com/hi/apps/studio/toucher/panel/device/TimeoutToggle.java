/*
 * Reskins the inherited screen-timeout toggle, whose state is matched here as a timeout in
 * milliseconds. Each known value selects its own image, and the label is the same for every state.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.panel.toggle.ScreenTimeoutToggle;
import com.icontrol.style.os.R;

public class TimeoutToggle extends ScreenTimeoutToggle 
{
	public TimeoutToggle(Context context) 
	{
		super(context);
	}

	@Override
	public String getStateDescription( int state ) 
	{
		return mContext.getString( R.string.toggle_timeout );
	}

	@Override
	public Drawable getStateDrawable( int state ) 
	{
		// Any value not listed falls back to the 60 image, for example 60000 or an unexpected
		// 45000.
		int id = R.drawable.touch_toggle_timeout_60;
				
		switch( state )
		{
		case 15000:
			id = R.drawable.touch_toggle_timeout_15;
			break;
		case 30000:
			id = R.drawable.touch_toggle_timeout_30;
			break;
		case 120000:
			id = R.drawable.touch_toggle_timeout_120;
			break;			
		case 300000:
			id = R.drawable.touch_toggle_timeout_300;
			break;
		case 600000:
			id = R.drawable.touch_toggle_timeout_600;
			break;
		}			
				
		return mContext.getResources().getDrawable( id );
	}
}
