/*
 * Reskins the inherited ringer-mode toggle. RingerModeToggle keeps the logic, and the overrides
 * choose the image and label from the enabled flag: enabled selects the mute_off image together
 * with the mute-on label.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.panel.toggle.RingerModeToggle;
import com.icontrol.style.os.R;

public class MuteToggle extends RingerModeToggle {

	public MuteToggle( Context context ) 
	{
		super( context );
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{
		return mContext.getResources().getDrawable( enabled ? R.drawable.toucher_toggle_mute_off : R.drawable.toucher_toggle_mute_on );
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		return mContext.getString( enabled ? R.string.toggle_mute_on : R.string.toggle_mute_off );
	}

}
