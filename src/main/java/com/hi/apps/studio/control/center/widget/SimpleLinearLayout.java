/*
 * Lays out the views from its SimpleLayoutAdapter in order. When a divider drawable is styled, it
 * places an ImageView showing that drawable between each pair of consecutive items. The drawable
 * and its thickness are read once from attributes in the constructor. refreshViews clears every
 * child and rebuilds the list, so nothing from the previous pass survives.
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

public class SimpleLinearLayout extends LinearLayout {

	Drawable divider;
	int dividerSize;

	SimpleLayoutAdapter adapter;
	private DataSetObserver observer = new SimpleLayoutObserver(this);

	public SimpleLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public SimpleLinearLayout(Context context, AttributeSet attrs, int style) {
		super(context, attrs);
		final TypedArray typeArray = context.obtainStyledAttributes(attrs,
				R.styleable.SimpleLinearLayout, style, 0);

		divider = typeArray.getDrawable(R.styleable.SimpleLinearLayout_myDividerDrawable);
		dividerSize = typeArray.getDimensionPixelSize(
				R.styleable.SimpleLinearLayout_myDivider, 0);
		typeArray.recycle();
	}

	void refreshViews() {
		removeAllViews();

		if (adapter != null) {
			int n = adapter.getCount();
			for (int i = 0; i < n; i++) {
				View view = adapter.getView(i, this);
				addPageWithDivider(view, i);
			}
		}
	}

	void addPageWithDivider(View view, int index) {
		// No divider goes before the first item, so n items yield n − 1 dividers; for example,
		// three items give five children.
		if (index != 0 && divider != null) {
			ImageView v = new ImageView(getContext());
			// If no thickness is set, the drawable's intrinsic width is used in a row and its
			// intrinsic height in a column.
			int size = dividerSize > 0 ? dividerSize : (getOrientation() == LinearLayout.HORIZONTAL ? divider
					.getIntrinsicWidth() : divider.getIntrinsicHeight());
			// The divider fills the full cross-axis and takes its size only along the layout
			// direction.
			LayoutParams params = new LayoutParams(
					getOrientation() == LinearLayout.HORIZONTAL ? size
							: LayoutParams.MATCH_PARENT,
					getOrientation() == LinearLayout.HORIZONTAL ? LayoutParams.MATCH_PARENT
							: size);
			params.setMargins(0, 0, 0, 0);
			v.setLayoutParams(params);
			v.setBackgroundDrawable(divider);
			addView(v);
		}
		addView(view);
	}
}
