/*
 * Click listener that ties a ToggleWidget to its Toggle: each tap on the view is forwarded to the
 * toggle's click().
 */
package com.hi.apps.studio.toucher.panel.device;

import android.view.View;

import com.hi.apps.studio.control.center.panel.toggle.Toggle;

class ToggleClickListener implements View.OnClickListener
{
	final ToggleWidget widget;
	final Toggle toggle;
	
	ToggleClickListener( ToggleWidget widgetIn, Toggle toggleIn )
	{
		widget = widgetIn;
		toggle = toggleIn;
	}
	
	@Override
	public void onClick( View v )
	{
		toggle.click();
	}	
}
