/*
 * Each ACTION_TIME_TICK broadcast runs checkQuietHours against the cached DisturbConfig, and any
 * preference change reloads that config before the next tick. A start intent carrying
 * boot_complete_key works out the state from enableMode or the quiet-hours window and applies it.
 * onCreate registers the receiver and the listener, and onDestroy unregisters both.
 */
package com.hi.apps.studio.donotdisturb.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.hi.apps.studio.donotdisturb.DisturbConfig;
import com.hi.apps.studio.donotdisturb.DisturbHelper;
import com.hi.apps.studio.donotdisturb.DisturbSetting;
import com.hi.apps.studio.donotdisturb.listener.PreferenceChangeListener;

/**
 * Keeps the quiet hours working while no screen is open: each minute, while time_set is on, it
 * switches do-not-disturb on at time_start and off at time_end; after boot it restores the state.
 */
public class DisturbService extends Service {

	private DisturbConfig config;
	private SharedPreferences prefs;
	private NotificationManager notificationManager;

	private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			checkQuietHours();
		}
	};

	private final PreferenceChangeListener prefsListener = new PreferenceChangeListener() {
		@Override
		public void onSettingKeyChanged(String key) {
			// Any key reloads the whole configuration, so the next minute's check uses the new
			// times.
			config.loadSettings(DisturbService.this);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		config = new DisturbConfig();
		config.loadSettings(this);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The listener is kept in a field because shared preferences hold their listeners only
		// weakly.
		prefs = getSharedPreferences(getPackageName(), Context.MODE_MULTI_PROCESS);
		prefs.registerOnSharedPreferenceChangeListener(prefsListener);
		registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getBooleanExtra("boot_complete_key", false)) {
			config.loadSettings(this);
			// The service goes silent when the manual mode is on, or when the schedule is on and
			// the present time falls in the window.
			boolean silent = config.enableMode
					|| config.timeSet && DisturbHelper.isInQuietHours(config.timeStart, config.timeEnd);
			Log.i("disturb", "DisturbService restores the state after boot: " + silent);
			updateDisturbState(silent);
		}
		// START_STICKY has the system recreate the service after it is killed, with a null intent,
		// which the check above skips.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(timeTickReceiver);
		prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
	}

	private void checkQuietHours() {
		if (!config.timeSet) {
			return;
		}
		// Only the starting or ending condition changes anything; every other tick leaves the
		// state as it is.
		if (DisturbHelper.isQuietHoursStarting(config.timeStart, config.timeEnd)) {
			updateDisturbState(true);
		} else if (DisturbHelper.isQuietHoursEnding(config.timeStart, config.timeEnd)) {
			updateDisturbState(false);
		}
	}

	private void updateDisturbState(boolean newState) {
		// Applies the notification setting first, then stores the new state.
		DisturbSetting.setSilentNotification(this, notificationManager, newState);
		DisturbHelper.saveDisturbState(this, newState);
	}
}
