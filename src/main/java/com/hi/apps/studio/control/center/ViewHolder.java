/*
 * Caches the name and icon views of one app_row row, so both list adapters fill recycled rows
 * without searching them again.
 */
package com.hi.apps.studio.control.center;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	public TextView nameView;
	public ImageView iconView;
	final ShowAppActivity activity;
	
	ViewHolder(ShowAppActivity activity){
		this.activity = activity;
	}
}
