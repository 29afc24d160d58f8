package com.hi.apps.studio.control.center.panel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Moves the volume bar when the music stream volume is changed elsewhere.
 */
final class VolumeReceiver extends BroadcastReceiver {

	final MusicPlayerPanel panel;

	VolumeReceiver(MusicPlayerPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC) == AudioManager.STREAM_MUSIC) {
			panel.volumeSeekBar.setProgress(panel.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}
}
