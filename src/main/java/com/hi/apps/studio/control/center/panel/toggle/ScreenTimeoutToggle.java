/*
 * Cycles the screen-off timeout through six fixed values and shows the current one. The state is
 * the timeout in milliseconds. The constructor reads the system setting, snaps it to one of the
 * six values with setTimeout, and registers a content observer on that setting. onClick advances
 * to the next value and writes it back. getStateLabel and getStateDrawable map each value to a
 * label and a themed icon, and release unregisters the observer.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

public class ScreenTimeoutToggle extends StateToggle {

	/**
	 * The states are screen timeouts in milliseconds, from 15 seconds to 10 minutes. The value 0
	 * marks a state with no known timeout.
	 */
	private static final int TIMEOUT_UNKNOWN = 0;
	private static final int TIMEOUT_15 = 15000;
	private static final int TIMEOUT_30 = 30000;
	private static final int TIMEOUT_60 = 60000;
	private static final int TIMEOUT_120 = 120000;
	private static final int TIMEOUT_300 = 300000;
	private static final int TIMEOUT_600 = 600000;

	ContentObserver timeoutObserver;
	/**
	 * The theme name is read on the first getStateDrawable call and reused afterwards, so a later
	 * theme switch does not change this instance's icons.
	 */
	String mColor = null;

	public ScreenTimeoutToggle(Context context) {
		super(context);
		timeoutObserver = new TimeoutObserver(this, new Handler());
		// If the setting is missing, the exception is printed and timeout stays 0. setTimeout then
		// maps 0 to the 60-second state.
		int timeout = 0;
		try {
			timeout = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		setTimeout(timeout);
		Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT);
		// Passing true also delivers changes for URIs below this one.
		mContext.getContentResolver().registerContentObserver(uri, true, timeoutObserver);
	}

	@Override
	public String getStateLabel(int state) {
		String label = null;
		// TIMEOUT_UNKNOWN and any unlisted value return null. Each label is the prefix string
		// followed by the duration string.
		switch (state) {
		case TIMEOUT_UNKNOWN:
			break;
		case TIMEOUT_15:
			label = mContext.getString(R.string.screen_off_time) + mContext.getString(R.string.screen_off_time_second_15);
			break;
		case TIMEOUT_30:
			label = mContext.getString(R.string.screen_off_time) + mContext.getString(R.string.screen_off_time_second_30);
			break;
		case TIMEOUT_60:
			label = mContext.getString(R.string.screen_off_time) + mContext.getString(R.string.screen_off_time_second_60);
			break;
		case TIMEOUT_120:
			label = mContext.getString(R.string.screen_off_time) + mContext.getString(R.string.screen_off_time_second_120);
			break;
		case TIMEOUT_300:
			label = mContext.getString(R.string.screen_off_time) + mContext.getString(R.string.screen_off_time_second_300);
			break;
		case TIMEOUT_600:
			label = mContext.getString(R.string.screen_off_time) + mContext.getString(R.string.screen_off_time_second_600);
			break;
		}
		return label;
	}

	@Override
	public void openSettings() {
		Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public String getStateDescription(int state) {
		return null;
	}

	@Override
	public int getState() {
		return mState;
	}

	@Override
	public Drawable getStateDrawable(int state) {
		if (mColor == null)
			mColor = ThemeHelper.getCurrentTheme(mContext);
		int resid = 0;
		switch (state) {
		// Any unlisted state, including TIMEOUT_UNKNOWN, shows the 60-second icon, which matches
		// the state that setTimeout falls back to.
		default:
			resid = ThemeHelper.getDrawableId(mContext, "ezui_screen_on_time_60", mColor);
			break;
		case TIMEOUT_15:
			resid = ThemeHelper.getDrawableId(mContext, "ezui_screen_on_time_15", mColor);
			break;
		case TIMEOUT_30:
			resid = ThemeHelper.getDrawableId(mContext, "ezui_screen_on_time_30", mColor);
			break;
		case TIMEOUT_60:
			resid = ThemeHelper.getDrawableId(mContext, "ezui_screen_on_time_60", mColor);
			break;
		case TIMEOUT_120:
			resid = ThemeHelper.getDrawableId(mContext, "ezui_screen_on_time_120", mColor);
			break;
		case TIMEOUT_300:
			resid = ThemeHelper.getDrawableId(mContext, "ezui_screen_on_time_300", mColor);
			break;
		case TIMEOUT_600:
			resid = ThemeHelper.getDrawableId(mContext, "ezui_screen_on_time_600",mColor);
			break;
		}
		return mContext.getResources().getDrawable(resid);
	}

	// Cycles 15s -> 30s -> 1m -> 2m -> 5m -> 10m -> 15s
	@Override
	public void onClick() {
		// If the current state is none of the six values, state stays TIMEOUT_UNKNOWN and 0 is
		// stored and written. setTimeout and this method only ever set the six listed values.
		int state = TIMEOUT_UNKNOWN;
		if (getState() == TIMEOUT_15)
			state = TIMEOUT_30;
		else if (getState() == TIMEOUT_30)
			state = TIMEOUT_60;
		else if (getState() == TIMEOUT_60)
			state = TIMEOUT_120;
		else if (getState() == TIMEOUT_120)
			state = TIMEOUT_300;
		else if (getState() == TIMEOUT_300)
			state = TIMEOUT_600;
		else if (getState() == TIMEOUT_600)
			state = TIMEOUT_15;
		// The state is updated first so the view refreshes at once. The write then changes the
		// setting that timeoutObserver watches.
		setState(state);
		Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, state);
	}

	@Override
	public void release() {
		// Toggle.recycle calls this method, so recycling the toggle also unregisters the observer.
		mContext.getContentResolver().unregisterContentObserver(timeoutObserver);
	}

	void setTimeout(int timeout) {
		// Snaps any timeout down to the largest listed value not above it. For example, 45000
		// gives TIMEOUT_30 and 1800000 gives TIMEOUT_600. Anything under 15000, including 0 or a
		// negative value, gives TIMEOUT_60.
		if (timeout >= TIMEOUT_15 && timeout < TIMEOUT_30)
			setState(TIMEOUT_15);
		else if (timeout >= TIMEOUT_30 && timeout < TIMEOUT_60)
			setState(TIMEOUT_30);
		else if (timeout >= TIMEOUT_60 && timeout < TIMEOUT_120)
			setState(TIMEOUT_60);
		else if (timeout >= TIMEOUT_120 && timeout < TIMEOUT_300)
			setState(TIMEOUT_120);
		else if (timeout >= TIMEOUT_300 && timeout < TIMEOUT_600)
			setState(TIMEOUT_300);
		else if (timeout >= TIMEOUT_600)
			setState(TIMEOUT_600);
		else
			setState(TIMEOUT_60);
	}
}
