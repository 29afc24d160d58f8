/*
 * Inflates its row layout into itself and reads the title from the myTitle attribute once. After
 * that, callers can only show or hide the check icon and set the value text from a string
 * resource.
 */
package com.hi.apps.studio.donotdisturb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.icontrol.style.os.R;

/**
 * Settings row of the do-not-disturb screen: a title (attribute myTitle), the current value on
 * the right and a check mark.
 */
public class HiSettingsItemView extends LinearLayout {

	private ImageView indictIv;
	private TextView titleTv;
	private TextView curStateTv;

	public HiSettingsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching the inflated layout to this view makes its children this view's own, so the
		// findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.disturb_hi_settings_item_view, this, true);

		indictIv = (ImageView) findViewById(R.id.indict_iv);
		titleTv = (TextView) findViewById(R.id.title);
		curStateTv = (TextView) findViewById(R.id.cur_state_tv);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HiSettingsItemView);
		titleTv.setText(a.getText(R.styleable.HiSettingsItemView_myTitle));
		a.recycle();
	}

	public void setCheckVisibility(int visibility) {
		indictIv.setVisibility(visibility);
	}

	public void setValueText(int resId) {
		curStateTv.setText(resId);
	}
}
