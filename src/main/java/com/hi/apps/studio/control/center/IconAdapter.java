/*
 * Supplies IconItem drawables to the icon gallery in IconSelectDialog. Each cell is inflated from
 * gridview_app_select_icon_item and shows the item's icon in its app_icon view.
 */
package com.hi.apps.studio.control.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.icontrol.style.os.R;

import java.util.ArrayList;

class IconAdapter extends BaseAdapter{
	LayoutInflater mInflater ;
	ArrayList icons;
	final ShowAppActivity activity;
	
	public IconAdapter(ShowAppActivity activityIn,Context context, ArrayList icons) {
		activity = activityIn;
		this.icons = icons;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		// A null icon list counts as empty, so the gallery shows nothing.
		return icons != null ? icons.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.icons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused here, so every call inflates a fresh cell.
		convertView = mInflater.inflate(R.layout.gridview_app_select_icon_item, null);
		ImageView iconImage = (ImageView)convertView.findViewById(R.id.app_icon);
		iconImage.setImageDrawable( ((IconItem)this.icons.get(position)).getIcon() );
		return convertView;
	}

}
