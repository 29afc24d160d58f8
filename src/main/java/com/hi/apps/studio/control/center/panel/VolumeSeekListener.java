package com.hi.apps.studio.control.center.panel;

import android.widget.SeekBar;

/**
 * Applies every change to stream 3 (music) with flags 0, whether the change comes from the user or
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
			 panel.mAudioManager.setStreamVolume(3, progress, 0);
			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
    }
