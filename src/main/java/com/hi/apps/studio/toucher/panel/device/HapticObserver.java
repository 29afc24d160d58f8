/*
 * Watches the haptic feedback setting for HapticToggle. On each change it rereads
 * HAPTIC_FEEDBACK_ENABLED, reading a missing value as 0 and any nonzero value as on, and passes
 * the result into the toggle with setChecked. Read errors are only printed.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

class HapticObserver extends ContentObserver 
{
	final HapticToggle hapticToggle;
	HapticObserver( HapticToggle hapticToggleIn, Handler handler ) 
	{
		super( handler );
		hapticToggle = hapticToggleIn;
	}

	@Override
	public void onChange( boolean selfChange ) 
	{
		super.onChange(selfChange);
		try
		{
			boolean isOn =	Settings.System.getInt(
					hapticToggle.mContext.getContentResolver(),
					Settings.System.HAPTIC_FEEDBACK_ENABLED, 0 ) != 0;
			hapticToggle.setChecked( isOn );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}	
}
