/*
 * Binds an on/off toggle to the system haptic feedback setting in both directions. applyChecked
 * writes 1 or 0, and a HapticObserver registered at construction copies changes made elsewhere
 * back through setChecked. The constructor also seeds the checked state once, and release
 * unregisters the observer.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.hi.apps.studio.control.center.panel.toggle.OnOffToggle;
import com.icontrol.style.os.R;

public class HapticToggle extends OnOffToggle 
{
	ContentObserver hapticObserver;
	
	public HapticToggle( Context context )
	{
		super( context );
		
		hapticObserver = new HapticObserver( this, new Handler() );
		Uri uri = Settings.System.getUriFor( Settings.System.HAPTIC_FEEDBACK_ENABLED );
		// Passing false limits notifications to this exact setting URI and leaves out its
		// descendants.
		mContext.getContentResolver().registerContentObserver( uri, false, hapticObserver );
		
		try
		{
			// The default of 0 makes a missing setting read as off.
			final boolean isOn = Settings.System.getInt(
					mContext.getContentResolver(),	Settings.System.HAPTIC_FEEDBACK_ENABLED, 0 ) != 0;
			setChecked( isOn );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{
		return mContext.getResources().getDrawable( enabled ? R.drawable.touch_toggle_haptic_feedback_on : R.drawable.touch_toggle_haptic_feedback_off );
	}

	@Override
	public void openSettings() 
	{
		Intent i = new Intent(Settings.ACTION_SOUND_SETTINGS);	
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity( i );			
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		 return mContext.getString( R.string.toggle_haptic );
	}

	@Override
	public void applyChecked(boolean isOn) 
	{
		// Writing the setting also notifies hapticObserver, which rereads it and calls setChecked
		// with the value just written.
		Settings.System.putInt( mContext.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, isOn ? 1 : 0 );
	}

	@Override
	public String getStateMessage(boolean isOn) 
	{
		return null;
	}

	@Override
	public void release() 
	{
		mContext.getContentResolver().unregisterContentObserver( hapticObserver );
	}
}
