package com.hi.apps.studio.control.center.panel.notification;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.CallLog;
import android.text.format.Formatter;

import com.icontrol.style.os.R;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Shows one phone-state value under its name and keeps it current: battery from its broadcast,
 * SMS and calls from their providers, memory, storage and CPU every few seconds.
 */
class PhoneStateItem extends NotificationBaseItem implements Runnable {

	static final int MEMORY = 0;
	static final int BATTERY = 1;
	static final int STORAGE = 2;
	static final int CPU = 3;
	static final int UNREAD_SMS = 4;
	static final int MISSED_CALLS = 5;

	static final Uri SMS_URI = Uri.parse("content://sms");
	static final long REFRESH_DELAY = 5000L;

	final int id;
	final Handler mHandler = new Handler();
	BroadcastReceiver batteryReceiver;
	ContentObserver observer;
	long lastCpuTotal;
	long lastCpuIdle;

	PhoneStateItem(Context context, int itemId) {
		super(context);
		id = itemId;
		int[] titles = { R.string.notification_settings_memory, R.string.notification_settings_battery,
				R.string.notification_settings_storage, R.string.notification_settings_CPU,
				R.string.notification_settings_sms, R.string.notification_settings_misscall };
		mView.setTitle(context.getString(titles[id]));
		switch (id) {
			case BATTERY:
				batteryReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context c, Intent intent) {
						showBattery(intent);
					}
				};
				showBattery(context.registerReceiver(batteryReceiver,
						new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
				break;
			case UNREAD_SMS:
			case MISSED_CALLS:
				observer = new ContentObserver(mHandler) {
					@Override
					public void onChange(boolean selfChange) {
						run();
					}
				};
				try {
					context.getContentResolver().registerContentObserver(
							id == UNREAD_SMS ? SMS_URI : CallLog.Calls.CONTENT_URI, true, observer);
				} catch (Exception e) {
				}
				run();
				break;
			default:
				run();
		}
	}

	void showBattery(Intent intent) {
		if (intent == null)
			return;
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		mView.setValue(level * 100 / scale + "%");
	}

	/** Reads the value again; the polled values schedule their next read. */
	@Override
	public void run() {
		switch (id) {
			case MEMORY:
				ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
				((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
				mView.setValue(Formatter.formatShortFileSize(mContext, info.availMem));
				break;
			case STORAGE:
				StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
				mView.setValue(Formatter.formatShortFileSize(mContext, stat.getAvailableBytes()));
				break;
			case CPU:
				mView.setValue(readCpuUsage());
				break;
			case UNREAD_SMS:
				mView.setValue(String.valueOf(count(Uri.withAppendedPath(SMS_URI, "inbox"), "read = 0", null)));
				return;
			case MISSED_CALLS:
				mView.setValue(String.valueOf(count(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + " = ? AND "
						+ CallLog.Calls.NEW + " = 1", new String[] { String.valueOf(CallLog.Calls.MISSED_TYPE) })));
				return;
		}
		mHandler.postDelayed(this, REFRESH_DELAY);
	}

	/** Busy share of all CPU time since the previous read (since boot on the first), from /proc/stat. */
	String readCpuUsage() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
			String[] fields = reader.readLine().trim().split("\\s+");
			reader.close();
			long total = 0;
			for (int i = 1; i < fields.length; i++)
				total += Long.parseLong(fields[i]);
			long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
			long busy = (total - lastCpuTotal) - (idle - lastCpuIdle);
			long span = total - lastCpuTotal;
			lastCpuTotal = total;
			lastCpuIdle = idle;
			return (span > 0 ? busy * 100 / span : 0) + "%";
		} catch (Exception e) {
			return "--";
		}
	}

	int count(Uri uri, String selection, String[] args) {
		Cursor c = null;
		try {
			c = mContext.getContentResolver().query(uri, null, selection, args, null);
			return c == null ? 0 : c.getCount();
		} catch (Exception e) {
			return 0;
		} finally {
			if (c != null)
				c.close();
		}
	}

	@Override
	public void recycle() {
		mHandler.removeCallbacks(this);
		if (batteryReceiver != null)
			mContext.unregisterReceiver(batteryReceiver);
		if (observer != null)
			mContext.getContentResolver().unregisterContentObserver(observer);
	}
}
