/*
 * Exposes the tables of ControlsDatabaseHelper through a content provider. Each operation first
 * turns the uri and selection into a ContentUriSpec, whose table, where and args fields are passed
 * straight to the SQLite call. Delete, update and insert notify observers of the uri only when a
 * row actually changed. Query cursors register on the request uri, so they receive those change
 * notices.
 */
package com.hi.apps.studio.control.center;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class ControlsProvider extends ContentProvider {
	private SQLiteOpenHelper databaseHelper;
	
	/**
	 * A missing notify parameter counts as true. For example, "?notify=false" suppresses the
	 * notice, while "?notify=true" or no parameter at all sends it.
	 */
	private void notifyUriChanged(Uri uri) {
		String value = uri.getQueryParameter("notify");
		if(value == null || "true".equals(value))
			getContext().getContentResolver().notifyChange(uri, null);
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		ContentUriSpec uriSpec = new ContentUriSpec(uri, selection, selectionArgs);
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		int count = database.delete(uriSpec.table, uriSpec.where, uriSpec.args);
		// A delete that matches no rows sends no notification; the same rule applies in update.
		if(count > 0)
			notifyUriChanged(uri);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		ContentUriSpec uriSpec = new ContentUriSpec(uri, null, null);
		// An empty where from the spec is reported with the directory MIME type; any other where
		// gets the item type, both suffixed with the resolved table name.
		if(TextUtils.isEmpty(uriSpec.where))
			return "vnd.android.cursor.dir/" + uriSpec.table;
		else
			return "vnd.android.cursor.item/" + uriSpec.table;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentUriSpec uriSpec = new ContentUriSpec(uri);
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		long id = database.insert(uriSpec.table, null, values);
		Uri insertedUri = null;
		// SQLiteDatabase.insert returns -1 on failure, so a failed insert returns null to the
		// caller and sends no notification.
		if(id > 0) {
			// The new row id is appended as a last path segment, e.g. id 5 adds "/5", and
			// observers are notified on that item uri rather than on the table uri.
			insertedUri = ContentUris.withAppendedId(uri, id);
			notifyUriChanged(insertedUri);
		}
		return insertedUri;
	}

	@Override
	public boolean onCreate() {
		// Only the helper is built here; the database itself is opened by getWritableDatabase
		// inside each operation.
		databaseHelper = new ControlsDatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		ContentUriSpec uriSpec = new ContentUriSpec(uri, selection, selectionArgs);
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(uriSpec.table);
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		Cursor cursor = qb.query(database, projection, uriSpec.where, uriSpec.args, null, null, sortOrder);
		// Registering on the request uri is what lets notifyChange from the write methods reach
		// cursors returned here.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		ContentUriSpec uriSpec = new ContentUriSpec(uri, selection, selectionArgs);
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		int count = database.update(uriSpec.table, values, uriSpec.where, uriSpec.args);
		if(count > 0)
			notifyUriChanged(uri);
		return count;
	}

}
