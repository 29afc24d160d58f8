/*
 * Vibrate tile bound to the system ringer. The constructor registers VibrateModeReceiver and then
 * reads the current mode. A click, handled by OnOffToggle, flips the state and sets the ringer.
 * The receiver then reports the resulting mode back through setChecked. recycle undoes the
 * registration made in the constructor, so each instance should be recycled once.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

/**
 * Vibrate tile; checked means the ringer is in vibrate mode, unchecking restores the normal
 * ringer.
 */
public class VibrateModeToggle extends OnOffToggle {

	AudioManager audioManager;
	private BroadcastReceiver vibrateReceiver = new VibrateModeReceiver(this);

	public VibrateModeToggle(Context context) {
		super(context);
		audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		// The receiver is registered before the first read, so a mode change right after
		// construction still reaches the tile.
		mContext.registerReceiver(vibrateReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
		setChecked(audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE);
	}

	@Override
	public Drawable getToggleDrawable(boolean checked) {
		String color = ThemeHelper.getCurrentTheme(mContext);
		// Only the pressed art has a pink variant chosen here; the unchecked art comes from
		// ThemeHelper for any theme.
		if (checked)
			return mContext.getResources().getDrawable(color.equals("pink") ? R.drawable.vabrite_pressed_pink : R.drawable.vabrite_pressed);
		return ThemeHelper.getBackgroundDrawable(mContext, "vabrite", color);
	}

	@Override
	public String getToggleText(boolean checked) {
		return null;
	}

	@Override
	public void applyChecked(boolean checked) {
		// Unchecking always sets normal ringing, even when the ringer was silent before vibrate
		// was set.
		audioManager.setRingerMode(checked ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_NORMAL);
	}

	@Override
	public String getStateMessage(boolean checked) {
		// The label and the open or close word are joined directly, with no separator added here.
		return mContext.getString(R.string.toggles_vibration) + mContext.getString(checked ? R.string.open : R.string.close);
	}

	@Override
	public void openSettings() {
		Intent intent = new Intent(android.provider.Settings.ACTION_SOUND_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public void recycle() {
		super.recycle();
		// A second recycle would make unregisterReceiver throw, since the receiver is already
		// removed.
		mContext.unregisterReceiver(vibrateReceiver);
	}

	/**
	 * Nothing to release here; the receiver is handled in recycle.
	 */
	@Override
	public void release() {
	}
}
