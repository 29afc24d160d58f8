/*
 * Reskins the inherited airplane-mode toggle for the toucher panel. AirplaneModeToggle keeps all
 * the switching logic, and this class only supplies its own on or off image and label, each chosen
 * by the enabled flag that the base class passes in.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.panel.toggle.AirplaneModeToggle;
import com.icontrol.style.os.R;

public class AirplaneToggle extends AirplaneModeToggle 
{
	public AirplaneToggle( Context context ) 
	{
		super( context );
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{		
		return mContext.getResources().getDrawable( enabled ? R.drawable.touch_toggle_airplane_on : R.drawable.touch_toggle_airplane_off );
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		 return mContext.getString( enabled ? R.string.toggle_airplane_on : R.string.toggle_airplane_off );
	}

}
