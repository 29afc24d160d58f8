/*
 * Rebuilds the host TogglePanel's pages whenever the observed content changes. It uses the stored
 * "toggles_visible_order" value from the settings provider.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.hi.apps.studio.control.center.SettingsContract;

class ToggleOrderObserver extends ContentObserver{
	final TogglePanel host;
	ToggleOrderObserver(TogglePanel panel, Handler h){
		super(h);
		host = panel;
	}
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		ContentResolver resolver = host.mContext.getContentResolver();
		Cursor c = resolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[]{"toggles_visible_order"}, null);
		String order = "";
		// Only the first matching row is read.
		if(c != null && c.moveToNext()){
			order = c.getString(c.getColumnIndex("value"));
		}
		if(c != null){
			c.close();
		}
		// A missing row, null cursor or empty value leaves the current pages unchanged.
		if(!order.equals("")){
			host.buildPages(order);
		}
	}

}
