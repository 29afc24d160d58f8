/*
 * Action toggle that raises the voice-call stream volume by one step per tap and shows the system
 * volume panel. The image and label stay fixed, and settings requests open sound settings through
 * AudioToggle.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;

import com.icontrol.style.os.R;

public class VolumeUpToggle extends AudioToggle 
{
	public VolumeUpToggle(Context context) 
	{
		super(context);
	}

	@Override
	public Drawable getToggleDrawable( boolean checked )
	{		
		return mContext.getResources().getDrawable( R.drawable.touch_toggle_volume_up );
	}
	
	@Override
	public void performAction()
	{
		mAudioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI );
	}
	
	@Override
	public String getDescription() 
	{
		return mContext.getString( R.string.toggle_volume_up );
	}
}
