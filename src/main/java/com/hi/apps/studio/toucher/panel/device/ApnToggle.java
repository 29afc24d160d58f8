/*
 * Gives the inherited mobile-data toggle the toucher panel's look. MobileDataToggle keeps the
 * state and the switching, while the two overrides here pick the apn on or off image and label
 * from the enabled flag.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.panel.toggle.MobileDataToggle;
import com.icontrol.style.os.R;

public class ApnToggle extends MobileDataToggle 
{
	public ApnToggle( Context context ) {
		super( context );
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{		
		return mContext.getResources().getDrawable( enabled ? R.drawable.toucher_toggle_apn_on : R.drawable.toucher_toggle_apn_off );
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		return mContext.getString( enabled ? R.string.toggle_apn_on : R.string.toggle_apn_off );
	}

}
