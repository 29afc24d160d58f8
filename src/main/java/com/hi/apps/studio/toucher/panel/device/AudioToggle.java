/*
 * Shared base for the volume action toggles. It fetches the AudioManager once at construction into
 * mAudioManager for the subclasses' performAction, and a settings request opens the system sound
 * settings.
 */
package com.hi.apps.studio.toucher.panel.device;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.hi.apps.studio.control.center.panel.toggle.ActionToggle;

public abstract class AudioToggle extends ActionToggle {
	
	protected AudioManager mAudioManager;
	
	public AudioToggle(Context context) {
		super(context);
		mAudioManager = (AudioManager) mContext.getSystemService( Context.AUDIO_SERVICE );
	}
	
	@Override
	public void openSettings() {
		Intent i = new Intent( android.provider.Settings.ACTION_SOUND_SETTINGS );
		// The new-task flag lets startActivity run from a context that is not an Activity.
		i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		mContext.startActivity( i );
	}

	@Override
	public void release() 
	{
	}

}
