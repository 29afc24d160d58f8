/*
 * Reskins the inherited vibrate-mode toggle for the toucher panel. VibrateModeToggle keeps the
 * state and switching, the image follows the enabled flag, and the label stays the same in both
 * states.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.panel.toggle.VibrateModeToggle;
import com.icontrol.style.os.R;

public class VibrateToggle extends VibrateModeToggle
{

	public VibrateToggle( Context context ) 
	{
		super( context );
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{
	return mContext.getResources().getDrawable( enabled ? R.drawable.touch_toggle_vibrate_on : R.drawable.touch_toggle_vibrate_off );
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		return mContext.getString( R.string.toggle_vibrate );
	}

}
