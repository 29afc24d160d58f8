package com.hi.apps.studio.control.center.panel;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Applies every change to the music stream with flags 0, whether the change comes from the user or
 * from code.
 */
final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        final MusicPlayerPanel panel;
		
		VolumeSeekListener(MusicPlayerPanel panel)
		{
			this.panel = panel;
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			 panel.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
    }
