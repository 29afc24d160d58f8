/*
 * A button that shows one Toggle. setToggle moves the data-set observer from the old toggle to the
 * new one, installs click and long-click listeners, and redraws. Each later change notice from the
 * toggle calls refresh again.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;

import com.hi.apps.studio.control.center.panel.toggle.Toggle;
import com.hi.apps.studio.toucher.widget.TypefaceButton;

public class ToggleWidget extends TypefaceButton 
{	
	Toggle toggle;
	DataSetObserver dataObserver = new ToggleDataSetObserver( this );
	
	public ToggleWidget( Context context )
	{
		super( context );
		setClickable( true );
	}
	
	public ToggleWidget( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		setClickable( true );
	}	
	
	public void setToggle(Toggle toggleIn)
	{				
		// The old toggle is detached first so its changes stop redrawing this widget.
		if( toggle != null )
			toggle.unregisterDataSetObserver( dataObserver );
		toggle = toggleIn;
		if( toggle != null )
		{
			toggle.registerDataSetObserver( dataObserver );
		}
		// The listeners are replaced even when toggleIn is null.
		setOnClickListener( new ToggleClickListener( this, toggle ) );
		setOnLongClickListener( new ToggleLongClickListener( this, toggle ) );
		
		refresh();
	}
	
	void refresh()
	{
		if( toggle != null )
		{
			setCompoundDrawablesWithIntrinsicBounds(null, toggle.getDrawable(), null, null);

			// A null description leaves the current text as it is, and only the icon is updated.
			if(toggle.getDescription() != null ){
				Log.d("Touhcer", "toggle text: "
						+toggle.getDescription());
				setText( toggle.getDescription() );
			}
		}
	}	
}
