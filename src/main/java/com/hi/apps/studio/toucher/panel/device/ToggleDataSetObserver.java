/*
 * Redraws a ToggleWidget whenever its Toggle reports a data change; invalidation is ignored.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.database.DataSetObserver;

class ToggleDataSetObserver extends DataSetObserver
{
	final ToggleWidget widget;

	ToggleDataSetObserver( ToggleWidget widgetIn )
	{
		widget = widgetIn;
	}

	@Override
	public void onChanged() 
	{
		widget.refresh();
	}

	@Override
	public void onInvalidated() 
	{
	}
}
