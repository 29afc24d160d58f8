package com.hi.apps.studio.toucher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button used by the touch panel's widgets; it keeps the default typeface.
 */
public class TypefaceButton extends Button {

	public TypefaceButton(Context context) {
		super(context);
	}

	/**
	 * Layout inflation uses this constructor when the button is declared in XML.
	 */
	public TypefaceButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
