package com.hi.apps.studio.control.center.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.apps.studio.control.center.widget.DragSortListView;
import com.icontrol.style.os.R;

import java.util.List;

/**
 * The toggle list: the first headerCount items are the visible toggles, then a divider row, then
 * the hidden ones. A drop moves the item, and the divider with it when the item crosses it, and
 * saves both orders.
 */
class ShortcutAdapter extends BaseAdapter implements DragSortListView.DropListener {

	final ShortcutToggleSettings settings;
	private final LayoutInflater inflater;
	private List items;
	private int headerCount;

	ShortcutAdapter(ShortcutToggleSettings thisSettings, Context context, List items) {
		settings = thisSettings;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	void setItems(List items) {
		this.items = items;
	}

	void setHeaderCount(int count) {
		headerCount = count;
	}

	int getHeaderCount() {
		return headerCount;
	}

	@Override
	public int getCount() {
		return items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		if (position == headerCount)
			return null;
		return items.get(position > headerCount ? position - 1 : position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == headerCount ? 1 : 0;
	}

	@Override
	public boolean isEnabled(int position) {
		return position != headerCount;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == headerCount) {
			return convertView != null ? convertView : inflater.inflate(R.layout.section_div, parent, false);
		}
		View view = convertView != null ? convertView : inflater.inflate(R.layout.hi_ctrl_draglist_item, parent, false);
		// ToggleItem holds the icon in order and the title in key (see createToggleItem).
		ToggleItem item = (ToggleItem) getItem(position);
		((ImageView) view.findViewById(R.id.toggle_icon)).setImageResource(item.getOrder());
		((TextView) view.findViewById(R.id.toggle_title)).setText(item.getKey());
		return view;
	}

	@Override
	public void drop(int from, int to) {
		if (from == headerCount || from == to)
			return;
		Object item = items.remove(from > headerCount ? from - 1 : from);
		if (from < headerCount && to >= headerCount)
			headerCount--;
		else if (from > headerCount && to <= headerCount)
			headerCount++;
		items.add(to > headerCount ? to - 1 : to, item);
		notifyDataSetChanged();
		settings.mHandler.obtainMessage(2, joinIds(0, headerCount)).sendToTarget();
		settings.mHandler.obtainMessage(4, joinIds(headerCount, items.size())).sendToTarget();
	}

	private String joinIds(int start, int end) {
		StringBuilder builder = new StringBuilder();
		for (int i = start; i < end; i++) {
			if (i > start)
				builder.append(",");
			builder.append(((ToggleItem) items.get(i)).getId());
		}
		return builder.toString();
	}
}
