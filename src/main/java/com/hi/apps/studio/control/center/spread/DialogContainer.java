/*
 * A LinearLayout that reads a divider drawable and divider size from its XML attributes when built
 * and keeps them in fields.
 */
package com.hi.apps.studio.control.center.spread;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.icontrol.style.os.R;

public class DialogContainer extends LinearLayout {

	private Drawable divider;
	private int dividerSize;

	public DialogContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DialogContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
				R.styleable.DialogContainer, defStyle, 0);
		divider = styledAttrs.getDrawable(R.styleable.DialogContainer_hiDividerDrawable);
		// The size is in pixels and is 0 when the attribute is missing.
		dividerSize = styledAttrs.getDimensionPixelSize(R.styleable.DialogContainer_hiDivider, 0);
		// The TypedArray is recycled once both values are read, so it is not used afterward.
		styledAttrs.recycle();
	}

}
