/*
 * List adapter over the activity's items list. It reads each item through the activity instead of
 * keeping its own copy. It reuses row views through a QandAItemHolder kept as the view's tag. When
 * asked, it flips an item's expanded flag and redraws the list.
 */
package com.hi.apps.studio.control.center.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.icontrol.style.os.R;

class QandAAdapter extends BaseAdapter {
	final QandAActivity activity;
	private Context mContext;

	public QandAAdapter(QandAActivity qandAActivity, Context context) {
		activity = qandAActivity;
		mContext = context;
	}

	/**
	 * Flipping the flag on the shared item and calling notifyDataSetChanged makes the list call
	 * getView again, and the rebind then shows or hides the answer.
	 */
	public void toggleItem(int position) {
		activity.items.get(position).expanded = !activity.items
				.get(position).expanded;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are inflated and their views looked up once; recycled rows reuse the holder
		// from the tag, and every row is rebound from the item's data on each call.
		if (convertView == null) {
			QandAItemHolder holder = new QandAItemHolder(activity);
			convertView = LinearLayout.inflate(mContext,
					R.layout.qanda_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.qanda_item_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.qanda_item_content);
			holder.arrowRight = (ImageView)convertView.findViewById(R.id.title_indict);
			holder.arrowDown = (ImageView)convertView.findViewById(R.id.title_indict_down);
			
			convertView.setTag(holder);
		}
		QandAItemHolder holder = (QandAItemHolder) convertView.getTag();
		holder.setTitle(activity.items.get(position).title);
		holder.setContent(activity.items.get(position).content);
		holder.setExpanded(activity.items.get(position).expanded);
		return convertView;
	}
}
