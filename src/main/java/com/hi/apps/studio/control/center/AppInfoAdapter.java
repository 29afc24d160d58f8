/*
 * Adapts a list of AppInfo objects into list rows for ShowAppActivity, showing each item's label
 * and its drawable icon. Rows come from the app_row layout, and a ViewHolder kept in the row's tag
 * caches the name and icon views. A recycled row is only refilled, not searched again.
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

public class AppInfoAdapter extends BaseAdapter {
	ArrayList items = new ArrayList();
	final ShowAppActivity activity;
	Context context;

	public AppInfoAdapter(ShowAppActivity activityIn,ArrayList items) {
		activity = activityIn;
		
		this.context = context;
		// Copies the caller's elements one by one into this adapter's own list, so later changes
		// to the caller's list do not reach the adapter. An empty input simply gives zero rows.
		this.items.clear();
		for(int i=0;i<items.size();i++){
			this.items.add(items.get(i));
		}
		
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AppInfo item = (AppInfo)this.items.get(position);
		ViewHolder holder;
        // With no row to recycle, a new row is inflated and sized to the app_row_height dimension;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder(activity);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.app_row, null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.appName);
            convertView.setTag(holder);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,(int)activity.mContext.getResources().getDimension(R.dimen.app_row_height)));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        if (holder.nameView != null) {
            holder.nameView.setText(item.label);
        }
        if (holder.iconView != null) {
            // Uses the item's Drawable directly, unlike AppEntryAdapter, which sets a resource id.
            holder.iconView.setImageDrawable(item.icon);
        }
        return convertView;
	}

}
