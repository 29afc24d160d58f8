package com.hi.apps.studio.toucher.panel.device;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Re-reads screen brightness whenever the setting changes and maps it onto the toggle's state.
 */
class BrightnessObserver extends ContentObserver
{
	final BrightnessToggle brightnessToggle;
	
	BrightnessObserver( BrightnessToggle brightnessToggleIn, Handler handler )
	{
		super( handler );
		brightnessToggle = brightnessToggleIn;
	}
	
	@Override
	public void onChange( boolean selfChange )
	{
		super.onChange( selfChange );
		// If the setting cannot be read, 0 is applied, which gives the lowest step unless auto mode
		// is on.
		int brightness = 0;
		try 
		{
			brightness = Settings.System.getInt( brightnessToggle.mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS );
		} 
		catch (Settings.SettingNotFoundException e) 
		{
			e.printStackTrace();
		}
		
		brightnessToggle.applyBrightness( brightness );
	}
}
