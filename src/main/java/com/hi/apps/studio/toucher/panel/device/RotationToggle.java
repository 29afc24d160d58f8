/*
 * Reskins the inherited auto-rotate toggle for the toucher panel. AutoRotateToggle keeps the state
 * and switching, and these overrides only pick the rotation on or off image and label from the
 * enabled flag.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.panel.toggle.AutoRotateToggle;
import com.icontrol.style.os.R;

public class RotationToggle extends AutoRotateToggle 
{
	
	public RotationToggle(Context context) 
	{
		super(context);
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{
		return mContext.getResources().getDrawable( enabled ? R.drawable.toucher_toggle_rotation_on : R.drawable.toucher_toggle_rotation_off );
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		return mContext.getString( enabled ? R.string.toggle_rotation_on : R.string.toggle_rotation_off );
	}

}
