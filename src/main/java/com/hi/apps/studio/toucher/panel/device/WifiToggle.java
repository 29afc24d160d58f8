/*
 * Subclasses the shared WifiToggle of the same name for the toucher panel. The parent keeps the
 * Wi-Fi state and switching, and these overrides only pick the on or off image and label from the
 * enabled flag.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.icontrol.style.os.R;

public class WifiToggle extends com.hi.apps.studio.control.center.panel.toggle.WifiToggle 
{

	public WifiToggle( Context context ) 
	{
		super( context );
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{
		return mContext.getResources().getDrawable( enabled ? R.drawable.toucher_toggle_wifi_on : R.drawable.toucher_toggle_wifi_off );
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		return mContext.getString( enabled ? R.string.toggle_wifi_on : R.string.toggle_wifi_off );
	}

}
