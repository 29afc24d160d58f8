package com.hi.apps.studio.control.center.panel;

import android.media.AudioManager;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Moves the volume bar to the top of the music stream. The change listener then
 * applies it.
 */
class MaxVolumeClickListener implements OnClickListener
    {
		final MusicPlayerPanel panel;
		
		MaxVolumeClickListener(MusicPlayerPanel panel)
		{
			this.panel = panel;
		}
		
		@Override
		public void onClick(View view) {
			panel.volumeSeekBar.setProgress(panel.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		}
    }
