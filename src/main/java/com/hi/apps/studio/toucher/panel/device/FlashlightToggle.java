/*
 * Turns the camera flash into a torch as an on/off toggle. applyChecked(true) goes through
 * turnOnFlash to startTorch, which opens the camera if none is held, starts the preview and sets
 * torch flash mode. applyChecked(false) calls off, which sets flash mode off, releases the camera
 * and clears the field.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;

import com.hi.apps.studio.control.center.device.DeviceInfo;
import com.hi.apps.studio.control.center.panel.toggle.OnOffToggle;
import com.icontrol.style.os.R;

public class FlashlightToggle extends OnOffToggle
{
	/**
	 * Holds the camera between startTorch and off; null means no camera is open, so the next start
	 * opens one.
	 */
	Camera camera;
	Camera.Parameters cameraParams;
	
	public FlashlightToggle( Context context ) 
	{
		super( context );
	}

	@Override
	public void release() 
	{
	}

	void startTorch()
	{
        try
        {
        	if (camera == null)
            {
        		camera = Camera.open();
            }	
        	
        	cameraParams = camera.getParameters();            
            
            if( camera != null  )
            {
            	camera.startPreview();
            	cameraParams.setFlashMode( Camera.Parameters.FLASH_MODE_TORCH );
            	camera.setParameters( cameraParams );
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On failure the camera is released and cleared, so the next startTorch() opens it
			// again.
			if (camera != null)
			{
				camera.release();
				camera = null;
			}
		}		
	}
	
	void turnOnFlash()
	{
		// A device-specific step runs first when DeviceInfo reports that model, and the torch is
		// started in every case.
		if( DeviceInfo.isNexusS() )
		{
			prepareFlash();
		}
		
    	startTorch();
	}
	
	void prepareFlash()
	{
	}

	@Override
	public Drawable getToggleDrawable(boolean enabled) 
	{
		return mContext.getResources().getDrawable( enabled ? R.drawable.touch_toggle_flash_light_on : R.drawable.touch_toggle_flash_light_off );
	}

	@Override
	public void openSettings() 
	{
	}

	@Override
	public String getToggleText(boolean enabled) 
	{
		return mContext.getString( enabled ? R.string.toggle_flash_light_on : R.string.toggle_flash_light_off );
	}

	@Override
	public void applyChecked(boolean isOn) 
	{
		if(isOn)
		{
			turnOnFlash();
		}
		else
		{
			off();
		}
	}

	@Override
	public String getStateMessage(boolean isOn) 
	{
		return null;
	}
	
	void off()
	{
        try
        {
        	cameraParams.setFlashMode( Camera.Parameters.FLASH_MODE_OFF );
        	camera.setParameters( cameraParams );
        	// Releasing hands the camera back to the system. Any exception in this block is
        	// swallowed without logging.
        	camera.release();
	        camera = null;
		}
        catch (Exception e) 
        {
		}
	}
}
