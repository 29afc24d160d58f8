/*
 * Binds an on/off toggle to the master auto-sync switch for accounts. The constructor seeds the
 * checked state from ContentResolver, applyChecked writes the switch back, and openSettings opens
 * the sync settings screen.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.hi.apps.studio.control.center.panel.toggle.OnOffToggle;
import com.icontrol.style.os.R;

public class AutoSyncToggle extends OnOffToggle 
{	
	public AutoSyncToggle( Context context )
	{
		super(context);		
		// The switch is read once here; this class registers no listener for later changes to it.
		setChecked( ContentResolver.getMasterSyncAutomatically() );
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{
		return mContext.getResources().getDrawable( enabled ? R.drawable.touch_toggle_auto_sync_on : R.drawable.touch_toggle_auto_sync_off );
	}

	@Override
	public void openSettings() 
	{
		Intent i = new Intent(Settings.ACTION_SYNC_SETTINGS);	
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity( i );		
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		// The label is the same whether sync is on or off.
		return mContext.getString( R.string.toggle_auto_sync );
	}

	@Override
	public void applyChecked(boolean isOn) 
	{
		ContentResolver.setMasterSyncAutomatically( isOn );
	}

	@Override
	public String getStateMessage(boolean isOn) 
	{
		return null;
	}

	@Override
	public void release() 
	{
		
	}
}
