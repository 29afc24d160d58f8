package com.hi.apps.studio.control.center.panel.notification;

import android.content.Context;
import android.view.LayoutInflater;

import com.icontrol.style.os.R;

/**
 * An entry of the notification strip, owning its view. recycle releases whatever the item listens
 * to.
 */
public abstract class NotificationBaseItem {

	final Context mContext;
	final NotificationItemView mView;

	NotificationBaseItem(Context context) {
		mContext = context;
		mView = (NotificationItemView) LayoutInflater.from(context).inflate(
				R.layout.hi_ctrl_notification_panel_item, null);
	}

	public NotificationItemView getView() {
		return mView;
	}

	public void recycle() {
	}
}
