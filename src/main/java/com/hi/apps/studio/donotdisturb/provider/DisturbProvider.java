/*
 * Exposes the do-not-disturb enabled flag through a ContentProvider: getType returns the current
 * flag as "true" or "false" instead of a MIME type, and update stores a new flag and applies it.
 * Query, insert and delete do nothing and return null or 0.
 */
package com.hi.apps.studio.donotdisturb.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.hi.apps.studio.donotdisturb.DisturbConfig;
import com.hi.apps.studio.donotdisturb.DisturbHelper;

public class DisturbProvider extends ContentProvider {
	private SharedPreferences prefs;
	private Context mContext;
	private boolean enableMode;

	@Override
	public boolean onCreate() {
		mContext = getContext();
		prefs = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_MULTI_PROCESS);
		loadEnableMode();
		return false;
	}
	
	private void loadEnableMode(){
		this.enableMode = prefs.getBoolean(DisturbConfig.ENABLE_MODE, DisturbConfig.DEFAULT_ENABLE_MODE);
	}
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}
	@Override
	public String getType(Uri uri) {
		// Reloaded on each call because saveDisturbState and the receivers write the same
		// preferences without going through this provider.
		loadEnableMode();
		return String.valueOf(this.enableMode);
	}
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// values must hold enable_mode; getAsBoolean returns null when it is missing, and unboxing
		// that null throws.
		this.enableMode = values.getAsBoolean("enable_mode");
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(DisturbConfig.ENABLE_MODE, this.enableMode);
		edit.commit();
		
		DisturbHelper.applyDisturbState(mContext, this.enableMode);
		return 0;
	}

}
