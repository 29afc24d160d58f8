/*
 * Subclasses the shared GpsToggle of the same name for the toucher panel. The parent keeps the
 * location state and switching, and these overrides only choose the on or off image and label from
 * the enabled flag.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.icontrol.style.os.R;

public class GpsToggle extends com.hi.apps.studio.control.center.panel.toggle.GpsToggle 
{

	public GpsToggle(Context context) 
	{
		super(context);
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{
		return mContext.getResources().getDrawable( enabled ? R.drawable.touch_toggle_gps_on : R.drawable.touch_toggle_gps_off );
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		return mContext.getString( enabled ? R.string.toggle_gps_on : R.string.toggle_gps_off );
	}
}
