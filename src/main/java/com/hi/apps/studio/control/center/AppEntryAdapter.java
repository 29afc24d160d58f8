/*
 * Adapts a list of AppEntry records into list rows for ShowAppActivity. Each row is inflated from
 * the app_row layout and shows the entry's name and its icon resource id. Views found in a new row
 * are cached in a ViewHolder stored as the row's tag, so a recycled row is only refilled and never
 * searched again.
 */
package com.hi.apps.studio.control.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.icontrol.style.os.R;

import java.util.ArrayList;

public class AppEntryAdapter extends BaseAdapter {
	ArrayList entries = new ArrayList();
	final ShowAppActivity activity;
	
	public AppEntryAdapter(ShowAppActivity activityIn,ArrayList entries) {
		activity = activityIn;
		
		// Keeps the caller's list itself rather than a copy, so later changes to that list show up
		// on the next getCount or getView.
		this.entries = entries;
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return entries.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AppEntry item = (AppEntry)this.entries.get(position);
		ViewHolder holder;
        // A null convertView means the list has no row to recycle, so one is inflated and its
        // child views are looked up once.
        if (convertView == null) {
            holder = new ViewHolder(activity);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.app_row, null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.appName);
            convertView.setTag(holder);
            // The row height comes from the app_row_height dimension, and the int cast drops any
            // fraction of a pixel.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,(int)activity.mContext.getResources().getDimension(R.dimen.app_row_height)));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // These null checks let a layout without an appName or icon view still produce a row
        // instead of throwing.
        if (holder.nameView != null) {
            holder.nameView.setText(item.mName);
        }
        if (holder.iconView != null) {
            holder.iconView.setImageResource(item.mIconId);
        }
        return convertView;
	}

}
