package com.hi.apps.studio.toucher.panel.device;

import android.view.View;

import com.hi.apps.studio.control.center.panel.toggle.Toggle;

/**
 * Long press opens the toggle's settings and dismisses the panel.
 */
class ToggleLongClickListener implements View.OnLongClickListener
{
	final ToggleWidget widget;
	final Toggle toggle;
	
	ToggleLongClickListener( ToggleWidget widgetIn, Toggle toggleIn )
	{
		widget = widgetIn;
		toggle = toggleIn;
	}	
	
	@Override
	public boolean onLongClick( View v )
	{
		toggle.openSettingsAndDismiss();
		// The long press is consumed, so lifting the finger does not also click the toggle.
		return true;
	}

}
