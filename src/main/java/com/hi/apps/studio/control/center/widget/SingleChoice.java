/*
 * Shows its ChoiceAdapter's views as a list in which one item is selected at a time, optionally
 * separated by divider images. Each item gets a ChoiceClickListener with its index, and selectItem
 * moves the selection and notifies the ChoiceListener. Dividers sit before, between and after the
 * items, so item lookups and counts convert between item indices and child positions. Any code
 * that adds children must keep that layout.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.icontrol.style.os.R;

public class SingleChoice extends LinearLayout {

	Drawable divider;
	int dividerSize;

	ChoiceAdapter adapter;
	int selectedIndex;

	ChoiceListener selectListener;

	private DataSetObserver observer = new ChoiceObserver(this);

	public SingleChoice(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.HiSingleChoiceStyle);
	}

	public SingleChoice(Context context, AttributeSet attrs, int style) {
		super(context, attrs);
		setupView();
		final TypedArray typeArray = context.obtainStyledAttributes(attrs,
				R.styleable.SingleChoice, style, 0);

		divider = typeArray.getDrawable(R.styleable.SingleChoice_dividerDrawable);
		dividerSize = typeArray.getDimensionPixelSize(
				R.styleable.SingleChoice_divider, 0);

		typeArray.recycle();
	}

	private void setupView() {
		selectedIndex = 0;
	}

	public void setAdapter(ChoiceAdapter adapter) {
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		// -1 is out of range, so a fresh adapter marks nothing as selected and leaves selectedIndex
		// unchanged while it is still within the new items.
		refreshViews(-1);
	}

	public void setOnSelectListener(ChoiceListener listener) {
		this.selectListener = listener;
	}

	/**
	 * Rebuilding discards the old children, so the selected flag is applied again through
	 * setSelectedIndex.
	 */
	void refreshViews(int selectIndex) {
		removeAllViews();

		if (adapter != null) {
			int n = adapter.getCount();
			for (int i = 0; i < n; i++) {
				View v = adapter.getView(i, this);
				addItemView(v, i);
			}
		}
		// an index past the rebuilt items falls back to the first one, as in setupView
		if (selectedIndex >= getItemCount())
			selectedIndex = 0;
		setSelectedIndex(selectIndex);
	}

	/**
	 * Out-of-range indices are ignored. Otherwise the old item is cleared before the new one is
	 * flagged, which relies on selectedIndex being within range.
	 */
	public void setSelectedIndex(int index) {
		if (index < 0 || index >= getItemCount()) {
			return;
		}
		getChildItem(selectedIndex).setSelected(false);
		selectedIndex = index;
		getChildItem(selectedIndex).setSelected(true);
	}

	public View getChildItem(int index) {
		// With dividers, item i sits at child 2i + 1, because a divider comes before every item;
		// for example, item 2 is child 5.
		int i = (divider == null ? index : index * 2 + 1);
		return getChildAt(i);
	}

	public void selectItem(int index) {
		setSelectedIndex(index);
		// notify to update UI
		if (adapter != null) {
			// The listener gets the index, the adapter's item for that index and false as the
			// checked flag.
			notifySelected(index, adapter.getItem(index), false);
		}
	}

	void notifySelected(int pos, Object selected, boolean checked) {
		if (selectListener != null)
			selectListener.onItemSelected(pos, selected, checked);
	}

	public int getItemCount() {
		// With dividers there are 2n + 1 children for n items, so (children + 1) / 2 − 1 recovers
		// n; for example, 7 children give 3. No children give −1, for which loops over the items
		// run zero times.
		int n = this.getChildCount();
		if (divider != null) {
			n++;
			n = n / 2 - 1;
		}
		return n;
	}

	void addDivider() {
		if (divider != null) {
			ImageView v = new ImageView(getContext());
			int size = dividerSize > 0 ? dividerSize : divider
					.getIntrinsicWidth();
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, size);
			params.setMargins(0, 0, 0, 0);
			v.setLayoutParams(params);
			v.setBackgroundDrawable(divider);
			this.addView(v);
		}
	}

	public Object getSelectedItem() {
		return adapter != null ? adapter.getItem(selectedIndex) : null;
	}

	public int getCurrentIndex() {
		return selectedIndex;
	}

	void addItemView(View v, int index) {
		// The leading divider is added only before the first item, and every item is followed by
		// one.
		if (index == 0)
			addDivider();
		v.setClickable(true);
		v.setOnClickListener(new ChoiceClickListener(this, index));
		this.addView(v);
		addDivider();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		int itemCount = getItemCount();
		for (int index = 0; index < itemCount; index++) {
			getChildItem(index).setEnabled(enabled);
		}
	}
}
