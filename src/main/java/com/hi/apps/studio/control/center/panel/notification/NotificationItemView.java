package com.hi.apps.studio.control.center.panel.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

/**
 * One cell of the notification strip: a title over a value, with a divider on its right.
 */
public class NotificationItemView extends LinearLayout {

	TextView titleView;
	TextView valueView;
	View divider;

	public NotificationItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) findViewById(R.id.title);
		valueView = (TextView) findViewById(R.id.notify_text);
		divider = findViewById(R.id.item_divider);
		String theme = ThemeHelper.getCurrentTheme(getContext());
		ThemeHelper.setTextColorTheme(getContext(), titleView, theme);
		ThemeHelper.setTextColorTheme(getContext(), valueView, theme);
	}

	void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	void setValue(CharSequence value) {
		valueView.setText(value);
	}

	public void setDividerVisibility(int visibility) {
		divider.setVisibility(visibility);
	}
}
