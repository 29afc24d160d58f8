/*
 * Treats the silent and vibrate ringer modes as checked and normal mode as unchecked. The
 * constructor stores the audio service, registers a receiver for ringer-mode broadcasts, and then
 * syncs the checked state. syncFromRingerMode reads the mode back. applyChecked picks vibrate or
 * silent from the vibrate-when-ringing preference when muting, and restores normal mode when
 * unmuting.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.utils.DebugLog;
import com.icontrol.style.os.R;

public class RingerModeToggle extends OnOffToggle {

	/**
	 * The field is static, so all instances share it and each constructor overwrites it. It must
	 * be assigned before syncFromRingerMode or applyChecked runs.
	 */
	public static AudioManager mAudioManager = null;
	private BroadcastReceiver muteReceiver = new MuteReceiver(this);
	/**
	 * Build.VERSION.SDK holds the API level as a string. It is parsed once here for the version
	 * check in applyChecked.
	 */
	int sdkVersion = Integer.parseInt(Build.VERSION.SDK);

	public RingerModeToggle(Context context) {
		super(context);
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		IntentFilter filter = new IntentFilter();
		filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		mContext.registerReceiver(muteReceiver, filter);
		// Runs after mAudioManager is assigned, because the sync reads the mode through it.
		syncFromRingerMode();
	}

	@Override
	public Drawable getToggleDrawable(boolean checked) {
		String color = ThemeHelper.getCurrentTheme(mContext);
		Drawable drawable = null;
		if (color.equals("default")) {
			drawable = mContext.getResources().getDrawable(checked ? R.drawable.mute_pressed : R.drawable.mute_bg);
		} else if (color.equals("pink")) {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.mute_pressed_pink);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "mute", color);
			}
		} else {
			if (checked) {
				drawable = mContext.getResources().getDrawable(R.drawable.mute_pressed);
			} else {
				drawable = ThemeHelper.getBackgroundDrawable(mContext, "mute", color);
			}
		}
		return drawable;
	}

	@Override
	public void openSettings() {
		Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public String getToggleText(boolean checked) {
		return null;
	}

	public void syncFromRingerMode() {
		final int ringerMode = mAudioManager.getRingerMode();
		// A mode other than the three listed leaves the checked state unchanged.
		switch (ringerMode) {
		case AudioManager.RINGER_MODE_SILENT:
		case AudioManager.RINGER_MODE_VIBRATE:
			setChecked(true);
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			setChecked(false);
			break;
		}
	}

	@Override
	public void release() {
	}

	@Override
	public void applyChecked(boolean enable) {
		DebugLog.logDebug("Mute onChecked isChecked: " + enable, false);
		if (enable) {
			// On API 16 and later, the vibrate choice comes from the VIBRATE_WHEN_RINGING system
			// setting. Older releases ask the audio manager for the ringer vibrate setting
			// instead.
			if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
				try {
					// A missing setting reads as 0, so the ringer goes silent.
					int vibrateWhenRinging = Settings.System.getInt(mContext.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0);
					DebugLog.logDebug("onChecked isVibrateOn : " + vibrateWhenRinging, false);
					// For example, a setting of 1 selects vibrate, while 0 or any other value
					// selects silent.
					if (vibrateWhenRinging == 1) {
						mAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
					} else {
						mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				boolean isVibrateOn = mAudioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ON;
				if (isVibrateOn) {
					mAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
				} else {
					mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				}
			}

		} else {
			// Unchecking always returns to normal mode, whether silent or vibrate was in effect.
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}
	}

	@Override
	public String getStateMessage(boolean isChecked) {
		return isChecked ? mContext.getString(R.string.mute) + mContext.getString(R.string.open) : mContext.getString(R.string.mute)
				+ mContext.getString(R.string.close);
	}

	@Override
	public void recycle() {
		super.recycle();
		// Removes the ringer-mode receiver after super.recycle has run release.
		mContext.unregisterReceiver(muteReceiver);
	}
}
