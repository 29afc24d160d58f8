package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

/**
 * Airplane mode tile; where the system refuses the write, the click opens the airplane mode
 * settings instead.
 */
public class AirplaneModeToggle extends OnOffToggle {

	private BroadcastReceiver airplaneReceiver = new AirplaneModeReceiver(this);

	public AirplaneModeToggle(Context context) {
		super(context);
		mContext.registerReceiver(airplaneReceiver, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
		setChecked(Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
	}

	@Override
	public Drawable getToggleDrawable(boolean checked) {
		String color = ThemeHelper.getCurrentTheme(mContext);
		if (checked)
			return mContext.getResources().getDrawable(color.equals("pink") ? R.drawable.airplane_pressed_pink : R.drawable.airplane_pressed);
		return ThemeHelper.getBackgroundDrawable(mContext, "airplane", color);
	}

	@Override
	public String getToggleText(boolean checked) {
		return null;
	}

	@Override
	public void applyChecked(boolean checked) {
		try {
			Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, checked ? 1 : 0);
		} catch (SecurityException e) {
			openSettings();
		}
	}

	@Override
	public String getStateMessage(boolean checked) {
		return mContext.getString(R.string.toggles_air_plane) + mContext.getString(checked ? R.string.open : R.string.close);
	}

	@Override
	public void openSettings() {
		Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public void recycle() {
		super.recycle();
		mContext.unregisterReceiver(airplaneReceiver);
	}

	@Override
	public void release() {
	}
}
