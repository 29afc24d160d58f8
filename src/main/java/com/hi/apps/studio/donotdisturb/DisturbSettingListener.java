/*
 * Reacts to preference changes for the DisturbSetting screen: a new start or end time checks
 * whether the schedule should switch do-not-disturb on or off right now, and a changed enable flag
 * keeps the on-screen toggle and the ringer in step with the stored value.
 */
package com.hi.apps.studio.donotdisturb;

import android.util.Log;

import com.hi.apps.studio.donotdisturb.listener.PreferenceChangeListener;

final class DisturbSettingListener extends PreferenceChangeListener {
	final DisturbSetting settings;

	DisturbSettingListener(DisturbSetting s) {
		super();
		settings = s;
	}

	@Override
	public void onSettingKeyChanged(String key) {
		if (DisturbConfig.TIME_START.equals(key) || DisturbConfig.TIME_END.equals(key)) {
			Log.i("disturb", "actionWhenChanged()----");
			// Reloaded so timeStart and timeEnd include the value just written before the window
			// is checked.
			settings.config.loadSettings(settings.mContext);
			if (!settings.config.enableMode && settings.config.timeSet && DisturbHelper.isInQuietHours(settings.config.timeStart, settings.config.timeEnd)) {
				Log.i("disturb", "cur time is InQuietHours ,so show the moon .");
				DisturbSetting.setSilentNotification(settings,settings.notificationManager,true);
				// saveDisturbState rewrites ENABLE_MODE, and that change is handled by the
				// ENABLE_MODE branch below.
				DisturbHelper.saveDisturbState(settings,true);
			}else if (settings.config.enableMode && settings.config.timeSet && !DisturbHelper.isInQuietHours(settings.config.timeStart, settings.config.timeEnd)) {
				Log.i("disturb", "cur time is not InQuietHours ,so hide the moon .");
				DisturbSetting.setSilentNotification(settings,settings.notificationManager,false);
				DisturbHelper.saveDisturbState(settings,false);
			}
		} else if (DisturbConfig.ENABLE_MODE.equals(key)) {
			settings.config.enableMode = settings.prefs.getBoolean(DisturbConfig.ENABLE_MODE, DisturbConfig.DEFAULT_ENABLE_MODE);
			// State is applied only when the stored flag differs from what the toggle shows.
			if (settings.manualControlTb.isChecked() != settings.config.enableMode) {
				settings.manualControlTb.setChecked(settings.config.enableMode);
				DisturbHelper.applyDisturbState(settings.mContext, settings.config.enableMode);
			}
		}
	}

}
