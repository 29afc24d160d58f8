package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

/**
 * Rotation lock tile; checked means the accelerometer rotation is off.
 */
public class AutoRotateToggle extends OnOffToggle {

	ContentObserver rotateObserver = new AutoRotateObserver(this, new Handler());

	public AutoRotateToggle(Context context) {
		super(context);
		mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false,
				rotateObserver);
		setChecked(Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0);
	}

	@Override
	public Drawable getToggleDrawable(boolean checked) {
		String color = ThemeHelper.getCurrentTheme(mContext);
		if (checked)
			return mContext.getResources().getDrawable(color.equals("pink") ? R.drawable.configuration_pressed_pink : R.drawable.configuration_pressed);
		return ThemeHelper.getBackgroundDrawable(mContext, "configuration", color);
	}

	@Override
	public String getToggleText(boolean checked) {
		return null;
	}

	@Override
	public void applyChecked(boolean checked) {
		Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, checked ? 0 : 1);
	}

	@Override
	public String getStateMessage(boolean checked) {
		return mContext.getString(R.string.toggles_rotation) + mContext.getString(checked ? R.string.open : R.string.close);
	}

	@Override
	public void openSettings() {
		Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public void release() {
		mContext.getContentResolver().unregisterContentObserver(rotateObserver);
	}
}
