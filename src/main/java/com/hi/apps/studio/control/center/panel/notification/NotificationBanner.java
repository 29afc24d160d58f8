package com.hi.apps.studio.control.center.panel.notification;

import android.content.Context;

import com.icontrol.style.os.R;

/**
 * Closing cell of the hot-word strip, showing the app's name.
 */
public class NotificationBanner extends NotificationBaseItem {

	public NotificationBanner(Context context) {
		super(context);
		mView.setTitle(context.getString(R.string.app_name));
		mView.setValue(null);
	}
}
