/*
 * Drives screen brightness as a four-step state toggle, where states 20, 100 and 255 are manual
 * levels and state 1 means automatic mode. The constructor maps the current system level onto a
 * step and then registers BrightnessObserver, which reapplies that mapping whenever
 * SCREEN_BRIGHTNESS changes. A tap advances the step, writes the mode and level to system settings
 * and pushes the level to ToucherManager. release unregisters the observer.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.hi.apps.studio.control.center.panel.toggle.StateToggle;
import com.hi.apps.studio.toucher.core.ToucherManager;
import com.icontrol.style.os.R;

public class BrightnessToggle  extends StateToggle 
{
	/**
	 * This field is created before the constructor body runs. Its Handler binds to the
	 * constructing thread's Looper, so change callbacks arrive on that thread.
	 */
	ContentObserver brightnessObserver = new BrightnessObserver( this, new Handler() );
	
	public BrightnessToggle(Context context) 
	{
		super(context);
		
		int brightness = 0;
		try 
		{
			brightness = Settings.System.getInt( mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS );
		} 
		catch (Settings.SettingNotFoundException e) 
		{
			e.printStackTrace();
		}
		applyBrightness( brightness );
		
		Uri uri = Settings.System.getUriFor( Settings.System.SCREEN_BRIGHTNESS );
		// Passing true also reports changes to URIs that descend from the brightness setting.
		mContext.getContentResolver().registerContentObserver( uri, true, brightnessObserver );
	}

	@Override
	public void openSettings() 
	{
	}
	
	@Override
	public String getStateLabel( int state )
	{
		return null;
	}
	
	@Override
	public String getStateDescription(int state) 
	{
		return mContext.getString( R.string.toggle_brightness );
	}
	
	void setBrightnessValue( int value )
	{
		try
		{
		 Settings.System.putInt( mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps a raw level onto a step: e.g. 150 gives 100, 255 and above give 255, and values below
	 * 100, also an unset 0, give 20.
	 */
	void applyBrightness( int brightness )
	{
		if( getBrightnessMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC )	
		{
			setState( 1 );
		}
		else if( brightness < 100 )
		{
			setState( 20 );
		}
		else if( brightness >= 100 && brightness < 255 )
		{
			setState( 100 );
		}
		else if( brightness >= 255 )
		{
			setState( 255 );
		}
	}
	
	void setBrightnessMode( int mode )
	{
		try
		{
			Settings.System.putInt( mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}	
	}
	
	/**
	 * A failed read returns 0, which equals SCREEN_BRIGHTNESS_MODE_MANUAL, so applyBrightness then
	 * maps the raw level instead of choosing auto.
	 */
	int getBrightnessMode()
	{
		int mode = 0;
		try 
		{
			mode = Settings.System.getInt( mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE );
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return mode;
	}

	@Override
	public int getState() 
	{
		return mState;
	}

	@Override
	public Drawable getStateDrawable(int state) 
	{
		int id = 0;
		
		switch( state )
		{
			case 1:
				id = R.drawable.touch_toggle_brightness_auto;
				break;
			case 20:
				id = R.drawable.touch_toggle_brightness_20;
				break;
			case 100:
				id = R.drawable.touch_toggle_brightness_100;
				break;
			case 255:
				id = R.drawable.touch_toggle_brightness_255;
				break;
		}
		return mContext.getResources().getDrawable( id );
	}

	@Override
	public void onClick() 
	{
		// Cycle order is 20, 100, 255, auto(1), then back to 20; any other state also gives 20.
		int brightness = 100;
		
		if( getState() == 20 )
			brightness = 100;
		else if( getState() == 100 )
			brightness = 255;
		else if( getState() == 255 )
			brightness = 1;
		else if( getState() == 1 )
			brightness = 20;
		else
			brightness = 20;
			
		setState( brightness );
		
		if( brightness == 1 )
		{
			setBrightnessMode( Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC );
		}
		else
		{
			// Mode is set to manual before the level is written. When the observer later reads the
			// new level, getBrightnessMode no longer reports automatic, so applyBrightness keeps
			// the chosen step instead of forcing 1.
			setBrightnessMode( Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL );
			setBrightnessValue( brightness );
			
			// The step is passed as a fraction of 255; for example, 100 gives about 0.39, 20 about
			// 0.08 and 255 gives 1.0.
			ToucherManager.getInstance().adjustBrightness( brightness / 255f );
		}
	}

	@Override
	public void release() 
	{
		mContext.getContentResolver().unregisterContentObserver( brightnessObserver );
	}
	
}
