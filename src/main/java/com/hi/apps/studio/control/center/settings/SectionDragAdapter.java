/*
 * Adapter for a DragSortListView whose backing list has one extra, non-item row in it. List
 * positions and list indices differ by one past the divider: position p maps to index p below
 * headerCount and to p-1 above it. drop keeps that mapping, then refreshes the list and hands the
 * order to the subclass to persist.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hi.apps.studio.control.center.widget.DragSortListView;
import com.icontrol.style.os.R;

import java.util.List;

/**
 * A drag-sort list of two sections: the items before headerCount, a divider row at headerCount,
 * then the rest. A drop moves the item (and the divider with it when dividerMoves and the item
 * crosses it) and saves the order; subclasses bind a row, name an item's id and save the order.
 */
abstract class SectionDragAdapter extends BaseAdapter implements DragSortListView.DropListener {

	private final LayoutInflater inflater;
	private final boolean dividerMoves;
	List items;
	/**
	 * This is both the divider's position and the size of the first section; 0 puts every item
	 * below the divider.
	 */
	int headerCount;

	SectionDragAdapter(Context context, List items, boolean dividerMoves) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.dividerMoves = dividerMoves;
	}

	abstract void bindRow(View view, Object item);

	abstract int getId(Object item);

	abstract void saveOrder();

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
		// The divider is counted as one extra row, so an empty list still shows it.
		return items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		if (position == headerCount)
			return null;
		// Example with headerCount 2: positions 0 and 1 give items 0 and 1, position 2 is the
		// divider and position 3 gives item 2.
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
		bindRow(view, getItem(position));
		return view;
	}

	@Override
	public void drop(int from, int to) {
		// Dragging the divider itself, or dropping in place, changes nothing and saves nothing.
		if (from == headerCount || from == to)
			return;
		Object item = items.remove(from > headerCount ? from - 1 : from);
		if (dividerMoves) {
			// Example with headerCount 2: moving position 0 to 3 crosses the divider, headerCount
			// becomes 1, and the item is inserted at index 2, which is position 3, below the
			// divider.
			if (from < headerCount && to >= headerCount)
				headerCount--;
			else if (from > headerCount && to <= headerCount)
				headerCount++;
		}
		// The index uses the updated headerCount, so a target past the divider steps back one for
		// the divider row.
		items.add(to > headerCount ? to - 1 : to, item);
		notifyDataSetChanged();
		// The order is saved after every drop that moved something.
		saveOrder();
	}

	/**
	 * The indices are item indices, not list positions; start is inclusive and end exclusive.
	 */
	String joinIds(int start, int end) {
		StringBuilder builder = new StringBuilder();
		for (int i = start; i < end; i++) {
			if (i > start)
				builder.append(",");
			// For example, ids 3, 7 and 1 join to "3,7,1"; an empty range gives an empty string.
			builder.append(getId(items.get(i)));
		}
		return builder.toString();
	}
}
